/*
 * Shows the app's version and channel code, opens policy pages from four link handlers, and keeps
 * a developer-settings entry hidden until it is unlocked. Tapping the logo quickly unlocks it.
 * openDevMod counts rapid taps and, once the threshold is reached, stores the flag through
 * CacheUtil and shows the entry. onResume re-reads the same flag whenever the screen comes back.
 * All ProxyClick handlers share one timestamp for debouncing, so a tap on any link also blocks the
 * other three for the delay.
 */
package com.gw.listen.free.ui.mine

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View

import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.databinding.ActivityAboutBinding
import com.gw.listen.free.ui.mine.viewmodel.EmptyViewModel
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.toast.AppToastUtils

class AboutActivity : BaseActivity<EmptyViewModel, ActivityAboutBinding>() {

    /**
     * Wall-clock time in milliseconds of the last accepted ProxyClick tap, shared by all four
     * handlers.
     */
    private var lastClickTime: Long = 0
    /**
     * Number of consecutive logo taps that each came within CLICK_INTERVAL of the previous one;
     * any slower tap resets it to zero.
     */
    private var count = 0
    /**
     * Uptime of the previous logo tap, read and written only by openDevMod.
     */
    private var mLastClickTime: Long = 0
    private val FAST_CLICK_DELAY_TIME = 1500

    /**
     * Largest gap in milliseconds between logo taps for them to still count as one streak.
     */
    private val CLICK_INTERVAL = 400L


    override fun getViewBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

        val toolbar = getToolbar()
        toolbar!!.setToobarTitle("关于我们")
        setToolBarVisible(true)

        val proxy = ProxyClick()
        // Exposes ProxyClick's methods to the layout through the binding's click variable.
        mDatabind.click = proxy
        mDatabind.tvVerCode.text =
            AppUtils.getVersionName(this) + " " + AppUtils.getChannelCode(this)

        val activity = this

        mDatabind.devModeLayout.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    DevSettingActivity::class.java
                )
            )
        }

        mDatabind.logoLayout.setOnClickListener {
            activity.openDevMod()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so the entry's visibility matches the stored flag after
        // returning from another screen.
        if (CacheUtil.getDev()) {
            mDatabind.devModeLayout.visibility = View.VISIBLE
        } else {
            mDatabind.devModeLayout.visibility = View.GONE
        }

    }


    override fun createObserver() {
    }

    override fun initListener() {

    }

    override fun initData() {

    }


    /**
     * 打开开发者模式
     */
    private fun openDevMod() {

        if (CacheUtil.getDev()) {
            AppToastUtils.show("已进入开发者模式")
        }


        // uptimeMillis is monotonic, so changing the device clock cannot fake or break a streak.
        val nowTime = SystemClock.uptimeMillis()
        val interval = nowTime - mLastClickTime
        mLastClickTime = nowTime
        // Example: the first tap sees a large interval and leaves count at 0, and ten more taps
        // each within 400 ms raise it to 10, so the eleventh tap unlocks. Later fast taps push
        // count past 10 and do nothing more until a slow tap resets it.
        if (interval < CLICK_INTERVAL) {
            count++
            if (10 == count) {
                CacheUtil.setDev(true)

                mDatabind.devModeLayout.visibility = View.VISIBLE

                AppToastUtils.show("已进入开发者模式")

            }
        } else {
            count = 0
        }
    }


    //点击事件
    inner class ProxyClick {

        fun yhxy() {

            // A tap less than 1500 ms after the last accepted one is dropped. For example, taps at
            // 0 and 1200 ms open one page, and a tap at 1600 ms opens another.
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()

            val intent = Intent(this@AboutActivity, PrivacyPolicyActivity::class.java)
            intent.putExtra("type", "2")
            startActivity(intent)
        }

        fun thirdparty_checklist() {

            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()

            val intent = Intent(this@AboutActivity, PrivacyPolicyActivity::class.java)
            intent.putExtra("type", "6")
            startActivity(intent)
        }

        fun grList() {

            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()

            val intent = Intent(this@AboutActivity, PrivacyPolicyActivity::class.java)
            intent.putExtra("type", "5")
            startActivity(intent)
        }

        fun yszc() {
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                return
            }
            lastClickTime = System.currentTimeMillis()

            val intent = Intent(this@AboutActivity, PrivacyPolicyActivity::class.java)
            intent.putExtra("type", "1")
            startActivity(intent)
        }


    }
}
