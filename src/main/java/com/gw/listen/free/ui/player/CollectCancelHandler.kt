/*
 * Calls dimiss, then on code 200 sets user_collect_status to 0. It shows the icon that matches the
 * status and posts it on the default EventBus under "user_collect_status" for any subscriber.
 */
package com.gw.listen.free.ui.player

import com.gw.listen.free.R
import com.gw.listen.free.beans.BaseBean
import com.gw.listen.free.beans.EventBusBean
import org.greenrobot.eventbus.EventBus

/**
 * 取消收藏成功处理器
 */
class CollectCancelHandler(private val activity: PlayActivity) : (BaseBean) -> Unit {
    override fun invoke(it: BaseBean) {
        activity.dimiss()
        // Any code other than 200 leaves the status and the icon as they were.
        if (it.code == 200) {
            activity.user_collect_status = 0
            if (activity.user_collect_status == 1) {
                activity.mDatabind.shoucang.setImageResource(R.drawable.ic_play_shoucang1)
            } else {
                activity.mDatabind.shoucang.setImageResource(R.drawable.ic_play_shoucang)
            }
            EventBus.getDefault().post(EventBusBean("user_collect_status", activity.user_collect_status))
        }
    }
}
