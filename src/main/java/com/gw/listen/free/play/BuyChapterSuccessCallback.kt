/*
 * Applies a successful chapter purchase. The adapter item at selectPos gets ad_lock 2 and the
 * returned video_url, the auto-buy flag is stored, and the cached user's gold and gem balances are
 * replaced by the returned ones. With auto_unlock 1 the activity reloads through loadData(true).
 * Otherwise the bound holder at selectPos is refreshed and playback is attached to it.
 */
package com.gw.listen.free.play

import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.GsonUtils
import unnamed.BuyCapterBean

class BuyChapterSuccessCallback(private val videoActivity: VideoActivity) :
    (BuyCapterBean) -> Unit {
    override fun invoke(it: BuyCapterBean) {
        videoActivity.mDatabind.loadViewChild.dimiss()
        // A non-200 code or null data leaves everything unchanged after dimiss.
        if (it.code == 200 && it.data != null) {
            val bean = videoActivity.adapter?.getItems()?.get(videoActivity.selectPos)
            bean?.ad_lock = 2
            bean?.video_url = it.data?.video_url
            CacheUtil.setAutoBuy(it.data?.auto_unlock == 1)
            val userBean = CacheUtil.getUserBean()
            val data = userBean?.data
            val myGold = it.data?.my_gold
            val myGem = it.data?.my_gem
            // Null returned balances overwrite the cached ones as null.
            data?.my_gold = myGold
            data?.my_gem = myGem
            CacheUtil.setUserJson(GsonUtils.toJson(userBean))
            // Resets user_history_crate to 0 on both branches below.
            videoActivity.user_history_crate = 0L
            if (it.data?.auto_unlock != null && it.data?.auto_unlock == 1) {
                val seriesId = it.data?.series_id
                val series = it.data?.series
                videoActivity.loadData(true)
            } else {
                // The ViewPager's first child is treated as its RecyclerView. If no holder is
                // bound at selectPos, nothing is refreshed or played.
                val mRecyclerView: RecyclerView? = videoActivity.viewPager?.getChildAt(0) as? RecyclerView
                val holder: VideoActivityAdapter.PlayViewHolder? = mRecyclerView?.findViewHolderForAdapterPosition(videoActivity.selectPos) as? VideoActivityAdapter.PlayViewHolder
                if (holder != null) {
                    // bean!! throws if the adapter or its item at selectPos was null.
                    holder.setUpdataRechargeStatus(videoActivity.selectPos, bean!!)
                    videoActivity.attachToPositionAndPlay(videoActivity.selectPos)
                }
            }
        }
    }


}
