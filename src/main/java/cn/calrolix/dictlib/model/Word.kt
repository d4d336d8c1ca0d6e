/*
 * Holds a word record; the langTo argument is stored only after parser.parse converts it.
 */
package cn.calrolix.dictlib.model

class Word (
    var id: Int,
    var langFrom: String,
    langTo: String,
    var synonym: String? = "",
    var fav: Int? = 0,
    var parser: IModelParser
) {
    var langTo: String = parser.parse(langTo)
}
