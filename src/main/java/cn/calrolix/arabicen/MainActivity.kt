/*
 * Sets up the main translation screen on TransBaseActivity, supplying its own flag images and view
 * model and hiding the favourite button.
 */
package cn.calrolix.arabicen

import android.os.Bundle
import android.view.View

import cn.calrolix.dictlib.TransBaseActivity

class MainActivity : TransBaseActivity() {
    override val vm: MainViewModel by lazy { MainViewModel(application) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flag_from_res = R.mipmap.flag_from
        flag_to_res = R.mipmap.flag_to
        setContentView(bd.root)
        bd.btnFav.visibility = View.GONE
        initObserver()
        // Restores the saved language pair before the view and flags are set up.
        vm.loadDefaultLang()
        initView()
        updateFlag()
    }

}
