/*
 * Checks the old package's first start and a later one through AppHost's prepareOld, firstStartOld
 * and launchOld. The first test compares the home screen's visible texts with the backend's home
 * data: every icon title, the first module's name, and that module's first book.
 */
package com.gw.listen.free.old

import com.gw.listen.free.MainActivity
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.player.PlayManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old version's start: the agreement on the first start, the home screen, and a later start. */
@RunWith(RobolectricTestRunner::class)
class OldStartTest {

    @Test
    fun agreeingOnTheFirstStartOpensTheHomeWithTheServersData() {
        AppHost.prepareOld()
        val main = AppHost.firstStartOld()

        assertTrue(main is MainActivity)
        @Suppress("UNCHECKED_CAST")
        val home = AppHost.server("/ts_index_android_h5.php")["data"] as Map<String, Any?>
        val module = (home["commends"] as List<Map<String, Any?>>).first()
        val icons = (home["icons"] as Map<String, Any?>)["iconarray"] as List<Map<String, Any?>>
        val texts = AppHost.texts(main)
        assertTrue(texts.toString(), texts.containsAll(icons.map { it["icon_title"] }))
        assertTrue(texts.toString(), module["notename"] in texts)
        assertTrue(texts.toString(), (module["commendarray"] as List<Map<String, Any?>>).first()["bookname"] in texts)
        // The playback service is connected by the time firstStartOld returns.
        assertTrue(PlayManager.isPlaybackServiceConnected())
    }

    @Test
    fun aLaterStartGoesStraightToTheMainScreen() {
        AppHost.prepareOld()
        AppHost.firstStartOld()

        AppHost.launchOld()
        // After one completed first start, the next screen started by the launch must be
        // MainActivity.
        assertTrue(AppHost.startNext() is MainActivity)
    }
}
