/*
 * Handles a recommendation response. It always calls dimiss first. Only when code is 200 does it
 * call initTag(false) and pass bean.data to the activity's recommend adapter, and that last step
 * is skipped when the adapter is null.
 */
package com.gw.listen.free.ui.library

import com.gw.listen.free.adapter.SearchRecommendListAdapter
import com.gw.listen.free.beans.NovelIInfoDataBeanList.NovelIInfoDataBeanList

internal class SearchRecommendHandler(
    private val activity: SearchActivity
) : (NovelIInfoDataBeanList) -> Unit {
    override fun invoke(bean: NovelIInfoDataBeanList) {
        activity.dimiss()
        if (bean.code == 200) {
            activity.initTag(false)
            val adapter: SearchRecommendListAdapter? = activity.recommendAdapter
            adapter?.setPages(bean.data)
        }
    }
}
