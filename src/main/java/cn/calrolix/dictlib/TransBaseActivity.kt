/*
 * Implements a two-language dictionary screen: the search box sends each query to the view model
 * on a single-threaded IO dispatcher, and the matching words fill a list whose items open a detail
 * panel. initView reads the two flag resources once, so subclasses must set them before calling
 * it. The database is opened first on that same dispatcher, so every later search waits for it.
 * The list and the detail panel take turns on screen through toggleDetailView, and the back key
 * closes the panel before the activity handles it. The view model's LiveData drives the flag order
 * and the online translation text.
 */
package cn.calrolix.dictlib

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calrolix.dictlib.databinding.ActivityMainBinding
import cn.calrolix.dictlib.model.Word
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import net.idik.lib.slimadapter.SlimAdapter

abstract class TransBaseActivity : AppCompatActivity() {
  /**
   * Drawable ids of the two flags, read by initView and updateFlag, so both must be set before
   * those run.
   */
  var flag_from_res: Int = 0
  var flag_to_res: Int = 0
  lateinit var adapter: SlimAdapter
  var adView: AdView? = null
  val LAST_SEARCH = "last_search"
  var isAutoOnlineTranslate: Boolean = true
  val K_AUTO_ONLINE_TRANSLATE = "AUTO_ONLINE_TRANSLATE"
  val CONFIG_LANG = "CONFIG_LANG"

  /**
   * Lazy, so layoutInflater is used only on first access; all view references go through this one
   * binding.
   */
  val bd by lazy { ActivityMainBinding.inflate(layoutInflater) }
  /**
   * Open so that a subclass can supply its own view model.
   */
  open val vm by lazy { TransBaseViewModel(application) }
  /** One task at a time: the database opens before any search runs, and searches finish in the order typed. */
  @OptIn(ExperimentalCoroutinesApi::class)
  val dbDispatcher = Dispatchers.IO.limitedParallelism(1)

  fun saveLangToConfig(shortName: String) {
    SPUtils.getInstance().put(CONFIG_LANG, shortName)
  }

  /**
   * Reads the stored query under LAST_SEARCH and falls back to an empty string when none is saved.
   */
  val lastSearch: String
    get() = SPUtils.getInstance().getString(LAST_SEARCH, "")

  fun initAdLayout() {
    // Destroys and detaches any earlier banner, so repeated calls leave exactly one AdView in
    // adLayout.
    if (adView != null) {
      adView?.destroy()
      bd.adLayout.removeAllViews()
    }
    MobileAds.initialize(this, getString(R.string.admob_app_key))

    adView = AdView(this)
    adView!!.adUnitId = getString(R.string.admob_banner_key)
    adView!!.adSize = AdSize.SMART_BANNER
    bd.adLayout.addView(adView)
    val adRequest = AdRequest.Builder().addTestDevice("F39173E03781B8BD1E52848101D603AB").build()
    adView!!.loadAd(adRequest)
  }


  fun initView() {
    // Queued first on dbDispatcher, so any search typed afterwards runs only once the database is
    // open.
    lifecycleScope.launch(dbDispatcher) { vm.initDB() }
    bd.layoutSearch.visibility = View.VISIBLE
    bd.sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
      override fun onQueryTextSubmit(query: String?): Boolean {
        search(query)
        KeyboardUtils.hideSoftInput(this@TransBaseActivity)
        return true
      }

      override fun onQueryTextChange(newText: String?): Boolean {
        // Each keystroke closes the detail panel and reruns the search, so the list follows the
        // current text.
        toggleDetailView(false)
        search(newText)
        return true
      }
    })
    bd.progressBar.visibility = View.GONE

    // Each Word row shows its source text as plain text and its target text parsed as HTML; a tap
    // opens the detail panel.
    adapter = SlimAdapter.create()
      .register<Word>(
        R.layout.list_item
      ) { data, injector ->
        injector
          .text(R.id.tvLangFrom, data.langFrom)
          .text(R.id.tvLangTo, Html.fromHtml(data.langTo))
          .clicked(R.id.layoutWordItem) {
            this@TransBaseActivity.updateDetailView(data)
          }
      }.attachTo(bd.rvWord)
    bd.rvWord.layoutManager = LinearLayoutManager(this)
    bd.ivButtonFrom.setImageResource(flag_from_res)
    bd.ivButtonTo.setImageResource(flag_to_res)
    bd.buttonSwap.setOnClickListener {
      // swapLang changes langFrom, and the langFrom observer in initObserver then reorders the
      // flags.
      vm.swapLang()
      toggleDetailView(false)
    }
    bd.viewDetail.btnSound.setOnClickListener {
      val s = bd.viewDetail.tvLangFrom.text.toString()
      // langFrom must already hold a value when the button is tapped.
      playSound(s, vm.langFrom.value!!)
    }

    bd.viewDetail.btnSoundTo.setOnClickListener {
      val s = bd.viewDetail.tvLangTo.text.toString()
      playSound(s, vm.langTo.value!!)
    }
    bd.viewDetail.btnCopy.setOnClickListener {
      vm.copy(bd.viewDetail.tvLangTo.text.toString())
      ToastUtils.showShort(R.string.copied_to_clipboard)
    }

    bd.viewDetail.btnShare.setOnClickListener {
      val sendIntent = Intent(Intent.ACTION_SEND)
      sendIntent.putExtra(Intent.EXTRA_TEXT, bd.viewDetail.tvLangFrom.text.toString() + "\n" + bd.viewDetail.tvLangTo.text)
      sendIntent.type = "text/plain"
      // A failure to start the share chooser is only printed and does not end the activity.
      try {
        startActivity(
          Intent.createChooser(
            sendIntent,
            getString(androidx.appcompat.R.string.abc_shareactionprovider_share_with)
          )
        )
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    bd.viewDetail.btnTrans.setOnClickListener {
      val s = bd.viewDetail.tvTrans.text.toString()
      playSound(s, vm.langTo.value!!)
    }

    initAdLayout()
  }

  /**
   * Shows the spinner, runs playback on IO, and hides the spinner on the main thread once vm.play
   * returns.
   */
  fun playSound(text: String, lang: String) {
    bd.viewDetail.progressSound.visibility = View.VISIBLE
    lifecycleScope.launch(Dispatchers.IO) {
      vm.play(text, lang)
      lifecycleScope.launch(Dispatchers.Main) {
        bd.viewDetail.progressSound.visibility = View.GONE
      }
    }
  }

  private fun updateDetailView(data: Word) {
    KeyboardUtils.hideSoftInput(window)
    toggleDetailView(true)
    vm.updateWord(data)
    bd.viewDetail.tvLangFrom.text = data.langFrom
    bd.viewDetail.tvLangTo.text = Html.fromHtml(data.langTo)
    bd.viewDetail.progressSound.visibility = View.GONE


    // The online lookup delivers its result through translateResult, which initObserver writes
    // into the panel.
    lifecycleScope.launch(Dispatchers.IO) {
      vm.searchGoogle(bd.viewDetail.tvLangFrom.text.toString())
    }
  }

  private fun toggleDetailView(isVisible: Boolean) {
    if (isVisible) {
      bd.rvWord.visibility = View.GONE
      bd.viewDetail.root.visibility = View.VISIBLE
    } else {
      bd.rvWord.visibility = View.VISIBLE
      bd.viewDetail.root.visibility = View.GONE
    }
  }

  fun initObserver() {
    vm.langFrom.observe(this) {
      updateFlag()
    }

    vm.translateResult.observe(this) {
      // A null result leaves the previous translation on screen.
      if (it != null) {
        bd.viewDetail.tvTrans.text = it.trans
        bd.viewDetail.tvResultMore.text = Html.fromHtml(it.dictToString("#999999"))
      }
    }
  }

  // Shows the flags in the order matching the current source language
  fun updateFlag() {
    // Example: after one swap, langFrom equals lang_to, so the two flags trade places. If langFrom
    // matches neither name, the flags stay as they are.
    if (vm.langFrom.value.equals(getString(R.string.lang_from))) {
      bd.ivButtonFrom.setImageResource(flag_from_res)
      bd.ivButtonTo.setImageResource(flag_to_res)
    } else if (vm.langFrom.value.equals(getString(R.string.lang_to))) {
      bd.ivButtonFrom.setImageResource(flag_to_res)
      bd.ivButtonTo.setImageResource(flag_from_res)
    }
  }

  fun search(query: String?) {
    // Null or empty queries are ignored, so clearing the box keeps the last results in the list.
    if (!query.isNullOrEmpty()) {
      lifecycleScope.launch(dbDispatcher) {
        val words = vm.search(query)
        // Switches to the main thread because the adapter updates views.
        lifecycleScope.launch(Dispatchers.Main) { adapter.updateData(words) }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Hides the keyboard 500 ms after each resume.
    Handler(Looper.getMainLooper()).postDelayed( {
      KeyboardUtils.hideSoftInput(this)
    }, 500)
  }

  override fun onDestroy() {
    // Releases the view model's player before the activity is torn down.
    vm.mediaPlayer?.release()
    super.onDestroy()
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // While the detail panel is visible, back only closes it, and the key is not passed to the
    // default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && bd.viewDetail.root.visibility == View.VISIBLE) {
      toggleDetailView(false)
      return false
    } else{
      return super.onKeyDown(keyCode, event)
    }
  }
}
