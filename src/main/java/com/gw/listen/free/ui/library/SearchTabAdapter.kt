/*
 * Supplies MagicIndicator tabs for a ViewPager2, with one TabTitleView4 per entry in tabs, in list
 * order. Tapping a title first sets the pager's current item and then calls action with that
 * index. The shared indicator is an AppIIndicator with its bitmap hidden and its mode set to 1.
 */
package com.gw.listen.free.ui.library

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.gw.listen.free.beans.TabListBean
import com.gw.listen.free.view.AppIIndicator
import com.gw.listen.free.view.TabTitleView4
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

internal class SearchTabAdapter(
    private val tabs: List<TabListBean>,
    private val viewPager: ViewPager2,
    private val action: (Int) -> Unit
) : CommonNavigatorAdapter() {
    override fun getCount(): Int = tabs.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val pager = TabTitleView4(context, tabs[index].title.toString(), 0)
        pager.setOnClickListener {
            viewPager.currentItem = index
            action.invoke(index)
        }
        return pager
    }

    override fun getIndicator(context: Context): IPagerIndicator = AppIIndicator(context).apply {
        setBitmapVisibilty(false)
        setMode(1)
    }
}
