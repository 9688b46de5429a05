/*
 * After a remove-from-favorites reply, dimiss always runs. Only code 200 sets likeStatus to false,
 * updates the top view and shows a toast; other codes change nothing else.
 */
package com.gw.listen.free.ui.read

import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.utils.toast.AppToastUtils

/**
 * 取消收藏成功
 */
class LikeCancelSuccess(val readActivity: ReadActivity2) : (BaseBean) -> Unit {
    override fun invoke(it: BaseBean) {
        readActivity.dimiss()
        if (it.code == 200) {
            readActivity.likeStatus = false
            readActivity.readTopView?.setLikeStatus(false)
            AppToastUtils.show("取消收藏成功")

        }
    }
}
