/*
 * Shared view model for a two-language dictionary screen. It keeps the language pair in LiveData,
 * saved through SPUtils, and a WordService over the table for the current source language. It also
 * handles favourite toggling, online translation, clipboard copy and spoken playback through one
 * reused MediaPlayer. Subclasses set parser and the table names first. loadDefaultLang must run
 * before initDB, swapLang or search, which read langFrom.value with !!. initDB must run before
 * search or updateFav, since wordService is lateinit.
 */
package cn.calrolix.dictlib

import android.app.Application
import android.content.Context
import android.media.MediaPlayer
import android.text.ClipboardManager
import android.text.TextUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.calrolix.dictlib.model.IModelParser
import cn.calrolix.dictlib.model.TranslateResult
import cn.calrolix.dictlib.model.Word
import cn.calrolix.dictlib.service.GoogleTranslate
import cn.calrolix.dictlib.service.WordService

import com.blankj.utilcode.util.SPUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class TransBaseViewModel(application: Application) : AndroidViewModel(application) {

    val SP_LANG_FROM = "SP_LANG_FROM"
    val SP_LANG_TO = "SP_LANG_TO"
    lateinit var wordService: WordService
    var mediaPlayer: MediaPlayer? = null
    var tableFrom: String = ""
    var tableTo: String = ""

    var langFrom = MutableLiveData<String>()
    var langTo = MutableLiveData<String>()
    var isPlaying = MutableLiveData<Boolean>()
    var translateResult = MutableLiveData<TranslateResult>()

    var word: Word? = null
    var parser : IModelParser? = null

    fun initDB() {
        // The last argument passes whether both directions share one table.
        wordService = WordService(getApplication(), getTableName(langFrom.value!!), parser!!, tableFrom==tableTo)
    }
    /**
     * With one shared table that table is always used; otherwise the lang_from string resource
     * selects tableFrom and any other value tableTo, e.g. the lang_to side maps to words2 in
     * MainViewModel.
     */
    fun getTableName(langFrom: String) : String {
        var app = getApplication<TransApp>()
        return if (tableFrom==tableTo) {
            tableFrom
        } else {
            if (langFrom == app.getString(R.string.lang_from)) tableFrom else tableTo
        }
    }

    /**
     * Saves the swapped pair and rebuilds wordService so the next search uses the new source
     * language's table.
     */
    fun swapLang() {
        val from = langFrom.value!!
        langFrom.value = langTo.value
        langTo.value = from
        SPUtils.getInstance().put(SP_LANG_FROM, langFrom.value)
        SPUtils.getInstance().put(SP_LANG_TO, langTo.value)
        initDB()
    }

    fun loadDefaultLang() {
        var app = getApplication<TransApp>()
        // Saved choices win; the string resources are only defaults when nothing is stored.
        langFrom.value = SPUtils.getInstance().getString(SP_LANG_FROM, app.getString(R.string.lang_from))
        langTo.value = SPUtils.getInstance().getString(SP_LANG_TO, app.getString(R.string.lang_to))
    }

    fun search(text: String) : List<Word>{
        var app = getApplication<TransApp>()
        // The flag is true when searching from the lang_from side.
        return wordService.search(text, langFrom.value!! == app.getString(R.string.lang_from))
    }

    fun updateWord(word : Word) {
        this.word = word
    }

    fun updateFav() {
        // Any value other than IS_FAV, including null, becomes IS_FAV; needs updateWord first.
        word!!.fav = if (word!!.fav==wordService.IS_FAV) wordService.IS_NOT_FAV else wordService.IS_FAV
        wordService.updateFav(word!!.id, word!!.fav!!)
    }

    fun searchGoogle(text: String) {
        // The request runs on the caller's thread; only the assignment is posted to the main
        // dispatcher, and a null or empty response leaves translateResult unchanged.
        val res = GoogleTranslate.translate(text, langFrom.value!!, langTo.value!!)
        if (!res.isNullOrEmpty()){
            viewModelScope.launch (Dispatchers.Main) {
                translateResult.value = GoogleTranslate.convertJsonStringToTranslateResult(res)
            }
        }
    }

    fun copy(text: String) {
        var app = getApplication<TransApp>()
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (!TextUtils.isEmpty(text)) {
            clip.setText(text)
        }
    }

    /**
     * Synchronized so concurrent calls cannot reset the shared player mid-setup; prepare blocks
     * until the source is ready.
     */
    @Synchronized
    fun play(text: String, lang: String) {
        val parseURL = GoogleTranslate.parseURL(text, lang)
        try {
            if (mediaPlayer==null){
                mediaPlayer = MediaPlayer()
            }
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(parseURL)
            mediaPlayer?.prepare()
            mediaPlayer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            // Posted whether playback started or failed; postValue also works from a background
            // thread.
            this.isPlaying.postValue(false)
        }
    }
}
