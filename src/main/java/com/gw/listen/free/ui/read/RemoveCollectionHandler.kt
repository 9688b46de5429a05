/*
 * Dismisses the dialog on any reply; only code 200 clears the liked flag in the activity state and
 * the top bar, then shows a toast.
 */
package com.gw.listen.free.ui.read

import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.utils.toast.AppToastUtils

class RemoveCollectionHandler(
    private val activity: ReadActivity
) : (BaseBean) -> Unit {
    override fun invoke(it: BaseBean) {
        activity.dimiss()
        if (it.code == 200){
            activity.likeStatus = false
            activity.readTopView?.setLikeStatus(false)
            AppToastUtils.show("取消收藏成功")
        }
    }
}
