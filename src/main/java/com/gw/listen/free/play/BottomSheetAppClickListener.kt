/*
 * Moves the video pager straight to the tapped position without animation, unless it is already
 * selected.
 */
package com.gw.listen.free.play

import unnamed.OnAppClickListener

class BottomSheetAppClickListener(private val activity: VideoActivity) : OnAppClickListener {
    override fun OnAppClickListener(pos: Int) {
        if (activity.selectPos == pos) return
        activity.viewPager?.setCurrentItem(pos, false)
    }
}
