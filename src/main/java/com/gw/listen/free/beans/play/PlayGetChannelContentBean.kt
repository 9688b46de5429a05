/*
 * Extends BaseBean with a list of PlayDataListBean modules; as a plain class it has no generated
 * equals, hashCode or copy.
 */
package com.gw.listen.free.beans.play

import com.gw.listen.free.beans.BaseBean

class PlayGetChannelContentBean(
    val data: List<PlayDataListBean>
) : BaseBean()
