/*
 * Holds one lookup-history record: a word, its language and an update time.
 */
package cn.calrolix.dictlib.model

class History(
    var id: Int,
    var word: String,
    var updated_time: Long,
    var lang: String
)
