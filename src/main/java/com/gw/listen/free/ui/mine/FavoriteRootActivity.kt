/*
 * Shows the favorites screen as a tabbed pager. initIndicator reads the cached tab list, builds
 * one fragment per recognised tab type and installs them with initHomeViewPager.
 * bindHomePagerNavigator then links a MagicIndicator to the ViewPager2 in both directions: tapping
 * a title sets the pager's current item, and the pager's callbacks forward selection, scrolling
 * and scroll state back to the indicator.
 */
package com.gw.listen.free.ui.mine

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.gw.listen.free.adapter.initHomeViewPager
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.TabListBean
import com.gw.listen.free.databinding.ActivityRootFavaritebookBinding
import com.gw.listen.free.ui.mine.viewmodel.RecentREADViewModel
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.GlideUtil
import com.gw.listen.free.view.AppIIndicator
import com.gw.listen.free.view.CommonNavigatorApp
import com.gw.listen.free.view.TabTitleView4
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Titles come from mStringList in order, so the list must match the pager's pages one to one.
 * action runs on a title tap and again from onPageSelected when the page changes, so one tap may
 * call it twice.
 */
fun MagicIndicator.bindHomePagerNavigator(
    context: Context,
    viewPager: ViewPager2,
    mStringList: List<TabListBean> = ArrayList(),
    action: (Int) -> Unit = PageSelectionNoOp
) {
    // Keeps every tab's page alive offscreen instead of recreating it on each swipe.
    viewPager.offscreenPageLimit = mStringList.size
    val commonNavigator = CommonNavigatorApp(context)
    commonNavigator.isReselectWhenLayout = true
    commonNavigator.isAdjustMode = false
    // Deferred with post so it runs on a later pass of the message queue, and titleContainer is
    // accessed null-safely.
    commonNavigator.post {
        commonNavigator.titleContainer?.isBaselineAligned = false
    }
    // 4 dp between titles, converted to pixels for the screen density.
    commonNavigator.setSpace(GlideUtil.UIUtils.dp2px(context, 4f))
    val adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return mStringList.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val pager = TabTitleView4(context, mStringList[index].title.toString(), 0)
            pager.setOnClickListener {
                viewPager.currentItem = index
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
    // Page events are forwarded to the indicator so its highlight follows swipes as well as taps.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@bindHomePagerNavigator.onPageSelected(position)
            action.invoke(position)
            // The view id becomes the page index plus one; for example, selecting page 2 sets id
            // 3.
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

class FavoriteRootActivity :
    BaseActivity<RecentREADViewModel, ActivityRootFavaritebookBinding>() {
    /**
     * Filled from CacheUtil in initIndicator and null until then.
     */
    private var tabTitles: List<TabListBean>? = null
    /**
     * The pager's pages are rebuilt on each initIndicator call and cleared first, so repeated
     * calls do not append duplicates.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        setToolBarVisible(true)
        toolbar?.setToobarTitle("收藏")
        // toolbar!! throws if no toolbar exists; otherwise the left image closes the screen.
        toolbar!!.getLeftImgView().setOnClickListener {
            finish()

        }
        initIndicator()
    }

    override fun getViewBinding(): ActivityRootFavaritebookBinding {
        return ActivityRootFavaritebookBinding.inflate(inflater)
    }

    override fun initData() {

    }

    fun initIndicator() {
        // Any exception, including a null tab list hitting the !! below, is logged and leaves
        // the pager without pages.
        try {


            tabTitles = CacheUtil.getTabTitleList();
            // The indicator is hidden for zero or one cached tab, and this is decided on the
            // unfiltered list.
            if (tabTitles!!.size <= 1) {
                mDatabind.indicator.visibility = View.GONE;
            } else {
                mDatabind.indicator.visibility = View.VISIBLE;
            }
            if (tabTitles != null && tabTitles!!.isNotEmpty()) {
                fragments.clear()
                val count = tabTitles!!.size;
                // Types other than yss, dj and book add no fragment. The title filter below keeps
                // the same three types, so titles and pages line up: for example, [yss, other,
                // book] gives two pages titled yss and book.
                for (i in 0 until count) {
                    var bean: TabListBean = tabTitles!![i];
                    val type = bean.type;
                    if ("yss".equals(type)) {
                        fragments.add(FarivateFragment.newInstance(""));
                    } else if ("dj".equals(type)) {
                        fragments.add(ShouCangPlayFragment.newInstance(""));
                    } else if ("book".equals(type)) {
                        fragments.add(FavoriteBookFragment.newInstance());
                    }
                }

                mDatabind.viewPageHome.initHomeViewPager(this, fragments)
                mDatabind.indicator.bindHomePagerNavigator(
                    this,
                    mDatabind.viewPageHome,
                    tabTitles!!.filter { "yss".equals(it.type) || "dj".equals(it.type) || "book".equals(it.type) }
                );
                // Marks the first title as selected so the indicator matches the pager's initial
                // page 0.
                mDatabind.indicator.onPageSelected(0);
            }
        } catch (e: Exception) {
            Log.e("FavoriteRootActivity", "initIndicator failed", e)
        }
    }

    override fun createObserver() {

    }

    override fun initListener() {

    }


}
