/*
 * Checks the reward center opened from the Mine tab: a check-in adds 1800 to the server's
 * remaining time and disables its button, the share button answers with a toast, and the video
 * button, once it is enabled again, has added nothing.
 */
package com.gw.listen.free.mine

import android.view.View
import android.widget.TextView
import com.gw.listen.free.R
import com.gw.listen.free.host.AppHost
import com.gw.listen.free.ui.mine.RewardAdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdCenterTest {

    /**
     * Reads data.remain_time from the server's answer; going through Number accepts whichever
     * numeric type the parsed map holds.
     */
    @Suppress("UNCHECKED_CAST")
    private fun remain() = ((AppHost.server("/User/GetRemainTime")["data"] as Map<String, Any?>)["remain_time"] as Number).toLong()

    @Test
    fun checkInAddsListeningTimeWhileSharingAndRewardVideosGiveNone() {
        AppHost.url // starts the stand-in
        AppHost.backend.backend.rewardSwitch = 1 // the ad center shows while the reward slot is on
        val mine = Mine.open()
        assertEquals(View.VISIBLE, mine.requireView().findViewById<View>(R.id.adContent)!!.visibility)
        val center = Mine.screen<RewardAdActivity>(R.id.adContent)
        val before = remain()
        val signIn = center.findViewById<TextView>(R.id.btnSignIn)!!
        signIn.performClick()
        AppHost.runUntil { signIn.text.toString() == "已签到" }
        assertFalse(signIn.isEnabled)
        // Compared with the value read before the check-in, so any time already granted doesn't
        // matter.
        assertEquals(before + 1800, remain())

        assertEquals("未安装微信", Mine.tapToast(center.findViewById(R.id.btnShare)!!))
        val watch = center.findViewById<View>(R.id.btnAddTime)!!
        // no reward video ever loads: the button comes back and no time is given
        watch.performClick()
        // The button re-enabling marks the end of the failed load, so the total is checked only
        // after that.
        AppHost.runUntil { watch.isEnabled }
        assertEquals(before + 1800, remain())
    }
}
