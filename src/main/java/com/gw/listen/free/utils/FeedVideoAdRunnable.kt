/*
 * Runs as a Runnable on a loaded feed ad. When the ad's mediation manager reports an express ad,
 * it attaches a render listener built by TTAdManager.getExpressAdInteractionListener from the same
 * isShow, container, listener and chapterId values, and then starts the render.
 */
package com.gw.listen.free.utils

import android.util.Log
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager

class FeedVideoAdRunnable(
    private val feedAd: TTFeedAd?, private val isShow: Boolean,
    private val container: ViewGroup?, private val listener: TTAdManager.PlayerListener,
    private val chapterId: String
) : Runnable {
    override fun run() {
        var mMediationManager: MediationNativeManager? = null
        if (feedAd != null) mMediationManager = feedAd.getMediationManager()


        // A null feedAd also ends here, because the manager stays null, so nothing is rendered.
        if (mMediationManager == null) {
            return
        }

        // Non-express ads fall through, with no listener attached and no render started.
        if (mMediationManager.isExpress()) {
            Log.e("TTAdManager", " loadFeedVideoAd 成功 feedAd=" + feedAd)
            if (feedAd != null)
                feedAd.setExpressRenderListener(
                    TTAdManager.getExpressAdInteractionListener(
                        isShow,
                        feedAd,
                        container,
                        listener,
                        chapterId
                    )
                )
            feedAd!!.render()
        }
    }
}
