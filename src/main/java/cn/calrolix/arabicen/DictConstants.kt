/*
 * Holds storage paths, the bundled database's asset name, its version and the word table names.
 * APP_PATH and WORD_TABLE_NAME_2 are built from other fields once, when the object is first
 * initialised, so later reassigning PACKAGE_NAME or WORD_TABLE_NAME leaves them unchanged.
 */
package cn.calrolix.arabicen

import android.os.Environment

object DictConstants {
    var PACKAGE_NAME = "cn.calrolix.arabicen"

    var APP_PATH = "/data/data/" + PACKAGE_NAME + "/databases/"

    var SDCARD_PATH = Environment.getExternalStorageDirectory().path + "/aren/"

    /**
     * 数据库资源的名字
     */
    var ASSETS_NAME = "aren.db"

    /**
     * 数据库的名字
     */
    const val DATABASE_NAME = "aren.db"
    /**
     * 数据库的版本号
     */
    const val DATABASE_VERSION = 4

    val DB_ASSETS = arrayOf(DATABASE_NAME)

    /**
     * words表名
     */
    var WORD_TABLE_NAME = "words"
    /**
     * words2表名
     */
    var WORD_TABLE_NAME_2 = WORD_TABLE_NAME+"2"


}
