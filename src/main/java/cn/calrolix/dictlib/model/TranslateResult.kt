/*
 * Gathers the parts of one translation in mutable fields: the output and input, the languages,
 * phonetics, definitions, synonyms, sentences, dictionary entries and related words. dictToString
 * renders the dicts list as HTML, with each entry shown as a bold, coloured part-of-speech line
 * above its terms.
 */
package cn.calrolix.dictlib.model

class TranslateResult {
    var trans: String? = null //Main translated output

    var orign: String? = null//Main input data

    var from: String? = null

    var to: String? = null

    var phonetic //英式发音
            : String? = null

    var phonetic2: String? = null //美式发音


    //日文平假名
    var jpPinyin: String? = null

    //Definition
    var definitions = ""

    var synonyms: String? = null //Input synonyms


    var sentences = ""

    var dicts: ArrayList<Dict>? = ArrayList()

    /**
     * 音译
     */
    var src_translit: String? = null

    /**
     * 关联词
     */
    var relationWords = ArrayList<String>()


    //local data
    var id = -1


    /**
     * JvmOverloads gives Java callers a no-argument overload that uses black.
     */
    @JvmOverloads
    fun dictToString(color: String = "#000000"): String {
        if ((dicts != null) && dicts!!.size > 0) {
            val sb = StringBuffer()
            for (dict in dicts!!) {
                // A null pos or terms is appended as the literal text "null".
                sb.append("<strong>")
                    .append("<font color='").append(color).append("'>")
                    .append(dict.pos)
                    .append("</font>")
                    .append("</strong>").append("<br />")
                    .append(dict.terms)
                    .append("<br />")
            }
            return sb.toString()
        }
        return ""
    }


}
