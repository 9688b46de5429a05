/*
 * Shows the wallet screen: labels come from the cached nav language pack, and balances come from
 * the cached user bean. The listeners open the recharge history, unlock history and recharge
 * screens, and top-up is the only one that checks for login.
 */
package com.gw.listen.free.ui.mine

import android.content.Intent
import android.os.Bundle

import com.gw.listen.free.R
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.databinding.WalletActivityBinding
import com.gw.listen.free.ui.mine.viewmodel.WallectViewModel
import com.gw.listen.free.utils.CacheUtil

class MyWalletActivity : BaseActivity<WallectViewModel, WalletActivityBinding>() {
    override fun getViewBinding(): WalletActivityBinding {
        return WalletActivityBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setRootBg()
        toolbar?.setLeftIv(R.drawable.ic_back_white)
        setToolBarVisible(true)

        initLanguageData()
    }

    fun initLanguageData() {
        var navBean = CacheUtil.getNavBean()
        var language_pack = navBean?.language_pack
        // The toolbar title and the labels below are changed only when both navBean and
        // language_pack exist. Otherwise they keep their layout text.
        if (null != navBean && null != language_pack) {
            toolbar!!.setLeftTv(language_pack?.my_wallect, null)
        }
        if (null != navBean && null != navBean!!.language_pack) {
            mDatabind.topup.text = navBean!!.language_pack!!.top_up
            mDatabind.mywallect.text = navBean!!.language_pack!!.my_wallect
            mDatabind.bonusTv.text = navBean!!.language_pack!!.pearls
            mDatabind.coinstv.text = navBean!!.language_pack!!.coins

            mDatabind.readingHistory.text = navBean!!.language_pack!!.topup_history

            mDatabind.tvCollect.text = navBean!!.language_pack!!.purchase_history
        }
    }

    override fun initData() {
        // The total is gold plus gems, so 120 gold and 30 gems display "150". The two lines below
        // show each part on its own.
        mDatabind.totalcoins.text =
            ((CacheUtil
                .getUserBean()?.data?.my_gold!!) + (CacheUtil.getUserBean()?.data?.my_gem!!)).toString()
        mDatabind.coins.text = (CacheUtil.getUserBean()?.data?.my_gold).toString()
        mDatabind.bonus.text = (CacheUtil.getUserBean()?.data?.my_gem).toString()
    }

    override fun createObserver() {

    }

    override fun initListener() {
        mDatabind.reLishi.setOnClickListener {
            startActivity(Intent(this, RechargeHistoryActivity::class.java))
        }
        mDatabind.topup.setOnClickListener {
            // Logged-out users are sent to login, and return@setOnClickListener skips opening
            // recharge.
            if (!CacheUtil.isLogin()) {
                startActivity(Intent(this, LoginActivity::class.java))
                return@setOnClickListener
            }
            startActivity(Intent(this, RechargeActivity::class.java))
        }
        mDatabind.reSc.setOnClickListener {
            startActivity(Intent(this, UnlockChapterHistoryActivity::class.java))
        }
    }
}
