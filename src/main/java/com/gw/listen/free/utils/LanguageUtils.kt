/*
 * Holds language code constants and restarts the app at MainActivity in a new, cleared task, then
 * finishes the calling activity's affinity stack; currentLanguage always reports CN whatever the
 * system locale.
 */
package com.gw.listen.free.utils

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import com.gw.listen.free.ui.home.MainActivity
import java.util.Locale

object LanguageUtils {

    val CN = "zh"
    val CN_TW = "zh_TW"
    val EN = "en"

val currentLanguage: String
    get() {
        return CN
    }

fun switchLanuage(mContext: Activity) {
    var intent = Intent(mContext, MainActivity::class.java)
    intent.flags =
        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    mContext.startActivity(intent)
    mContext.finishAffinity()
}

    private fun getSystemLocal(): Locale {
        return Resources.getSystem().configuration.locales[0]!!
    }


}
