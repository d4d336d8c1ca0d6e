/*
 * Opens an SQLite database that ships in the app assets through SQLiteAssetHelper, at schema
 * version 1.
 */
package cn.calrolix.dictlib.db

import android.content.Context
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

class DictDatabase(context: Context, name: String?) : SQLiteAssetHelper(context, name, null, 1)
