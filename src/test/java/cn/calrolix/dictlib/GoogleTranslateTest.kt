/*
 * These tests check GoogleTranslate's two JSON reply parsers and its empty-input case using
 * hand-built replies. The array form holds sentences at index 0 and the dictionary at index 1. Ten
 * nulls fill indices 2 to 11, then definitions sit at 12 and example sentences at 13. The object
 * form keys the same parts by name.
 */
package cn.calrolix.dictlib

import cn.calrolix.dictlib.service.GoogleTranslate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleTranslateTest {

    @Test
    fun arrayReplyFillsEveryPart() {
        val reply = """[[["Hallo","Hello"],[null,null,"ha-lo","he-lo"]],
            [["interjection",["Hallo"],[["Hallo",["Hello","Hi"]]],"Hello",1]],
            null,null,null,null,null,null,null,null,null,null,
            [["noun",[["a greeting","d1","used to greet"]]]],
            [[["say <b>hello</b>","s1"]]]]"""
        val tr = GoogleTranslate.convertJsonStringToTranslateResult(reply)

        // trans is the translated text and orign the source text.
        assertEquals("Hallo" to "Hello", tr.trans to tr.orign)
        assertEquals("ha-lo" to "he-lo", tr.phonetic to tr.phonetic2)
        // Each entry shows the word in bold, then its reverse translations joined by commas.
        assertEquals("<strong>Hallo</strong><br />Hello,Hi<br /><br />", tr.dicts!!.single().terms)
        // dictToString puts the part of speech, in the given colour, ahead of the terms.
        assertEquals("<strong><font color='#999999'>interjection</font></strong><br />" +
                "<strong>Hallo</strong><br />Hello,Hi<br /><br /><br />", tr.dictToString("#999999"))
        assertEquals("<i><font color='#000000'>noun</font></i><br />a greeting<br />" +
                "<font color='#999999'>used to greet</font><br /><br />", tr.definitions)
        // The example's <b> is kept and gets a coloured font inside it.
        assertEquals("say <b><font color='#FF297E'>hello</font></b><br /><br />", tr.sentences)
    }

    @Test
    fun arrayReplyWithoutDictionaryStillGivesTheTranslation() {
        val tr = GoogleTranslate.convertJsonStringToTranslateResult("""[[["Hallo","Hello"]]]""")
        assertEquals("Hallo" to "Hello", tr.trans to tr.orign)
        // With no dictionary part, dicts is an empty list rather than null.
        assertEquals(0, tr.dicts!!.size)
        assertEquals("", tr.dictToString())
    }

    @Test
    fun objectReplyFillsSentencesAndDictionary() {
        val reply = """{"sentences":[{"trans":"Hallo","orig":"Hello"},{"translit":"ha-lo","src_translit":"he-lo"}],
            "dict":[{"pos":"noun","entry":[{"word":"Hallo","reverse_translation":["Hello","Hi"]}]}]}"""
        val tr = GoogleTranslate.convertJsonStringToTranslateResultV4(reply)

        assertEquals("Hallo" to "Hello", tr.trans to tr.orign)
        assertEquals("ha-lo" to "he-lo", tr.phonetic to tr.src_translit)
        assertEquals("noun", tr.dicts!!.single().pos)
        // Unlike the array parser, the V4 parser greys the reverse translations.
        assertEquals("<strong>Hallo</strong><br /><font color='#999999'>Hello,Hi</font><br /><br />", tr.dicts!!.single().terms)
    }

    @Test
    fun emptyTextTranslatesToNothing() {
        assertEquals("", GoogleTranslate.translate("", "ar", "en"))
    }
}
