/*
 * These tests drive MainActivity under Robolectric through searching, swapping languages, the
 * detail panel, sound, copy and share, and check views, view-model values and shadowed platform
 * services. Most tests launch through startMainActivity, which aims GoogleTranslate at the local
 * TranslateServer. That server answers a query q with "[tl] q", which is where expected texts such
 * as "[en] كتاب" come from. search sets the SearchView query and pumps the main looper until the
 * adapter has refreshed. openDetail calls search, taps the first row and waits for the online
 * translation.
 */
package cn.calrolix.arabicen

import android.content.ClipboardManager
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.calrolix.dictlib.databinding.ListItemBinding
import cn.calrolix.dictlib.service.GoogleTranslate
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun clearSettings() {
        // SPUtils keeps its settings across tests. Without this, the swap test's stored "en"
        // source language would make later tests search the English table.
        SPUtils.getInstance().clear(true)
    }

    /** Types the query and waits until the list has been updated; returns its rows. */
    private fun search(activity: MainActivity, query: String): List<Pair<String, String>> {
        // Counting notifications keeps waitFor from accepting the list as it stood before the new
        // query took effect.
        var updates = 0
        val adapter = activity.bd.rvWord.adapter!!
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { updates++ }
        }
        adapter.registerAdapterDataObserver(observer)
        activity.bd.sv.setQuery(query, false)
        // Both checks are needed. The count alone can pass before RecyclerView lays out the new
        // rows, and childCount == itemCount alone already holds for the old list.
        waitFor { updates > 0 && activity.bd.rvWord.childCount == adapter.itemCount }
        adapter.unregisterAdapterDataObserver(observer)
        return rows(activity.bd.rvWord)
    }

    /**
     * Reads the bound row views rather than the adapter data, so it returns only rows laid out as
     * children, in display order, as (source text, target text).
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { ListItemBinding.bind(rv.getChildAt(it)) }
        .map { it.tvLangFrom.text.toString() to it.tvLangTo.text.toString() }

    /** Looks the word up and taps its row; waits for the online translation. */
    private fun openDetail(activity: MainActivity, word: String) {
        search(activity, word)
        // Only the first row is tapped, so each query passed here must put the wanted word first.
        activity.bd.rvWord.getChildAt(0).performClick()
        // The translation comes from TranslateServer off the main thread, and empty text means it
        // has not arrived yet.
        waitFor { activity.bd.viewDetail.tvTrans.text.isNotEmpty() }
    }

    @Test
    fun lookUpListsPrefixMatchesOfTheSourceTable() {
        // Typed while the database is still opening in the background.
        val launch = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = launch.get()
        // The query is set after create() but before start and resume, so it is pending when the
        // search first runs.
        activity.bd.sv.setQuery("ك", false)
        launch.start().resume().visible()
        // The rows are awaited directly rather than through search, because the query is already
        // set.
        waitFor { rows(activity.bd.rvWord).isNotEmpty() }
        assertEquals(listOf("كاتب" to "writer", "كتاب" to "book", "كتب" to "books; he wrote"), rows(activity.bd.rvWord))

        // Clearing the query and running the looper once must leave the three earlier rows in
        // place.
        activity.bd.sv.setQuery("", false)
        waitFor { true }
        assertEquals(3, rows(activity.bd.rvWord).size)
    }

    @Test
    fun swapSearchesTheOtherTableAndIsRestoredOnTheNextStart() {
        val activity = startMainActivity()
        openDetail(activity, "كتاب")
        // The swap happens with the detail panel open, so the next asserts also show that swapping
        // hides it.
        activity.bd.buttonSwap.performClick()

        assertEquals("en", activity.vm.langFrom.value)
        assertEquals(View.GONE, activity.bd.viewDetail.root.visibility)
        // The flags trade places: the from-button now shows flag_to.
        assertFlags(activity, R.mipmap.flag_to, R.mipmap.flag_from)
        assertEquals(listOf("book" to "كتاب", "books" to "كتب", "bookshop" to "مكتبة"), search(activity, "book"))

        // This second activity is started without clearing settings, so it must read the swapped
        // languages from storage.
        val next = startMainActivity()
        assertEquals("en", next.vm.langFrom.value)
        assertEquals("ar", next.vm.langTo.value)
        assertFlags(next, R.mipmap.flag_to, R.mipmap.flag_from)
    }

    @Test
    fun tappingARowShowsTheWordAndItsOnlineTranslationUntilBack() {
        val activity = startMainActivity()
        openDetail(activity, "كتاب")
        val detail = activity.bd.viewDetail

        assertEquals(View.VISIBLE, detail.root.visibility)
        assertEquals(View.GONE, activity.bd.rvWord.visibility)
        assertEquals("كتاب", detail.tvLangFrom.text.toString())
        assertEquals("book", detail.tvLangTo.text.toString())
        // This is the server's reply for q = "كتاب" with tl = "en", which shows the headword is
        // sent from Arabic to English.
        assertEquals("[en] كتاب", detail.tvTrans.text.toString())
        // The more-results text begins with the reply's dictionary entry: part of speech,
        // translation, then the source word.
        assertTrue(detail.tvResultMore.text.toString().startsWith("noun\n[en] كتاب\nكتاب"))

        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(View.GONE, detail.root.visibility)
        assertEquals(View.VISIBLE, activity.bd.rvWord.visibility)
    }

    @Test
    fun withoutAReplyTheTranslationStaysAsItWas() {
        val activity = startMainActivity()
        openDetail(activity, "كتاب")
        // Loopback port 1 gives no reply, so the next lookup fails to get an answer.
        pointGoogleTranslateAt("http://127.0.0.1:1")
        // A different word is looked up, so any change would be visible in tvTrans.
        activity.vm.searchGoogle("كتب")
        waitFor { true }
        assertEquals("[en] كتاب", activity.bd.viewDetail.tvTrans.text.toString())
    }

    @Test
    fun soundButtonsPlayTheTextInItsLanguage() {
        val activity = startMainActivity()
        openDetail(activity, "كتاب")
        val detail = activity.bd.viewDetail
        for ((button, url) in listOf(detail.btnSound to GoogleTranslate.parseURL("كتاب", "ar"),
                detail.btnSoundTo to GoogleTranslate.parseURL("book", "en"))) {
            // ShadowMediaPlayer can prepare only data sources given media info. Here that is 1000
            // ms long with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1000, 0))
            button.performClick()
            // The progress bar shows at once on click and hides once the player has started.
            assertEquals(View.VISIBLE, detail.progressSound.visibility)
            waitFor { detail.progressSound.visibility == View.GONE }
            // Both buttons use the one vm.mediaPlayer, so the second pass checks that its data
            // source was replaced.
            val player = shadowOf(activity.vm.mediaPlayer)
            assertEquals(DataSource.toDataSource(url), player.dataSource)
            assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        }
    }

    @Test
    fun copyPutsTheTranslationOnTheClipboard() {
        val activity = startMainActivity()
        openDetail(activity, "كتاب")
        activity.bd.viewDetail.btnCopy.performClick()
        // The toast appears after the copy, so it marks when the clipboard can be read.
        waitFor { ShadowToast.getLatestToast() != null }

        val clip = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        // The dictionary's target text "book" is copied, not the online "[en] كتاب".
        assertEquals("book", clip.getItemAt(0).text.toString())
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!
        assertEquals(activity.getString(R.string.copied_to_clipboard), toast.text.toString())
    }

    @Test
    fun shareSendsHeadwordAndTranslation() {
        val activity = startMainActivity()
        openDetail(activity, "كتاب")
        activity.bd.viewDetail.btnShare.performClick()

        // Share goes through a chooser that wraps the ACTION_SEND intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("كتاب\nbook", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
