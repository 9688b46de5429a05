/*
 * On any AppException, closes both the play-dialog load view and the activity's loading view.
 */
package com.gw.listen.free.ui.player

import com.lib.common.network.exception.AppException

class RewardAdOrderError(private val activity: AudioActivity) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        activity.getPlaydialogLoadView()?.dimiss()
        activity.dimiss()
    }
}
