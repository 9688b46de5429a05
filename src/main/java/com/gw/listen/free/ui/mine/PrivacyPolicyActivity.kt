package com.gw.listen.free.ui.mine

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.galbelix.app.ui.acitivty.mine.viewmodel.PrivacyPolicyViewModel
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.databinding.ActivityPrivacyPolicyBinding
import com.gw.listen.free.utils.CacheUtil

/**
 * Shows one agreement page, picked by the "type" extra, from the URLs GetConf cached:
 * 1 privacy, 2 user agreement, 3 children, 4 ad rules, 5 personal data list,
 * 6 third-party list, 7 VIP agreement.
 */
class PrivacyPolicyActivity : BaseActivity<PrivacyPolicyViewModel, ActivityPrivacyPolicyBinding>() {

    override fun getViewBinding(): ActivityPrivacyPolicyBinding = ActivityPrivacyPolicyBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        val (title, url) = when (intent.getStringExtra("type")) {
            "1" -> "隐私政策" to CacheUtil.getYSzcXy()
            "2" -> "用户协议" to CacheUtil.getYongHuXy()
            "3" -> "儿童个人信息保护规则" to CacheUtil.getQsnXy()
            "4" -> "规则说明" to CacheUtil.getandroid_rule()
            "5" -> "个人信息收集清单" to CacheUtil.getperson_checklist()
            "6" -> "第三方信息共享清单" to CacheUtil.getthirdparty_checklist()
            "7" -> "会员服务协议" to CacheUtil.getvip_agreement()
            else -> "" to ""
        }
        toolbar!!.setLeftTv(title, null)
        setToolBarVisible(true)
        toolbar!!.getLeftImgView().setOnClickListener { finish() }

        mDatabind.webView.settings.apply {
            javaScriptEnabled = true
            defaultTextEncodingName = "UTF-8"
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        mDatabind.webView.webViewClient = WebViewClient()
        // Nothing is cached until GetConf has answered once: the page then stays empty.
        if (url.isNotEmpty()) mDatabind.webView.loadUrl(url) else showEmpty()
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun createObserver() {
    }
}
