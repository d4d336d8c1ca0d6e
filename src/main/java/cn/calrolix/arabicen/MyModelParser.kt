/*
 * Strips a leading font-tagged prefix from translations and never supplies synonyms.
 */
package cn.calrolix.arabicen

import cn.calrolix.dictlib.model.IModelParser

class MyModelParser : IModelParser{
    override fun parse(langTo: String): String {
        var to = langTo
        if (langTo.indexOf("<font") != -1) {
            // 7 is the length of "</font>", so the text starts right after the first closing tag,
            // e.g. "<font>x</font>cat" becomes "cat".
            to = langTo.substring(langTo.indexOf("</font>") + 7, langTo.length)
        }
        return to
    }

    fun getPronounceLangTo(langTo: String): String {
        return langTo
    }

    override fun parseSynonym(langTo: String): String {
        return ""
    }
}
