/*
 * After an add-to-favorites reply, dimiss always runs. Only code 200 sets likeStatus to true,
 * updates the top view and shows a toast; other codes change nothing else.
 */
package com.gw.listen.free.ui.read

import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.utils.toast.AppToastUtils

/**
 * 添加收藏成功
 */
class LikeAddSuccess( val readActivity: ReadActivity2) : (BaseBean) -> Unit {
    override fun invoke(it: BaseBean) {
        readActivity.dimiss()
        if (it.code == 200) {
            readActivity.likeStatus = true
            readActivity.readTopView?.setLikeStatus(true)
            AppToastUtils.show("添加收藏成功")
        }
    }
}
