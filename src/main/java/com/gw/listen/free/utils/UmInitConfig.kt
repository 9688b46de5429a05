package com.gw.listen.free.utils

import android.content.Context
import com.umeng.commonsdk.UMConfigure

/**
 * Formal Umeng start after UMConfigure.preInit (AppApplication runs both once the privacy policy
 * is accepted), with the same app key and channel.
 */
class UmInitConfig {
    fun UMinit(context: Context) {
        UMConfigure.init(
            context,
            "YOUR_UMENG_APP_KEY",
            AppUtils.getChannelCode(context),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
    }
}
