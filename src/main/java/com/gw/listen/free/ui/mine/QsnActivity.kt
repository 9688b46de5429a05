/*
 * Screen for turning youth mode (青少年模式) on and off. The stored state from CacheUtil.getQsn sets up
 * the views in initView. Before enabling, the user must tick the agreement checkbox, and the
 * agreement link opens PrivacyPolicyActivity. String events "mimachenggong" and "mimaguganbi"
 * received through EventBus write the new state back with CacheUtil.SetQsn and redraw the same
 * views. The class unregisters from EventBus in onDestroy.
 */
package com.gw.listen.free.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gw.listen.free.R
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.databinding.ActivityQsnBinding
import com.gw.listen.free.ui.mine.viewmodel.EmptyViewModel
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.toast.AppToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class QsnActivity : BaseActivity<EmptyViewModel, ActivityQsnBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * Minimum gap in milliseconds between two accepted taps on the agreement link.
         */
        private const val FAST_CLICK_DELAY_TIME = 1500 // 快速点击的时间间隔
    }

    override fun getViewBinding(): ActivityQsnBinding {
        return ActivityQsnBinding.inflate(inflater)
    }

    /**
     * Whether the agreement checkbox is ticked. It starts false on every launch, so the user must
     * tick it again each time.
     */
    private var mFlag = false
    /**
     * Cached youth-mode state. It is read again on each go_hp tap so that changes made through
     * events count.
     */
    private var isqsn = false
    /**
     * Time of the last accepted agreement-link tap. At 0, the first tap always passes the gap
     * check.
     */
    private var lastClickTime: Long = 0
    override fun initView(savedInstanceState: Bundle?) {
        getToolbar()?.setToobarTitle("青少年模式")
        setToolBarVisible(true)
        mDatabind.totalCheck.setOnClickListener(this)
        mDatabind.totalCheckYhxy.setOnClickListener(this)
        mDatabind.goHp.setOnClickListener(this)
        isqsn = CacheUtil.getQsn()
        // When enabled, the agreement row is hidden and the button shows the selected style,
        // because no consent is needed to turn the mode off.
        if (isqsn) {
            mDatabind.textDs.setText("青少年模式已开启")
            mDatabind.goHp.setText("关闭青少年模式")
            mDatabind.goHp.setBackgroundDrawable(resources.getDrawable(R.drawable.shap_select_button))
            mDatabind.linXieyi.setVisibility(View.GONE)
        } else {
            mDatabind.goHp.setBackgroundDrawable(resources.getDrawable(R.drawable.shap_unselect_button))
            mDatabind.textDs.setText("青少年模式未开启")
            mDatabind.goHp.setText("开启青少年模式")
            mDatabind.linXieyi.setVisibility(View.VISIBLE)
        }
    }

    override fun createObserver() {

    }

    override fun initData() {

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.totalCheck -> {
                // The checkbox state is driven by mFlag and not by the view's own toggling, and
                // the main button's style follows it.
                mFlag = !mFlag
                mDatabind.totalCheck.isChecked = mFlag
                if (mFlag) mDatabind.goHp.setBackgroundDrawable(resources.getDrawable(R.drawable.shap_select_button)) else mDatabind.goHp.setBackgroundDrawable(
                    resources.getDrawable(R.drawable.shap_unselect_button)
                )
            }

            R.id.go_hp -> {
                isqsn = CacheUtil.getQsn()
                // With the mode off and the agreement unticked, a toast asks for consent and the
                // screen stays open. In every other case the screen closes.
                if (!isqsn) {
                    if (!mFlag) {
                        AppToastUtils.show("请同意勾选")
                        return
                    }
                    finish()
                } else {
                    finish()
                }
            }
            R.id.totalCheck_yhxy -> {
                // The window is measured from the last accepted tap, because rejected taps return
                // before lastClickTime is updated. Example: taps at 2000 and 3000 ms, with the
                // first accepted: 1000 < 1500, so the second is ignored.
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    // 如果点击的时间间隔在设定的时间范围内，则不执行任何操作
                    return
                }
                lastClickTime = System.currentTimeMillis()
                val intent = Intent(this, PrivacyPolicyActivity::class.java)
                // "type" = "3" is the value this screen passes to PrivacyPolicyActivity.
                intent.putExtra("type", "3")
                startActivity(intent)
            }
        }
    }

    @Subscribe
    fun onEventMainThread(event: String) {
        // Any exception while updating views is caught and dropped, so a failed redraw leaves the
        // stored flag already written.
        try {
            if (event == "mimachenggong") {
                CacheUtil.SetQsn(true)
                mDatabind.textDs.setText("青少年模式已开启")
                mDatabind.goHp.setText("关闭青少年模式")
                mDatabind.linXieyi.setVisibility(View.GONE)
                AppToastUtils.show("青少年模式已开启")
                mDatabind.goHp.setBackgroundDrawable(resources.getDrawable(R.drawable.shap_select_button))
            } else if (event == "mimaguganbi") {
                CacheUtil.SetQsn(false)
                mDatabind.textDs.setText("青少年模式未开启")
                mDatabind.goHp.setText("开启青少年模式")
                mDatabind.linXieyi.setVisibility(View.VISIBLE)
                AppToastUtils.show("青少年模式已关闭")
                mDatabind.goHp.setBackgroundDrawable(resources.getDrawable(R.drawable.shap_unselect_button))
            }
        } catch (e: java.lang.Exception) {

        }
    }


    override fun initListener() {

    }

    /**
     * Removes this screen from the default EventBus so no more string events reach it after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only on first display.
        CacheUtil.setIsPlayGg(false)
    }
}
