/*
 * Holds a language pair and returns the opposite one; any unmatched language yields lang_from.
 */
package cn.calrolix.dictlib

class Languages (var lang_from: String, var lang_to: String) {

    fun otherLang(lang: String): String {
        return if (lang == lang_from)
            lang_to
        else
            lang_from
    }

}
