@file:JvmName("NetworkApiKt")

package com.gw.listen.free.base.net

import kotlin.LazyThreadSafetyMode

/**
 * Created on first access and reused afterwards; concurrent first access builds it only once.
 */
val requestAddress: RequestAddress by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(RequestAddress::class.java, RequestAddress.HOST)
}
