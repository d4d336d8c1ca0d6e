/*
 * Open base Application class for the dictionary apps; it adds no behaviour.
 */
package cn.calrolix.dictlib

import android.app.Application

open class TransApp : Application() {
}
