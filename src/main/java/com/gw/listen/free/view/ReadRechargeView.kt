/*
 * Shows two lists of recharge tiers, a one-row horizontal VIP list and a two-column regular list,
 * and hands the chosen tier to a caller when a purchase button is tapped. initView fills both
 * lists from cached data, and a click in either list clears the other list's highlight, records
 * which list was used in rechargeType and stores the chosen ProductVip in selectBean. setunlockNow
 * and vipRechargeBtn attach click handlers that read selectBean, rechargeType and a checkbox only
 * when tapped, so the latest pick is what the caller gets. setLanuageThemem relabels the texts
 * from a cached language pack.
 */
package com.gw.listen.free.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.adapter.RechargeOptionsAdapter
import com.gw.listen.free.adapter.VipRechargeAdapter
import com.gw.listen.free.base.BaseView
import com.gw.listen.free.beans.BookChapterListBean
import com.gw.listen.free.beans.GetConfSucBean
import com.gw.listen.free.beans.LanguagefPackBean
import com.gw.listen.free.databinding.ViewReadRechargeBinding
import com.gw.listen.free.ui.mine.LoginActivity
import com.gw.listen.free.ui.mine.RechargeActivity
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.OnItemClickListener
import com.lib.common.util.LogUtils

import unnamed.OnAppClickListener
import unnamed.ProductVip

/**
 * The context is cast to Activity, so the view must be created with an Activity context; any other
 * context throws a ClassCastException here.
 */
class ReadRechargeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseView<ViewReadRechargeBinding>(context as Activity, attrs, defStyleAttr) {

    private var rechargeAdapter: RechargeOptionsAdapter? = null
    private var vipRechargeAdapter: VipRechargeAdapter? = null

    /**
     * Shared by both lists: it holds the index last picked in either list, and each click passes
     * the old value to the other list's changeDefult before overwriting it. For example, picking
     * regular item 3 and then VIP item 1 calls rechargeAdapter.changeDefult(3), then sets this to
     * 1.
     */
    private var selectorPosition: Int = 0
    var selectBean: ProductVip? = null

    // 0代表普通充值档位，1代表VIP充值档位
    private var rechargeType: Int = 0

    override fun getMyViewBinding(): ViewReadRechargeBinding {
        return ViewReadRechargeBinding.inflate(inflater)
    }

    override fun initView() {
        val vipDataList = CacheUtil.getVipRechargeBeanList()
        // With no cached VIP list the method stops here, so neither list, the recharge button nor
        // the checkboxes are set up, and selectBean stays null.
        if (vipDataList == null) {
            return
        }
        viewBindings.vipRecharge.layoutManager= GridLayoutManager(context, 1,RecyclerView.HORIZONTAL,false)
        vipRechargeAdapter = VipRechargeAdapter(context)
        viewBindings.vipRecharge.adapter = vipRechargeAdapter
        vipRechargeAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                rechargeType = 1
                rechargeAdapter?.changeDefult(selectorPosition)
                selectorPosition = position
                vipRechargeAdapter?.changeState(position)
                selectBean =  vipRechargeAdapter?.getSelectBean()
                Log.e("TAG", "onSingleTapUp: >>>>>>>>>>>>>>>>>>>>点击了充值档位>>" )
            }
        })
        vipRechargeAdapter!!.setData(vipDataList)

        val dataList = CacheUtil.getRechargeBeanList()
        // Cached index of the regular tier to preselect; it seeds selectorPosition, the adapter's
        // highlight and selectBean below.
        var is_selectP = CacheUtil.is_selectPOs()
        viewBindings.recharge.layoutManager= GridLayoutManager(context, 2)

        rechargeAdapter = RechargeOptionsAdapter(context)
        rechargeAdapter!!.isSubLeng = true
        viewBindings.recharge.adapter = rechargeAdapter
        rechargeAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                rechargeType = 0
                vipRechargeAdapter?.changeDefult(selectorPosition)
                selectorPosition = position
                rechargeAdapter?.changeState(position)
                selectBean = rechargeAdapter?.getSelectBean()
            }
        })

        selectorPosition = is_selectP
        if (rechargeAdapter != null) {
            rechargeAdapter!!.setData(dataList, is_selectP)
        }

        // The empty check stops an out-of-range read on an empty list, but a non-empty list still
        // needs the cached index to be below its size, or this lookup throws.
        if (dataList != null && dataList.isNotEmpty()) {
            selectBean = dataList!![selectorPosition]
        }

        viewBindings.gorecharge.setOnClickListener {
            // Users who are not logged in go to the login screen instead of the recharge screen.
            if (!CacheUtil.isLogin()) {
                context.startActivity(Intent(context, LoginActivity::class.java))
            } else {
                val intent =  Intent(context, RechargeActivity::class.java)
                context.startActivity(intent)
             }
        }

        // When auto-buy is already on, both auto-unlock rows are hidden, but the boxes are still
        // checked below, so the callbacks receive true.
        if (CacheUtil.getAutoBuy()){
            viewBindings.checkBoxLayout.visibility = View.GONE
            viewBindings.checkBoxLayout1.visibility = View.GONE
        }else{
            viewBindings.checkBoxLayout.visibility = View.VISIBLE
            viewBindings.checkBoxLayout1.visibility = View.VISIBLE
        }
        viewBindings.checkBox.isChecked = true
        viewBindings.checkBox1.isChecked = true

        viewBindings.checkBoxLayout.setOnClickListener{
            viewBindings.checkBox.isChecked= !viewBindings.checkBox.isChecked
        }

        viewBindings.checkBoxLayout1.setOnClickListener{
            viewBindings.checkBox1.isChecked= !viewBindings.checkBox1.isChecked
        }

    }

    /**
     * Each call replaces the button's listener; pos and itemData are fixed at call time, while the
     * selection and checkBox state are read at tap time.
     */
    fun setunlockNow(pos: Int,itemData : BookChapterListBean,onClickListener: OnAppClickListener){
        viewBindings.unlockNow.setOnClickListener {
            onClickListener.OnAppClickListener(selectBean,rechargeType,pos,itemData, viewBindings.checkBox.isChecked)
        }
    }

    /**
     * Same as setunlockNow, except that the flag passed on comes from checkBox1, the box in the
     * VIP section.
     */
    fun vipRechargeBtn(pos: Int,itemData : BookChapterListBean,onClickListener: OnAppClickListener){
        viewBindings.vipRechargeBtn.setOnClickListener {

            LogUtils.errorInfo(">>>>>>>>>>>>>>>"+viewBindings.checkBox1.isChecked)
            onClickListener.OnAppClickListener(selectBean,rechargeType,pos,itemData, viewBindings.checkBox1.isChecked)
        }
    }

    /**
     * Texts change only when both the nav bean and its language pack are cached; otherwise the
     * layout's existing texts stay. The price and balance labels get a colon and two spaces added
     * after them.
     */
    fun setLanuageThemem(){
        val navBean: GetConfSucBean? = CacheUtil.getNavBean()
        if (navBean!=null) {
            var language_pack: LanguagefPackBean? = navBean.language_pack
            if (language_pack!=null) {
                viewBindings.price.text = language_pack.price+":  "
                viewBindings.price1.text = language_pack.price+":  "
                viewBindings.balance.text = language_pack.balance+":  "
                viewBindings.balance1.text = language_pack.balance+":  "
                viewBindings.unlockNow.text = language_pack.unlock_now
                viewBindings.autounlock.text = language_pack.auto_unlock_chapter
                viewBindings.autounlock1.text = language_pack.auto_unlock_chapter
                viewBindings.title.text = language_pack.top_up_read_all_stories
                viewBindings.Rechargeamount.text = language_pack.recharge_amount
                viewBindings.vipRechargeBtn.text = language_pack.pay_now
            }
        }
    }

    fun setRechargeStutus(itemData : BookChapterListBean){

    }

}
