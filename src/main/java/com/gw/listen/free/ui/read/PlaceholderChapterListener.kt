/*
 * Click listener whose only action is to show a fixed toast message.
 */
package com.gw.listen.free.ui.read

import com.gw.listen.free.utils.toast.AppToastUtils

import unnamed.OnAppClickListener

class PlaceholderChapterListener : OnAppClickListener {


    override fun OnAppClickListener() {
        AppToastUtils.show("werjlwkr")
    }
}
