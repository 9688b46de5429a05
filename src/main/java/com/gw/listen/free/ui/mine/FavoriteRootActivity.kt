package com.gw.listen.free.ui.mine

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import com.gw.listen.free.beans.TabListBean
import com.gw.listen.free.utils.GlideUtil
import com.gw.listen.free.view.AppIIndicator
import com.gw.listen.free.view.CommonNavigatorApp
import com.gw.listen.free.view.TabTitleView4
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Attaches a scrolling tab navigator to this indicator and keeps it in step with viewPager both
 * ways.
 */
fun MagicIndicator.bindHomePagerNavigator(
    context: Context,
    viewPager: ViewPager2,
    mStringList: List<TabListBean> = ArrayList(),
    action: (Int) -> Unit = PageSelectionNoOp
) {
    // Keeps every page alive, so switching tabs doesn't recreate them.
    viewPager.offscreenPageLimit = mStringList.size
    val commonNavigator = CommonNavigatorApp(context)
    // Reselects the current tab after layout so the indicator lands on it.
    commonNavigator.isReselectWhenLayout = true
    commonNavigator.isAdjustMode = false
    // Posted because the title container exists only once the navigator is attached below.
    commonNavigator.post {
        commonNavigator.titleContainer?.isBaselineAligned = false
    }
    commonNavigator.setSpace(GlideUtil.UIUtils.dp2px(context, 4f))
    val adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return mStringList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val pager = TabTitleView4(context, mStringList[index].title.toString(), 0)
            pager.setOnClickListener {
                viewPager.currentItem = index
                // Also called here since selecting the page already shown fires no page-selected
                // callback.
                action.invoke(index)
            }
            return pager
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return AppIIndicator(context).apply {
                setBitmapVisibilty(false)
                setMode(1)
            }
        }

    }
    commonNavigator.adapter = adapter
    this.navigator = commonNavigator
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@bindHomePagerNavigator.onPageSelected(position)
            action.invoke(position)
            // Page 0 gives the pager view id 1.
            viewPager.id = position + 1
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@bindHomePagerNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            this@bindHomePagerNavigator.onPageScrollStateChanged(state)
        }
    })
}
