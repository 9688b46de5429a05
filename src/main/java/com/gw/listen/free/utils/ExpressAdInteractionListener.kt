package com.gw.listen.free.utils

import android.view.View
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

/**
 * Render result of a chapter's feed ad: on success the ad view is kept in TTAdManager.feedAdMap
 * under chapterId (replacing an older one) and the listener hears onRenderSuccess(chapterId).
 */
class ExpressAdInteractionListener(
    private val listener: TTAdManager.PlayerListener,
    private val feedAd: TTFeedAd,
    private val chapterId: String
) : MediationExpressRenderListener {

    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
        val adView = feedAd.adView ?: view ?: return
        TTAdManager.feedAdMap[chapterId] = adView
        listener.onRenderSuccess(chapterId)
    }
}
