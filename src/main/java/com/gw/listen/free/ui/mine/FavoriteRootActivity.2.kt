package com.gw.listen.free.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gw.listen.free.adapter.initHomeViewPager
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.TabListBean
import com.gw.listen.free.databinding.ActivityRootFavaritebookBinding
import com.gw.listen.free.ui.mine.viewmodel.RecentREADViewModel
import com.gw.listen.free.utils.CacheUtil

class FavoriteRootActivity :
    BaseActivity<RecentREADViewModel, ActivityRootFavaritebookBinding>() {
    private var tabTitles: List<TabListBean>? = null
    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        setToolBarVisible(true)
        toolbar?.setToobarTitle("收藏")
        toolbar!!.leftImgView.setOnClickListener {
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
        // Any exception, including a null tab list hitting the !! below, is swallowed and leaves
        // the pager without pages.
        try {


            tabTitles = CacheUtil.getTabTitleList();
            // With one tab or none, the indicator is hidden.
            if (tabTitles!!.size <= 1) {
                mDatabind.indicator.visibility = View.GONE;
            } else {
                mDatabind.indicator.visibility = View.VISIBLE;
            }
            if (tabTitles != null && tabTitles!!.isNotEmpty()) {
                fragments.clear()
                val count = tabTitles!!.size;
                // Types other than yss, dj and book add no fragment, so fragments may hold fewer
                // entries than tabTitles.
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
                    tabTitles!!
                );
                // Marks the first tab as selected on the indicator at startup.
                mDatabind.indicator.onPageSelected(0);
            }
        } catch (e: Exception) {

        }
    }

    override fun createObserver() {

    }

    override fun initListener() {

    }


}
