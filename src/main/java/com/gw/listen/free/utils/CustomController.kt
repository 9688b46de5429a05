package com.gw.listen.free.utils

import com.bytedance.sdk.openadsdk.TTCustomController

/**
 * The ad SDK's privacy controller; the SDK's defaults decide which device data it may read.
 */
class CustomController : TTCustomController()
