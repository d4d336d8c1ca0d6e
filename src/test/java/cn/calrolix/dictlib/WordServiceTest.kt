/*
 * These tests run WordService and MainViewModel against the bundled database without an activity,
 * checking lookups, favourites, quoting, one-table search and the language settings.
 */
package cn.calrolix.dictlib

import cn.calrolix.arabicen.MainViewModel
import cn.calrolix.arabicen.MyModelParser
import cn.calrolix.dictlib.service.WordService
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WordServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun clearSettings() {
        SPUtils.getInstance().clear(true)
    }

    /**
     * Languages are loaded before the database is opened, the order used in apply.
     */
    private fun viewModel() = MainViewModel(app).apply { loadDefaultLang(); initDB() }

    @Test
    fun getAllAndGetById() {
        val service = WordService(app, "words", MyModelParser())
        val all = service.getAll()
        // The words table holds eight rows, and getById returns null for an id with no row.
        assertEquals(8, all.size)
        assertEquals("كتاب" to "book", all[0].langFrom to all[0].langTo)

        val word = service.getById(3)!!
        assertEquals("كاتب" to "writer", word.langFrom to word.langTo)
        assertNull(service.getById(99))
    }

    @Test
    fun favouriteFlipsBothWays() {
        val vm = viewModel()
        vm.updateWord(vm.search("كتاب").single())
        vm.updateFav()
        assertEquals(listOf("كتاب"), vm.wordService.listFav().map { it.langFrom })

        // The word is searched again, so the second toggle starts from the stored favourite state.
        vm.updateWord(vm.search("كتاب").single())
        vm.updateFav()
        assertEquals(emptyList<String>(), vm.wordService.listFav().map { it.langFrom })
    }

    @Test
    fun searchKeepsAQuoteInsideTheKeyword() {
        val service = WordService(app, "words2", MyModelParser())
        // The quote stays part of the keyword instead of breaking the query.
        assertEquals(listOf("it's"), service.search("it'", true).map { it.langFrom })
    }

    @Test
    fun oneTableSearchMatchesTranslationsWhenNotFromTheSource() {
        val service = WordService(app, "words", MyModelParser(), isSameTable = true)
        val words = service.search("bo", false)
        // In one-table mode, searching the translation side returns swapped rows: langFrom holds
        // the English text and langTo the Arabic headword.
        assertEquals(listOf("books; he wrote" to "كتب"), words.map { it.langFrom to it.langTo })
    }

    @Test
    fun languagesComeFromStoredSettingsElseFromResources() {
        val vm = viewModel()
        assertEquals("ar" to "en", vm.langFrom.value to vm.langTo.value)
        // Stored settings take priority over the resource defaults once loadDefaultLang reads them
        // again.
        SPUtils.getInstance().put(vm.SP_LANG_FROM, "en")
        SPUtils.getInstance().put(vm.SP_LANG_TO, "ar")
        vm.loadDefaultLang()
        assertEquals("en" to "ar", vm.langFrom.value to vm.langTo.value)
    }
}
