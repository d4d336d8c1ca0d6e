/*
 * Application class for this app; it adds nothing to TransApp.
 */
package cn.calrolix.arabicen

import cn.calrolix.dictlib.TransApp

class DictApp : TransApp() {
}
