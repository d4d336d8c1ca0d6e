/*
 * Holds one dictionary entry: a part-of-speech label and its terms text.
 */
package cn.calrolix.dictlib.model

class Dict(
    // n.
    var pos: String? = "",
    var terms: String? = ""
)
