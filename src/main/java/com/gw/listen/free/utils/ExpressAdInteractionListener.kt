package com.gw.listen.free.utils

import android.view.View
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.lib.common.util.LogUtils

/**
 * Render result of a chapter's feed ad: on success the ad view is kept in TTAdManager.feedAdMap
 * under chapterId (replacing an older one) and the listener hears onRenderSuccess(chapterId);
 * on failure it hears dismiss(-1).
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

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        LogUtils.debugInfo("TTAdManager", ">>>>>>>feed onRenderFail: $code:$msg")
        listener.dismiss(-1, null)
    }

    override fun onAdClick() {
        listener.adClick(null)
    }

    override fun onAdShow() {
    }
}
