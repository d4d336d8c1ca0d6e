package cn.calrolix.arabicen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import cn.calrolix.dictlib.service.GoogleTranslate
import cn.calrolix.stubs.TranslateServer
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.ads.AdView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Launches MainActivity with the manifest's DictApp, points GoogleTranslate at the stand-in server and
 *  writes target/main-screen.png. It is the README's start command and the start job's test. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun start() {
        SPUtils.getInstance().clear(true) // utilcodex keeps its settings object across tests in one sandbox
        val activity = startMainActivity()
        val bd = activity.bd
        val root = activity.window.decorView
        val png = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(png))
        File("target/main-screen.png").outputStream().use { png.compress(Bitmap.CompressFormat.PNG, 100, it) }

        assertTrue(activity.application is DictApp)
        assertEquals(View.VISIBLE, bd.sv.visibility)
        assertEquals(View.GONE, bd.btnFav.visibility)
        assertEquals(View.GONE, bd.viewDetail.root.visibility)
        assertEquals(0, bd.rvWord.adapter!!.itemCount)
        assertTrue(bd.adLayout.getChildAt(0) is AdView)
        assertFlags(activity, R.mipmap.flag_from, R.mipmap.flag_to)
        assertTrue(activity.getDatabasePath("aren.db").exists())
    }
}

/** Points GoogleTranslate at the stand-in server, starts MainActivity and waits for its database. */
fun startMainActivity(): MainActivity {
    pointGoogleTranslateAt(TranslateServer.url)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitFor { runCatching { activity.vm.wordService }.isSuccess }
    return activity
}

/** The setting: GoogleTranslate's URL templates keep their paths and take this scheme and host. */
fun pointGoogleTranslateAt(base: String) {
    GoogleTranslate.GT_PAGE_2015 = GoogleTranslate.GT_PAGE_2015.replace(Regex("^https?://[^/]+"), base)
    GoogleTranslate.GOOGLE_TTS_URL2 = GoogleTranslate.GOOGLE_TTS_URL2.replace(Regex("^https?://[^/]+"), base)
}

/** Runs the main looper until the condition holds; the app's IO coroutines run on their own threads. */
fun waitFor(condition: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not met in time")
}

fun assertFlags(activity: MainActivity, from: Int, to: Int) {
    assertEquals(from, shadowOf(activity.bd.ivButtonFrom.drawable).createdFromResId)
    assertEquals(to, shadowOf(activity.bd.ivButtonTo.drawable).createdFromResId)
}
