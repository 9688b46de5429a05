/*
 * Tests the main screen after the app's own start-up: its tab row, the pager it drives, the bottom
 * play button and the back key. The expected tab titles are read from the backend's /App/GetConf
 * answer, so the checks follow its navbar. One test clears the stored navigation JSON to show that
 * a config fetched after launch still builds the tabs. The back test swaps in a SecurityManager so
 * that System.exit is recorded and thrown instead of ending the JVM.
 */
package com.gw.listen.free.ui.home

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.Req
import com.gw.listen.free.AppApplication
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.player.AudioActivity
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.HttpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The main screen after the app's own start-up: its tabs, the play button and leaving it. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Calls the backend directly, bypassing the app's HTTP path, and keeps only each entry's title
     * in order.
     */
    private val navbar: List<String>
        @Suppress("UNCHECKED_CAST")
        get() = (AppHost.backend.backend.call("/App/GetConf", Req(emptyMap(), null))["navbar"] as List<Map<String, String>>)
            .map { it.getValue("title") }

    private fun tabs(main: MainActivity) = main.findViewById<RecyclerView>(R.id.recyclerView)!!

    private fun pager(main: MainActivity) = main.findViewById<ViewPager2>(R.id.mian_viewPger)!!

    @Test
    fun tabsFollowTheServersNavbarAroundThePlaySlot() {
        AppHost.prepare()
        val main = AppHost.firstStart() as MainActivity
        AppHost.run(500)

        val tabs = tabs(main)
        assertEquals(navbar, AppHost.texts(tabs))
        // One child more than titles: the extra child is the play slot in the middle, e.g. 4
        // titles give 5 children and a slot at index 2.
        assertEquals(navbar.size + 1, tabs.childCount)
        val slot = tabs.childCount / 2
        // The play slot shows no text.
        assertEquals(listOf<String>(), AppHost.texts(tabs.getChildAt(slot)))

        tabs.getChildAt(1).performClick()
        AppHost.run(500)
        assertEquals(1, pager(main).currentItem)
        tabs.getChildAt(slot).performClick()
        AppHost.run(500)
        // A click on the play slot does not change the page, which stays at 1.
        assertEquals(1, pager(main).currentItem)
        // A FragmentStateAdapter tags its fragments "f" plus the item id, so "f1" is the fragment
        // of page 1.
        assertTrue(main.supportFragmentManager.findFragmentByTag("f1") is RecentlyAudioFragment)

        // A new intent to the running screen (singleTop) builds the tabs again; they still switch pages.
        AppHost.controllerOf(main).newIntent(Intent(main, MainActivity::class.java))
        AppHost.runDrawn(500)
        // Rebuilding the tabs resets the pager to page 0.
        assertEquals(0, pager(main).currentItem)
        tabs(main).getChildAt(1).performClick()
        AppHost.run(500)
        assertEquals(1, pager(main).currentItem)
    }

    @Test
    fun aConfigArrivingAfterLaunchBuildsTheTabs() {
        AppHost.prepare()
        val intent = (AppHost.firstStart() as MainActivity).intent
        // Clearing the stored nav JSON makes the next start show no tabs until a config arrives.
        CacheUtil.setNavJson("")
        val main = AppHost.start<MainActivity>(intent)
        AppHost.run(500)
        assertEquals(listOf<String>(), AppHost.texts(tabs(main)))

        HttpUtils.GetConf(AppApplication.instance)
        assertTrue(AppHost.runUntil { AppHost.texts(tabs(main)) == navbar })
        // The pager also gains one page more than there are titles.
        assertEquals(navbar.size + 1, pager(main).adapter!!.itemCount)
    }

    @Test
    fun playButtonOpensThePlayerWhichReportsItsPage() {
        AppHost.prepare()
        val main = AppHost.firstStart()
        AppHost.run(500)

        main.findViewById<View>(R.id.bottomPlayLayout)!!.performClick()
        val intent = AppHost.nextStarted()!!
        assertEquals(AudioActivity::class.java.name, intent.component!!.className)
        // A default of 0 differs from the expected value, so a missing extra fails too.
        assertEquals(-2, intent.getIntExtra("intentType", 0))

        AppHost.start<AudioActivity>(intent)
        val stats = AppHost.backend.backend.stats
        assertTrue(AppHost.runUntil {
            // Read while holding the backend's monitor, so the check is serialized with any code
            // that touches the stats list under that lock.
            synchronized(AppHost.backend.backend) {
                stats.any { it.first == "/Stat/PageStat" && it.second["page_fr"] == "entrance_play_1" && it.second["current_page"] == "play_list_1" }
            }
        })
    }

    @Test
    fun backTwiceQuicklyLeavesTheApp() {
        AppHost.prepare()
        val main = AppHost.firstStart()
        AppHost.run(500)
        // the second press ends the process (System.exit), which is caught here instead
        val exits = ArrayList<Int>()
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            // Permits every other permission check, so only exits are intercepted.
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) {
                exits.add(status)
                // Throwing keeps System.exit from ending the test JVM; the status is kept for the
                // asserts.
                throw SecurityException("exit $status")
            }
        })
        try {
            main.onBackPressed()
            assertEquals(main.getString(R.string.str_quit), ShadowToast.getTextOfLatestToast())
            // More than 2 s apart, the second press counts as a new first press and must not exit.
            Thread.sleep(2_100) // the app measures the wall clock
            main.onBackPressed()
            assertFalse(main.isFinishing)
            assertEquals(listOf<Int>(), exits)

            // A third press within the window makes the app call System.exit, which surfaces here
            // as the SecurityException.
            assertThrows(SecurityException::class.java) { main.onBackPressed() }
        } finally {
            // Restored in finally so a failed assert does not leave exit blocked for later tests.
            @Suppress("DEPRECATION")
            System.setSecurityManager(null)
        }
        assertTrue(main.isFinishing)
        // The single recorded exit had status 0.
        assertEquals(listOf(0), exits)
    }
}
