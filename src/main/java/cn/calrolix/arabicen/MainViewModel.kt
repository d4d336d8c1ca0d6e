/*
 * Configures the shared view model with this app's parser and two separate tables, so getTableName
 * picks one by direction.
 */
package cn.calrolix.arabicen

import android.app.Application

import cn.calrolix.dictlib.TransBaseViewModel

class MainViewModel(application: Application) : TransBaseViewModel(application) {

    init {
        parser = MyModelParser()
        tableFrom = "words"
        tableTo = "words2"
    }
}
