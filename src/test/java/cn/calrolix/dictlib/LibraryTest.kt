/*
 * These tests cover small dictlib helpers: HTML stripping, the two-language swap, MyModelParser's
 * cleanup and inflating layouts with their view bindings.
 */
package cn.calrolix.dictlib

import android.view.LayoutInflater
import cn.calrolix.arabicen.MyModelParser
import cn.calrolix.dictlib.databinding.FragmentMainBinding
import cn.calrolix.dictlib.databinding.ListItemTransBinding
import cn.calrolix.dictlib.databinding.WordItemBinding
import cn.calrolix.dictlib.util.HtmlHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    @Test
    fun delHTMLTagDropsScriptsStylesAndTags() {
        // The contents of script and style are dropped along with the tags, and the trailing
        // newline is trimmed.
        assertEquals("Hi there", HtmlHelper.delHTMLTag("<script>go()</script><style>p{}</style><p>Hi <b>there</b></p>\n"))
    }

    @Test
    fun otherLangGivesTheOtherLanguage() {
        val languages = Languages("ar", "en")
        assertEquals("en" to "ar", languages.otherLang("ar") to languages.otherLang("en"))
    }

    @Test
    fun parserCutsTheFontPartOnly() {
        // Only the leading <font> element is cut, and text without one is returned as it is.
        assertEquals("book", MyModelParser().parse("<font color=\"blue\">n.</font>book"))
        assertEquals("books", MyModelParser().parse("books"))
    }

    @Test
    fun bindingsOutsideTheMainScreenFindTheirViews() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // A generated binding throws if a required view id is missing, so passing means every
        // binding matched its layout.
        ListItemTransBinding.inflate(inflater)
        WordItemBinding.inflate(inflater)
        FragmentMainBinding.inflate(inflater)
    }
}
