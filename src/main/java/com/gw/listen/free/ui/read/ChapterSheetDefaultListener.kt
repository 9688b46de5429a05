/*
 * A click handler that only shows a fixed toast string.
 */
package com.gw.listen.free.ui.read

import com.gw.listen.free.utils.toast.AppToastUtils

import unnamed.OnAppClickListener

/**
 * 默认点击监听，仅弹出提示
 */
class ChapterSheetDefaultListener(): OnAppClickListener {
    override fun OnAppClickListener() {
        AppToastUtils.show("werjlwkr")
    }
}
