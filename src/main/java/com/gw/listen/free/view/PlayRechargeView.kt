/*
 * Shows a locked chapter's price beside the user's cached gold and gem balances. It switches
 * between an unlock panel and a recharge panel depending on whether the two balances together
 * cover the price. setRechargeStutus fills both panels and then applies cached language-pack
 * labels. setunlockNow and vipRechargeBtn attach handlers that pass selectBean, rechargeType, the
 * chapter position, the chapter item and a checkbox state to an OnAppClickListener.
 */
package com.gw.listen.free.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.gw.listen.free.adapter.PlayRechargeOptionsAdapter
import com.gw.listen.free.adapter.PlayVipRechargeAdapter
import com.gw.listen.free.base.BaseView
import com.gw.listen.free.beans.PlayChapterListBean
import com.gw.listen.free.databinding.ViewPlayRechargeBinding
import com.gw.listen.free.utils.CacheUtil
import com.lib.common.util.LogUtils

import unnamed.OnAppClickListener
import unnamed.ProductVip

class PlayRechargeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseView<ViewPlayRechargeBinding>(context, attrs, defStyleAttr) {
    private var rechargeType = 0
    private var selectorPosition = 0    //选择充值项
    private var vipRechargeAdapter: PlayVipRechargeAdapter? = null
    private var rechargeAdapter: PlayRechargeOptionsAdapter? = null
    /**
     * This is public and not assigned in this class, so whatever a caller stores here, possibly
     * null, is what both click handlers send.
     */
    var selectBean: ProductVip? = null

    override fun getMyViewBinding(): ViewPlayRechargeBinding {
        return ViewPlayRechargeBinding.inflate(inflater)
    }

    override fun initView() {}

    /**
     * Sends the checkBox state. vipRechargeBtn below does the same with checkBox1, so each button
     * reports its own checkbox.
     */
    fun setunlockNow(pos: Int, itemData: PlayChapterListBean, onClickListener: OnAppClickListener) {

        viewBindings.unlockNow.setOnClickListener {
            onClickListener.OnAppClickListener(selectBean, rechargeType, pos, itemData,viewBindings.checkBox.isChecked)
        }
    }

    fun vipRechargeBtn(pos: Int, itemData: PlayChapterListBean, onClickListener: OnAppClickListener) {

        viewBindings.vipRechargeBtn.setOnClickListener {
            LogUtils.errorInfo(">>>>>>>>>>>>>>>" + viewBindings.checkBox1.isChecked)
            onClickListener.OnAppClickListener(selectBean, rechargeType, pos, itemData,viewBindings.checkBox1.isChecked)

        }

    }

    /**
     * Balances are read from the cached user bean on each call and written to both panels' text
     * views before any null defaulting.
     */
    fun setRechargeStutus(itemData: PlayChapterListBean) {

        var my_gold = CacheUtil.getUserBean()?.data?.my_gold
        var my_gem = CacheUtil.getUserBean()?.data?.my_gem
        viewBindings.conins.text = itemData.price.toString()
        viewBindings.coins1.text = itemData.price.toString()

        viewBindings.balancecoins.text = my_gold.toString()
        viewBindings.bonus.text = my_gem.toString()
        viewBindings.balancecoins1.text = my_gold.toString()
        viewBindings.balancebonus1.text = my_gem.toString()
        if (my_gold == null) {
            my_gold = 0L
        }
        if (my_gem == null) {
            my_gem = 0L
        }
        // A null price is written back into itemData as 0, so the caller's item object is changed.
        if (itemData.price == null) {
            itemData.price = 0L
        }
        // For example, with gold 30 and gem 20 against a price of 45, 50 >= 45 shows layout2 and
        // its mask. Against a price of 60, the recharge layout1 is shown instead.
        if ((my_gold + my_gem) >= itemData.price!!) {
            viewBindings.layout1.visibility = View.GONE
            viewBindings.layout2.visibility = View.VISIBLE
            viewBindings.layoutqmask.visibility = View.VISIBLE
            viewBindings.layout1qmask.visibility = View.GONE

        } else {
            viewBindings.layout1.visibility = View.VISIBLE
            viewBindings.layout2.visibility = View.GONE
            viewBindings.layoutqmask.visibility = View.GONE
            viewBindings.layout1qmask.visibility = View.VISIBLE

        }
        // Runs last, so the language-pack labels replace whatever text those views held.
        setLanuageThemem()

    }

    fun setLanuageThemem() {
        // With no cached nav bean or language pack, every label keeps its current text.
        val languagefPackBean = CacheUtil.getNavBean()?.language_pack
        languagefPackBean?.let {
            viewBindings.price.text = it.price + ":  "
            viewBindings.price1.text = it.price + ":  "
            viewBindings.balance.text = it.balance + ":  "
            viewBindings.balance1.text = it.balance + ":  "
            viewBindings.unlockNow.text = it.unlock_now
            viewBindings.autounlock.text = it.auto_unlock_chapter
            viewBindings.autounlock1.text = it.auto_unlock_chapter
            viewBindings.title.text = it.top_up_read_all_stories
            viewBindings.Rechargeamount.text = it.recharge_amount
            viewBindings.vipRechargeBtn.text = it.pay_now
        }
    }

}
