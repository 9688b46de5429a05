/*
 * Settings screen: it shows the image cache size and binds a ProxyClick instance as the layout's
 * click handler. Its methods open other screens, start the Logout request, or clear the image
 * cache after a confirmation dialog. The logout and delete entries follow the login state on every
 * resume, and the dev mode entry appears when CacheUtil reports dev mode. The Logout result
 * arrives in createObserver. On code 200 it writes the returned user fields and the whole response
 * JSON into CacheUtil, posts a "token-Success" EventBus event and finishes. Any other outcome
 * shows a toast and keeps the screen open.
 */
package com.gw.listen.free.ui.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.databinding.ActivitySettingsBinding
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.DialogUtils
import com.gw.listen.free.utils.GsonUtils
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.ImageCacheUtil
import com.gw.listen.free.utils.toast.AppToastUtils
import org.greenrobot.eventbus.EventBus
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.ui.mine.viewmodel.SettingViewModel

class SettingsActivity : BaseActivity<SettingViewModel, ActivitySettingsBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        setToolBarVisible(true)
        getToolbar()!!.getLeftImgView().setOnClickListener { v -> finish() }
        getToolbar()?.setToobarTitle("更多设置")

        mDatabind.click = ProxyClick()
        // The size is shown exactly as getCacheSize reports it; the empty-string prefix only turns
        // it into text.
        mDatabind.tvViewClearCacheSize.text =
            "" + ImageCacheUtil.getInstance().getCacheSize(this)
    }

    /**
     * This check runs in onResume rather than initView, so the buttons update whenever the user
     * comes back from another screen, such as DeleteActivity.
     */
    override fun onResume() {
        super.onResume()
        if (CacheUtil.isLogin()) {
            mDatabind.logOut.visibility = View.VISIBLE
            mDatabind.delete.visibility = View.VISIBLE
        } else {
            mDatabind.logOut.visibility = View.GONE
            mDatabind.delete.visibility = View.GONE
        }
        // This code only makes the dev mode entry visible and never hides it again.
        if (CacheUtil.getDevMode()) {
            mDatabind.devMode.visibility = View.VISIBLE
        }
    }

    override fun initData() {

    }

    override fun initListener() {
    }

    override fun getViewBinding(): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(inflater)
    }

    override fun createObserver() {
        mViewModel.Logout.observe(this) { userBean ->
            HttpUtils.parseState(userBean, {
                //请求成功
                dimiss()
                if (it.code == 200) {
                    // Each field is cached only when it is non-null, so a field missing from the
                    // response leaves its earlier cached value in place.
                    it.data?.userid?.let { CacheUtil.setUserId(it) }
                    it.data?.user_nickname?.let { CacheUtil.setNickName(it) }
                    it.data?.token?.let {
                        CacheUtil.setToken(it)
                    }
                    it.data?.login_status?.let { CacheUtil.setloginStatus(it) }
                    it.data?.is_vip?.let { CacheUtil.setvip(it) }
                    it.data?.vip_endtime?.let { CacheUtil.setVip_endtime(it) }

                    // The whole response object is serialized, not only its data part.
                    val userBeanStr = GsonUtils.toJson(it)
                    CacheUtil.setUserJson(userBeanStr)
                    EventBus.getDefault()
                        .post(EventBusBean("token-Success", ""))
                    // Finishing happens only on success. Both failure paths call dimiss and leave
                    // the screen open.
                    finish()
                } else {
                    AppToastUtils.show(it.msg)
                    dimiss()
                }
            },
                {
                    //请求失败，包含code码，errorMsg
                    AppToastUtils.show(it.errorMsg)
                    dimiss()
                }
            )
        }
    }

    inner class ProxyClick {
        /**
         * yhxy and jyfk open the same PrivacyPolicyActivity and differ only in the "type" extra,
         * "1" or "2".
         */
        fun yhxy() {
            var intent = Intent(this@SettingsActivity, PrivacyPolicyActivity::class.java)
            intent.putExtra("type", "1")
            startActivity(intent)
        }

        //开发者模式
        fun devMode() {
            var intent = Intent(this@SettingsActivity, DevSettingActivity::class.java)
            startActivity(intent)
        }

        fun jyfk() {
            var intent = Intent(this@SettingsActivity, PrivacyPolicyActivity::class.java)
            intent.putExtra("type", "2")
            startActivity(intent)
        }

        fun hp() {
            // Opens the URI with ACTION_VIEW, so whichever installed app handles that intent shows
            // it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.gw.listen.free")))
        }

        //退出登录
        fun login() {
            // The loading indicator shown here is dismissed by dimiss in the Logout observer, in
            // both the success and failure branches.
            showLoading()
            mViewModel.Logout()
        }

        //注销
        fun delete() {
            var intent = Intent(this@SettingsActivity, DeleteActivity::class.java)
            startActivity(intent)
        }

        //清除缓存
        fun qchc() {
            // Only the first callback does any work. The second callback has an empty body.
            DialogUtils.showDownloadedDialog(
                this@SettingsActivity,
                { v: View? ->

                    if (ImageCacheUtil.getInstance()?.getCacheSize(this@SettingsActivity)
                            .toString() == "0M"
                    ) {

                    } else {
                        ImageCacheUtil.getInstance()?.clearImageCache(this@SettingsActivity);
                        mDatabind.tvViewClearCacheSize.setText("" + ImageCacheUtil.getInstance()?.getCacheSize(this@SettingsActivity))
                    }
                },
                { v: View? ->  }, true
            )
        }

    }
}
