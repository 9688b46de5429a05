@file:JvmName("NetworkApiKt")

package com.gw.listen.free.base.net

import com.gw.listen.free.utils.CacheUtil
import kotlin.LazyThreadSafetyMode

/**
 * Created on first access and reused afterwards; concurrent first access builds it only once.
 * The host is the one saved by the developer settings (CacheUtil.setUrl) when there is one, else
 * RequestAddress.HOST.
 */
@get:JvmName("requestAddress")
val requestAddress: RequestAddress by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(RequestAddress::class.java, CacheUtil.getUrl().ifEmpty { RequestAddress.HOST })
}

/** The function form some view models call. */
fun getRequestAddress(): RequestAddress = requestAddress
