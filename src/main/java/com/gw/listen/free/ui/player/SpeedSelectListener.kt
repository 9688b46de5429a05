/*
 * Applies a speed picked in the speed dialog: it stores the label and the number in CacheUtil,
 * gives the stored speed to the player, then refreshes the list and closes the dialog.
 */
package com.gw.listen.free.ui.player

import android.view.View
import com.gw.listen.free.adapter.PlayerSpeedAdapter
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.OnItemClickListener

class SpeedSelectListener(
    private val playerSpeedAdapter: PlayerSpeedAdapter,
    private val activity: PlayActivity
) : OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        // position must be a valid index into both pages and pagesNum.
        CacheUtil.setSpeedStr(playerSpeedAdapter.pages[position])
        CacheUtil.setSpeed(playerSpeedAdapter.pagesNum[position].toFloat())
        // The speed is read back from CacheUtil rather than the adapter, so the player gets
        // exactly what was stored.
        activity.audioPlayer?.setPlaybackSpeed(CacheUtil.getSpeed())
        activity.checkPlaySeek()
        playerSpeedAdapter.changeState(position)
        playerSpeedAdapter.notifyDataSetChanged() // 通知数据变化
        // 关闭弹窗
        activity.bottomDialog?.dismiss()
    }
}
