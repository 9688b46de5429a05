package com.gw.listen.free.utils.toast

import android.widget.Toast

/**
 * Toast 显示异常回调监听
 */
interface BadTokenListener {

    /**
     * 当Toast发生异常时回调
     * @param toast
     */
    fun onBadTokenCaught(toast: Toast)
}
