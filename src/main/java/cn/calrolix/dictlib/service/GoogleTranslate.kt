/*
 * Sends text to Google Translate, returns the raw reply, and turns replies into a TranslateResult
 * whose sections are HTML strings. translate fills GT_PAGE_2015 through translateAPI2014 and reads
 * the body as UTF-8, turning any failure into "". The caller then passes that string to
 * convertJsonStringToTranslateResult, which reads the positional array reply with V3. V4 instead
 * reads a reply keyed by object names. parseURL builds a text-to-speech address on its own, and
 * every member sits in the companion object, so callers share the mutable URL templates.
 */
package cn.calrolix.dictlib.service

import android.net.Uri
import android.text.TextUtils
import cn.calrolix.dictlib.model.Dict
import cn.calrolix.dictlib.model.TranslateResult
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Translate words using Google Translate.
 *
 */
class GoogleTranslate {

    companion object {

        private val TEXT_VAR = "&q="

        /**
         * The first placeholder takes the target language and the second takes the form-encoded
         * text, both filled by parseURL.
         */
        var GOOGLE_TTS_URL2 = "https://translate.google.cn/translate_tts?ie=UTF-8&tl=%s&client=tw-ob&q=%s"

        /**
         * The placeholders fill in order: source language, target language, host language, then the
         * encoded text.
         * The converter below reads only indexes 0, 1, 12 and 13 of the top-level array in the
         * reply.
         */
        var GT_PAGE_2015 = "https://translate.googleapis.com/translate_a/single" +
                "?client=gtx" +
                "&sl=%s" +
                "&tl=%s" +
                "&hl=%s" +
                "&dt=bd" +
                "&dt=ex" +
                "&dt=ld" +
                "&dt=md" +
                "&dt=qc" +
                "&dt=rw" +
                "&dt=rm" +
                "&dt=ss" +
                "&dt=t" +
                "&dt=at" +
                "&dt=sw" +
                "&ie=UTF-8" +
                "&oe=UTF-8" +
                "&oc=1" +
                "&otf=2" +
                "&ssel=0" +
                "&tsel=0" +
                "&q=%s"

        /**
         * Kotlin evaluates a default argument at each call, so changing this var changes the hl
         * that later translate calls use when they don't pass one.
         */
        var DEFAULT_HOST_LANG = "en"

        /**
         * Translate a given text to its equivalent in the specified language, using the Google Translate API.
         */
        fun translate(text: String, from: String, to: String, hl: String = DEFAULT_HOST_LANG): String {
            // Every exception becomes "", including the IllegalArgumentException for empty text
            // and errors from building or opening the connection, so callers can't tell a failure
            // from an empty reply.
            try {
                return translateAPI2014(text, from, to, hl)
            } catch (e: Exception) {
                return ""
            }

        }

        /**
         * Uses the default colours, so it expects the array-shaped reply that GT_PAGE_2015
         * produces.
         */
        fun convertJsonStringToTranslateResult(result: String?): TranslateResult {
            return convertJsonStringToTranslateResultV3(result)
        }

        /**
         * color1 colours definition class names, color2 colours definition descriptions, and
         * color3 colours bold words in example sentences. The dictionary, phonetic and sentence
         * parts each have their own catch, but the definitions part does not, so an error there
         * also skips the sentences while keeping fields already set.
         */
        fun convertJsonStringToTranslateResultV3(result: String?,
                                                 color1: String = "#000000",
                                                 color2: String = "#999999",
                                                 color3: String = "#FF297E"): TranslateResult {
            val tr = TranslateResult()
            try {
                // An unparsable reply throws here and the outer catch returns tr untouched.
                val allJsonArray = JSONArray(result)
                val baseResult = allJsonArray.getJSONArray(0)
                // Only the first entry of block 0 is read, with the translation at index 0 and the
                // original at index 1, so later entries in that block are ignored.
                val item = baseResult.getJSONArray(0)
                tr.trans = item.getString(0)
                tr.orign = item.getString(1)

                // Each phonetic index is read in its own try, so a missing index 2 still lets
                // index 3 be read.
                if (baseResult.length() >= 2) {
                    val info = baseResult.getJSONArray(1)
                    try {
                        tr.phonetic = info.getString(2)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        tr.phonetic2 = info.getString(3)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                try {
                    // A missing or non-array index 1 makes getJSONArray throw, and the catch skips
                    // only the dictionary part.
                    val dictData = allJsonArray.getJSONArray(1)
                    if (dictData != null) {
                        for (i in 0 until dictData.length()) {
                            val subDictData = dictData.getJSONArray(i)
                            val dict = Dict()
                            dict.pos = subDictData.getString(0)

                            val subDictHtml = StringBuffer()
                            // Entries shorter than 4 elements still add a Dict with their pos and
                            // empty terms.
                            if (subDictData.length() >= 4) {
                                val explainData = subDictData.getJSONArray(2)
                                for (j in 0 until explainData.length()) {
                                    val subExplainDataTmp = StringBuffer()
                                    val subExplainData = explainData.getJSONArray(j)
                                    val explainTitle = subExplainData.getString(0)

                                    val explainItemList = subExplainData.getJSONArray(1)
                                    // Title "a" with items ["x","y"] gives "<strong>a</strong><br
                                    // />x,y<br /><br />".
                                    subExplainDataTmp.append("<strong>")
                                            .append(explainTitle)
                                            .append("</strong>")
                                            .append("<br />")

                                    for (k in 0 until explainItemList.length()) {
                                        subExplainDataTmp
                                                .append(explainItemList.getString(k))
                                        if (k < explainItemList.length() - 1) {
                                            subExplainDataTmp.append(",")
                                        }
                                    }
                                    subExplainDataTmp.append("<br />")
                                            .append("<br />")
                                    subDictHtml.append(subExplainDataTmp.toString())
                                }
                            }

                            dict.terms = subDictHtml.toString()
                            // When dicts is null the safe call drops the entry without an error.
                            tr.dicts?.add(dict)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                //xxxxxxxxxxxxxxxxxxxxxxxx  definitions  xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
                if (allJsonArray.length() > 12) {
                    // Index 12 holds groups of [className, [[text, _, description?], ...]], and
                    // each group's class name is written in color1.
                    val definitionArray = allJsonArray.getJSONArray(12)
                    val definitionString = StringBuffer()
                    for (i in 0 until definitionArray.length()) {
                        val definitionObject = definitionArray.getJSONArray(i)
                        val itemClassValue = definitionObject.getString(0)
                        definitionString.append("<i><font color='")
                                .append(color1)
                                .append("'>")
                                .append(itemClassValue)
                                .append("</font></i>")
                                .append("<br />")

                        val definitionDataArray = definitionObject.getJSONArray(1)
                        for (j in 0 until definitionDataArray.length()) {
                            val definitionDataObject = definitionDataArray.getJSONArray(j)
                            val itemSimpleValue = definitionDataObject.getString(0)
                            definitionString.append(itemSimpleValue)
                                    .append("<br />")

                            // Index 1 of a definition entry is never read, and the description at
                            // index 2 is added in color2 only when it exists.
                            if (definitionDataObject.length() >= 3) {
                                val itemDescValue = definitionDataObject.getString(2)
                                definitionString.append("<font color='")
                                        .append(color2)
                                        .append("'>")
                                        .append(itemDescValue)
                                        .append("</font>")
                            }
                            // The blank line after each definition separates entries whether or
                            // not a description was written.
                            definitionString.append("<br />")
                                    .append("<br />")
                        }
                    }
                    tr.definitions = definitionString.toString()
                }

                //xxxxxxxxxxxxxxxxxxxxxxxx  sentences  xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
                if (allJsonArray.length() > 13) {
                    try {
                        // The first element of index 13 is the example list, and at most 5
                        // examples are kept, so 8 become 5 while 3 stay 3.
                        val sentencesArrays = allJsonArray.getJSONArray(13).getJSONArray(0)
                        val maxItemCount = if (sentencesArrays.length() > 5) 5 else sentencesArrays.length()
                        val sentencesString = StringBuffer()
                        for (i in 0 until maxItemCount) {
                            val itemValue = sentencesArrays.getJSONArray(i).getString(0)
                            sentencesString.append(itemValue)
                                    .append("<br />")
                                    .append("<br />")
                        }
                        val sentenceData = sentencesString.toString()
                        val addFontColor = String.format("<b><font color='%s'>", color3)
                        // "<b>x</b>" becomes "<b><font color='#FF297E'>x</font></b>" with the
                        // default color3, and the match is case-sensitive.
                        tr.sentences = sentenceData.replace("<b>", addFontColor, false)
                                .replace("</b>", "</font></b>", false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return tr
        }


        /**
         * Reads an object with "sentences" and "dict" keys instead of positional arrays. One outer
         * catch covers everything, so a missing key stops parsing at that point, keeps the fields
         * set so far, and leaves sentences unset.
         */
        fun convertJsonStringToTranslateResultV4(result: String, color1: String = "#000000", color2: String = "#999999", color3: String = "#FF297E"): TranslateResult {
            val tr = TranslateResult()
            try {
                val allJsonObject = JSONObject(result)

                //xxxxxxxxxxxxxxxxxxxxxxxx  sentences  xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
                if (allJsonObject.has("sentences")) {
                    val sentencesArray = allJsonObject.getJSONArray("sentences")
                    val baseResult = sentencesArray.getJSONObject(0)
                    tr.trans = baseResult.getString("trans")
                    tr.orign = baseResult.getString("orig")
                    // Transliteration is read only when there are exactly two sentence objects. If
                    // translit exists but src_translit is missing, phonetic is still set.
                    if (sentencesArray.length() == 2) {
                        try {
                            val info = sentencesArray.getJSONObject(1)
                            tr.phonetic = info.getString("translit")
                            tr.src_translit = info.getString("src_translit")
                        } catch (e: Exception) {
                            //ignore
                        }
                    }
                }

                //xxxxxxxxxxxxxxxxxxxxxxxx  dict  xxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
                if (allJsonObject.has("dict")) {
                    val dictData = allJsonObject.getJSONArray("dict")
                    if (dictData != null) {
                        // An empty array gives the range 0..-1, so the loop runs zero times.
                        for (i in 0..dictData.length() - 1) {
                            val subDictData = dictData.getJSONObject(i)
                            val pos = subDictData.getString("pos")
                            val dict = Dict()
                            dict.pos = pos

                            val entryArr = subDictData.getJSONArray("entry")
                            val subDictHtml = StringBuffer()
                            for (j in 0..entryArr.length() - 1) {
                                val subEntryObject = entryArr.getJSONObject(j)
                                subDictHtml.append("<strong>")
                                        .append(subEntryObject.getString("word"))
                                        .append("</strong>")
                                        .append("<br />")
                                // Unlike V3, the reverse translations get color2 and are joined by
                                // commas inside one font tag.
                                val reverse_translation = subEntryObject.getJSONArray("reverse_translation")
                                subDictHtml.append("<font color='")
                                        .append(color2)
                                        .append("'>")
                                for (k in 0..reverse_translation.length() - 1) {
                                    subDictHtml.append(reverse_translation.getString(k))
                                    if (k < reverse_translation.length() - 1) {
                                        subDictHtml.append(",")
                                    }
                                }
                                subDictHtml.append("</font>")
                                subDictHtml.append("<br />")
                                        .append("<br />")
                            }
                            dict.terms = subDictHtml.toString()
                            tr.dicts?.add(dict)
                        }
                    }
                }

                // V4 reads no definitions, and this empty string is set only if the sections above
                // parsed without throwing.
                tr.definitions = ""

            } catch (e: Exception) {
                e.printStackTrace()
            }

            return tr
        }

        /**
         * Empty text throws instead of sending a request. Read failures are printed and give "",
         * and the connection is disconnected in finally either way.
         */
        private fun translateAPI2014(text: String, from: String, to: String, hl: String): String {
            if (!TextUtils.isEmpty(text)) {
                // Uri.encode percent-encodes the text, so spaces or '&' can't split the query
                // string.
                var url = String.format(GT_PAGE_2015, from, to, hl, Uri.encode(text))
                val urlConnection = URL(url).openConnection()
                // Both timeouts are in milliseconds, so connecting and reading each get 10
                // seconds.
                urlConnection.connectTimeout = 10000
                urlConnection.readTimeout = 10000
                urlConnection.addRequestProperty("User-Agent", "AndroidTranslate/2.5.3 2.5.3 (gzip)")
                try {
                    // use closes the reader once readText has loaded the whole body.
                    return urlConnection.getInputStream().bufferedReader(Charsets.UTF_8).use { it.readText() }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    (urlConnection as? HttpURLConnection)?.disconnect()
                }
                return ""
            } else {
                throw IllegalArgumentException("No translation for empty string")
            }
        }

        @Throws(Exception::class)
        fun parseURL(word: String, lang: String): String {
            // Form encoding turns spaces into '+', and lang fills the tl parameter.
            return java.lang.String.format(GOOGLE_TTS_URL2, lang, URLEncoder.encode(word, "UTF-8"))
        }
    }
}
