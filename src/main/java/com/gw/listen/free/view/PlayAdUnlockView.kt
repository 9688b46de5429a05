/*
 * Shows the locked-chapter panel for ad-based unlocking. setAdUnlockStutus sets the chapter title,
 * shows or hides the reward and VIP buttons from the ad config and cached switches, and picks a
 * message from how many locked chapters remain. The setter methods attach click handlers that pass
 * the chapter position and item to the supplied listener.
 */
package com.gw.listen.free.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.gw.listen.free.base.BaseView
import com.gw.listen.free.beans.AdconfigBean
import com.gw.listen.free.beans.PlayChapterListBean
import com.gw.listen.free.beans.PlayInfoBean
import com.gw.listen.free.databinding.ViewPlayAdUnlockBinding
import com.gw.listen.free.utils.CacheUtil

import unnamed.OnAppClickListener

class PlayAdUnlockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseView<ViewPlayAdUnlockBinding>(context, attrs, defStyleAttr) {
    override fun getMyViewBinding(): ViewPlayAdUnlockBinding {
        return ViewPlayAdUnlockBinding.inflate(inflater)
    }


    override fun initView() {

    }

    fun setunlockNow(items: List<PlayChapterListBean>,pos:Int,itemData: PlayChapterListBean,onClickListener: OnAppClickListener) {
        viewBindings.unlockNow.setOnClickListener {
            onClickListener.OnAppClickListener(pos, itemData)
        }
    }

    fun setunlockBack( onClickListener: OnClickListener){
        viewBindings.readBackUnlock?.setOnClickListener {
            onClickListener.onClick(viewBindings.readBackUnlock)
        }

    }

    fun setopenVip(items: List<PlayChapterListBean>,pos:Int,itemData: PlayChapterListBean,onClickListener: OnAppClickListener) {

        viewBindings.openVip.setOnClickListener {
            onClickListener.OnAppClickListener(pos, itemData)
        }
    }

    fun setAdUnlockStutus(items: List<PlayChapterListBean>,bean:PlayInfoBean?, position:Int,itemData: PlayChapterListBean,adconfig: AdconfigBean?){
        if (adconfig?.reward_switch==1){
            viewBindings.unlockNow.visibility=View.VISIBLE
        }else{
            viewBindings.unlockNow.visibility=View.GONE


        }
        if (CacheUtil.getRechargeSwitch() == 1) {
            viewBindings.openVip?.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the VIP button's space in the layout.
            viewBindings.openVip?.visibility = View.INVISIBLE

        }
        CacheUtil.getvip_textBean()?.let {
            // When a cached VIP text bean is present, it overrides the button label.
            viewBindings.openVip.text=it.button_vip_text

        }
        viewBindings.title.text=itemData.title
        val remaingUnlockNum= adconfig?.reward_unlock_num
        // 从当前位置起仍需广告解锁的章节数
        val isnotUnlock= items.drop(position).count { it.ad_lock == 1 }
        // adconfig and its reward_unlock_num must be non-null, or this throws. For example, if the
        // remaining items hold 3 ad-locked chapters and reward_unlock_num is 2, then 3 > 2 shows
        // reward_unlock_words; if reward_unlock_num is 3 or more, reward_unlock_words_remain is
        // shown.
        if (isnotUnlock >remaingUnlockNum!!){
            viewBindings.content.text=adconfig?.reward_unlock_words
        }else{
            viewBindings.content.text=adconfig?.reward_unlock_words_remain

        }



    }

}
