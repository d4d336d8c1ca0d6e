/*
 * Reads and updates rows of one SQLite table named at construction, turning each row into a Word
 * that holds the shared parser. Each method gets a database from the DictDatabase helper and runs
 * SQL built by string interpolation. It copies rows out by column position, then closes the cursor
 * and the helper, so the returned Words don't depend on an open connection. isSameTable lets
 * search match either the lang_from or the lang_to column, and favourites are the integer fav
 * column.
 */
package cn.calrolix.dictlib.service

import android.content.Context
import cn.calrolix.dictlib.R
import cn.calrolix.dictlib.db.DictDatabase
import cn.calrolix.dictlib.model.IModelParser
import cn.calrolix.dictlib.model.Word

/**
 * tableName is pasted into the SQL as written, so it must be a valid table identifier.
 */
class WordService(context: Context, var tableName: String, var parser: IModelParser, var isSameTable: Boolean = false) {

    lateinit var db: DictDatabase
    /**
     * Caps getAll and search at 20 rows, while listFav has no cap.
     */
    val MAX_RESULT_COUNT = 20
    val IS_FAV = 1
    val IS_NOT_FAV = 0

    init {
        db = DictDatabase(context, context.getString(R.string.db_name))
        db.getReadableDatabase()
    }

    fun getById(id: Int): Word? {
        var db = db.getReadableDatabase()
        var query = "SELECT _id,lang_from,lang_to FROM $tableName WHERE _id=$id"
        var c = db.rawQuery(query, null)
        var word: Word? = null
        // Only the first row is used, and an empty result leaves the cursor after the last row, so
        // null is returned.
        c.moveToFirst()
        while (!c.isAfterLast()) {
            word = Word(id = c.getInt(0), langFrom = c.getString(1), langTo = c.getString(2), parser = parser)
            break
        }
        c.close()
        this@WordService.db.close()
        return word
    }

    fun getAll(): List<Word> {
        var db = db.readableDatabase
        // Without ORDER BY, SQL does not fix which 20 rows come back.
        var query = "SELECT _id,lang_from,lang_to FROM $tableName LIMIT $MAX_RESULT_COUNT"
        var c = db.rawQuery(query, null)
        c.moveToFirst()
        var words: MutableList<Word> = mutableListOf()
        while (!c.isAfterLast()) {
            words.add(Word(id = c.getInt(0), langFrom = c.getString(1), langTo = c.getString(2), parser = parser))
            c.moveToNext()
        }
        c.close()
        this@WordService.db.close()
        return words
    }

    fun search(keyword: String, isFrom: Boolean): List<Word> {
        var db = this@WordService.db.readableDatabase
        // Runs a prefix match in which "o'k" becomes LIKE 'o''k%'. Any % or _ in the keyword still
        // act as wildcards, and isFrom is ignored unless isSameTable is set.
        var query = "SELECT _id,lang_from,lang_to,fav FROM $tableName WHERE lang_from LIKE '${keyword.replace("'", "''")}%' ORDER BY lang_from ASC LIMIT $MAX_RESULT_COUNT"
        if (isSameTable) {
            if (isFrom) {
                query = "SELECT _id,lang_from,lang_to,fav FROM $tableName WHERE lang_from LIKE '${keyword.replace("'", "''")}%' ORDER BY lang_from ASC LIMIT $MAX_RESULT_COUNT"
            } else {
                // The columns are swapped so that the matched lang_to value lands in langFrom,
                // while Word keeps reading by position.
                query = "SELECT _id,lang_to,lang_from,fav FROM $tableName WHERE lang_to LIKE '${keyword.replace("'", "''")}%' ORDER BY lang_to ASC LIMIT $MAX_RESULT_COUNT"
            }
        }
        var c = db.rawQuery(query, null)
        c.moveToFirst()
        var words: MutableList<Word> = mutableListOf()
        while (!c.isAfterLast()) {
            words.add(Word(id = c.getInt(0), langFrom = c.getString(1), langTo = c.getString(2), fav = c.getInt(3), parser = parser))
            c.moveToNext()
        }
        c.close()
        this@WordService.db.close()
        return words
    }

    fun updateFav(id: Int, fav: Int) {
        var db = this@WordService.db.writableDatabase
        // fav is written exactly as given, and listFav counts only rows equal to IS_FAV.
        var query = "UPDATE $tableName SET fav=$fav WHERE _id=$id";
        db.execSQL(query)
        this@WordService.db.close();
    }

    fun listFav(): List<Word> {
        var db = this@WordService.db.readableDatabase
        // Only rows with fav equal to 1 are returned, with no limit and no ordering.
        var query = "SELECT _id,lang_from,lang_to FROM $tableName WHERE fav=$IS_FAV"
        var c = db.rawQuery(query, null)
        var words: MutableList<Word> = mutableListOf()
        c.moveToFirst()
        while (!c.isAfterLast()) {
            words.add(Word(id = c.getInt(0), langFrom = c.getString(1), langTo = c.getString(2), parser = parser))
            c.moveToNext()
        }
        c.close()
        this@WordService.db.close()
        return words
    }
}
