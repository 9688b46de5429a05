package com.gw.listen.free.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gw.listen.free.beans.NavItem
import com.gw.listen.free.beans.NavbarItem
import com.gw.listen.free.view.AppIIndicator
import com.gw.listen.free.view.CommonNavigatorApp
import com.gw.listen.free.view.TabTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Pages the given fragments, one page each, in list order; the fragments live in [fragment]'s
 * child fragment manager.
 */
fun ViewPager2.initHomeViewPager(fragment: Fragment, fragments: List<Fragment>) {
    adapter = FragmentListAdapter(fragment, fragments)
}

/** The same as the Fragment form, with the fragments in the activity's fragment manager. */
fun ViewPager2.initHomeViewPager(activity: FragmentActivity, fragments: List<Fragment>) {
    adapter = FragmentListAdapter(activity, fragments)
}

/** The detail pages' pager (catalogue, recommendations). */
fun ViewPager2.initHomeViewPager2(activity: FragmentActivity, fragments: List<Fragment>) {
    initHomeViewPager(activity, fragments)
}

/**
 * The main screen's bottom-tab pager: the page for each navbar entry is the one
 * MainFragmentPagerAdapter gives its id ("index", "bookshelf", "rank", "my"; a blank page otherwise).
 */
fun initMain(viewPager: ViewPager2, activity: FragmentActivity, tabTitles: List<NavbarItem>?) {
    val pages = MainFragmentPagerAdapter(activity.supportFragmentManager, tabTitles)
    viewPager.adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = pages.count

        override fun createFragment(position: Int): Fragment = pages.getItem(position)
    }
}

/** The home channel tabs: one title per channel (channel_name), kept in step with [viewPager]. */
fun MagicIndicator.bindHomePager(context: Context, viewPager: ViewPager2, tabTitles: List<NavItem>) {
    bindTitles(context, viewPager, tabTitles.map { it.channel_name })
}

/** The detail page tabs (catalogue, recommendations), kept in step with [viewPager]. */
fun MagicIndicator.bindHomePager2(context: Context, viewPager: ViewPager2, titles: List<String>) {
    bindTitles(context, viewPager, titles)
}

private fun MagicIndicator.bindTitles(context: Context, viewPager: ViewPager2, titles: List<String>) {
    val commonNavigator = CommonNavigatorApp(context)
    commonNavigator.isAdjustMode = false
    commonNavigator.isReselectWhenLayout = true
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val title = TabTitleView(context, titles[index])
            title.setOnClickListener { viewPager.currentItem = index }
            return title
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return AppIIndicator(context).apply {
                setBitmapVisibilty(false)
                mode = LinePagerIndicator.MODE_WRAP_CONTENT
            }
        }
    }
    this.navigator = commonNavigator
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@bindTitles.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bindTitles.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@bindTitles.onPageScrollStateChanged(state)
        }
    })
}

/** Hands out the given fragments as pages. */
private class FragmentListAdapter : FragmentStateAdapter {
    private val fragments: List<Fragment>

    constructor(fragment: Fragment, fragments: List<Fragment>) : super(fragment) {
        this.fragments = fragments
    }

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : super(activity) {
        this.fragments = fragments
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
