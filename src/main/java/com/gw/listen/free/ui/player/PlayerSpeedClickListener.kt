/*
 * Applies a chosen playback speed. The label and the numeric value at that position are cached.
 * The player, if present, receives the speed read back from CacheUtil, and then checkPlaySeek
 * runs. Finally, the adapter highlights and redraws the row, and the speed dialog closes.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.adapter.PlayerSpeedAdapter
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.OnItemClickListener
import android.view.View

class PlayerSpeedClickListener(
    private val playerSpeedAdapter: PlayerSpeedAdapter,
    private val activity: AudioActivity
) : OnItemClickListener {

    override fun onItemClick(view: View?, position: Int) {
        CacheUtil.setSpeedStr(playerSpeedAdapter.pages[position])
        CacheUtil.setSpeed(playerSpeedAdapter.pagesNum[position].toFloat())
        activity.audioPlayer?.setPlaybackSpeed(CacheUtil.getSpeed())
        activity.checkPlaySeek()
        playerSpeedAdapter.changeState(position)
        playerSpeedAdapter.notifyDataSetChanged()
        activity.bottomDialog?.dismiss()
    }
}
