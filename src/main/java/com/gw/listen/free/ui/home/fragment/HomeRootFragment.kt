/*
 * Builds the home screen as a tabbed pager of channel fragments from the navigation list that
 * CacheUtil holds. initView offsets the layout below the status bar and calls init, which makes
 * one fragment per nav item according to channel_type and binds the pager and its indicator.
 * initData uses a per-day check against a cached date string to reset a cached close flag once per
 * day. The fragments list is indexed by pager position, so scrollToPosition can reach the visible
 * HomeFragment. The lifecycle hooks for observers, lazy loading and events are left empty.
 */
package com.gw.listen.free.ui.home.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.gw.listen.free.adapter.bindHomePager
import com.gw.listen.free.adapter.initHomeViewPager
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.NavItem
import com.gw.listen.free.databinding.FragmentRootHomeBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.category.CategoryActivity
import com.gw.listen.free.ui.home.viewmodel.HomeViewModel
import com.gw.listen.free.ui.play.PlayHomeCategoryFragment
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.app.UIUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 首页数据
 */
class HomeRootFragment : BaseFragment<HomeViewModel, FragmentRootHomeBinding>() {

    /**
     * Loaded from CacheUtil in init; null or empty leads to the empty view and no tabs.
     */
    private var tabTitles: List<NavItem>? = ArrayList()

    /**
     * Holds the pager pages in tab order; the pager's current item is used as an index into it.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()

    override fun createObserver() {
    }

    override fun getViewBinding(): FragmentRootHomeBinding {
        return FragmentRootHomeBinding.inflate(inflater)
    }

    /**
     * Returns the current day as an eight-digit yyyyMMdd string in the device's default time zone,
     * used to compare days.
     */
    fun getFormatTimeByDay(): String {
        val time: Date = Date()
        val sdf = SimpleDateFormat("yyyyMMdd")
        return sdf.format(time)
    }


    /**
     * Has a side effect: on a new day it writes today's string back to the cache, so a second call
     * on the same day returns false. A null cached day never equals today's string, so the first
     * run counts as a new day.
     */
    fun isNewDay(): Boolean {
        val cacheDay: String? = CacheUtil.getCurrentDay()
        val isToDay: String = getFormatTimeByDay()
        val isNewDay = !TextUtils.equals(cacheDay, isToDay)
        if (isNewDay) {
            CacheUtil.setCurrentDay(isToDay)
        }
        return isNewDay
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Pushes the coordinator layout down by the status bar height, but only when its layout
        // params are FrameLayout.LayoutParams.
        val marginParams = mDatabind.coordinatorLayout.layoutParams
        if (marginParams != null) {
            val layoutParams = marginParams as? FrameLayout.LayoutParams
            if (layoutParams != null) {
                layoutParams.topMargin = UIUtils.getStatusBarHeight(mContext!!).toInt()
            }
        }
        init()
    }

    /**
     * Clears the cached close flag the first time this runs on each calendar day.
     */
    override fun initData() {
        if (isNewDay()) {
            CacheUtil.setClose(false)
        }
    }

    override fun initListener() {
        // Built once here and shared by the search bar and the category screen intent.
        val pageFr = PageEvent.filterStr("index", "list", "1")
        mDatabind.searchBar.search(pageFr)
        mDatabind.mycategory.setOnClickListener {
            val intent = Intent(context, CategoryActivity::class.java)
            intent.putExtra("page_fr", pageFr)
            startActivity(intent)
        }
    }


    /**
     * Maps channel_type 1, 2 and 3 to HomeFragment, PlayHomeCategoryFragment and BookFragment.
     * Items of any other type get no page.
     */
    fun init() {
        try {
            tabTitles = CacheUtil.getChannaleNavJson()
            if (tabTitles == null || tabTitles!!.isEmpty()) {
                mDatabind.loadView.showEmpty(false)
                return
            }
            mDatabind.loadView.dimiss()
            // Clearing first keeps pages from being appended twice if init runs again.
            fragments.clear()
            for (i in 0 until tabTitles!!.size) {
                val kind: NavItem = tabTitles!!.get(i)
                if (kind.channel_type == 1) {
                    fragments.add(
                        HomeFragment.newInstance(
                            kind.id, kind.channel_name
                        )
                    )
                } else if (kind.channel_type == 2) {
                    fragments.add(
                        PlayHomeCategoryFragment.newInstance(
                            kind.id, kind.channel_name
                        )
                    )
                } else if (kind.channel_type == 3) {
                    fragments.add(
                        BookFragment.newInstance(
                            kind.id, kind.channel_name
                        )
                    )
                }
            }

            mDatabind.viewPageHome.initHomeViewPager(
                this@HomeRootFragment,
                fragments
            )
            // The indicator gets the same type filter used to build pages, so tab titles line up
            // with pager positions; for example, a type-4 item is dropped from both.
            mDatabind.indicator.bindHomePager(
                mContext!!, mDatabind.viewPageHome, tabTitles!!.filter {
                    it.channel_type == 1 || it.channel_type == 2 || it.channel_type == 3
                }
            )

        } catch (e: Exception) {
            // Any exception during setup leaves the screen on the empty view.
            mDatabind.loadView.showEmpty(false)
        }

    }

    fun checkPlayAnimation(play: Boolean) {
        mDatabind.searchBar.checkPlayAnimation(play)
    }

    fun setSearchHitText(play: String) {
        mDatabind.searchBar.setSearchHitText(play)
    }

    fun scrollToPosition() {
        // Assumes fragments has an entry at the pager's current position; only HomeFragment pages
        // respond to scrolling.
        val item: Fragment = fragments.get(mDatabind.viewPageHome.currentItem)
        if (item is HomeFragment) {
            item.scrollToPosition()
        }
    }

    /**
     * Left empty, so no lazy-init work happens for this root fragment; each child page does its
     * own loading.
     */
    override fun judgeLazyInit() {
    }

    override fun lazyInit() {
    }

    override fun onEventBusMainThread(event: EventBusBean?) {
    }
}
