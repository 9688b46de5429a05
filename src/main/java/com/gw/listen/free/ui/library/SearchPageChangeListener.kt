/*
 * Forwards ViewPager2 page events to a MagicIndicator so its tabs follow swipes. On selection it
 * also calls action with the new position and sets the pager's view id to the position plus one,
 * so page 0 gives id 1 and the id is never 0.
 */
package com.gw.listen.free.ui.library

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

internal class SearchPageChangeListener(
    private val indicator: MagicIndicator,
    private val action: (Int) -> Unit,
    private val viewPager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        indicator.onPageSelected(position)
        action.invoke(position)
        viewPager.id = position + 1
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        indicator.onPageScrollStateChanged(state)
    }
}
