// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service that is not rebuilt here:
// only what TransBaseActivity.initAdLayout calls. The banner is a plain labelled view; nothing is
// contacted and no ad is loaded.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, appId: String) {
    }
}

class AdSize private constructor() {
    companion object {
        @JvmField
        val SMART_BANNER = AdSize()
    }
}

class AdRequest private constructor() {
    class Builder {
        fun addTestDevice(deviceId: String) = this
        fun build() = AdRequest()
    }
}

class AdView(context: Context) : TextView(context) {
    var adUnitId: String? = null
    var adSize: AdSize? = null

    init {
        text = "Ad (stand-in)"
        gravity = Gravity.CENTER
        setBackgroundColor(Color.LTGRAY)
        setTextColor(Color.BLACK)
    }

    fun loadAd(request: AdRequest) {
    }

    fun destroy() {
    }
}
