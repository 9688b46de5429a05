/*
 * Shows a ranking screen with a row of category tabs, a list of rank types, a row of cycle labels
 * and a paged book list. lazyInit asks for the categories, and the category observer builds the
 * tabs, takes the first class_id and starts the first book load. loadData sends class_id,
 * ranking_type, ranking_cycle and the page to GetRanking2NovelList, and the bookListBean observer
 * passes the results to RefreshHelper. A tab click, a rank-type click or a label change each
 * updates one of those three fields and reloads from page 1. setLanuageThemem must run before
 * rankRv gets its adapter, because it is what creates rankdapter.
 */
package com.gw.listen.free.ui.home.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.RankBean
import com.gw.listen.free.databinding.FragmentCategoryBinding
import com.gw.listen.free.ui.home.viewmodel.HomeViewModel
import com.gw.listen.free.ui.library.SearchActivity
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LanguageUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.OnItemClickListener
import com.gw.listen.free.utils.RefreshHelper
import com.gw.listen.free.utils.app.UIUtils
import com.gw.listen.free.view.AppIIndicator
import com.gw.listen.free.view.CommonNavigatorApp
import com.gw.listen.free.view.TabTitleView1

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import unnamed.RankItemsAdapter
import unnamed.Rankdapter

class RankFragment : BaseFragment<HomeViewModel, FragmentCategoryBinding>() {

    /**
     * Assigned in initView, and loadData and the book observer read it, so neither may run before
     * initView.
     */
    lateinit var refreshHelper: RefreshHelper<BookInfoBean>

    override fun lazyInit() {
        mDatabind.loadViewChild.showLoading(true)
        mViewModel.GetAllClass()
    }

    /**
     * setLanuageThemem replaces rankdapter with a new instance, so the adapter is attached again
     * and initListener runs again to give the new adapter its click listener. A null event gives a
     * null action, which does not equal the string, so it is ignored.
     */
    override fun onEventBusMainThread(event: EventBusBean?) {
        if (event?.action.equals("updata-language-Success")) {
            setLanuageThemem()
            mDatabind.rankRv.adapter = rankdapter
            initListener()
            LanguageUtils.switchLanuage(mContext as Activity)
        }
    }

    /**
     * Rank types with ids "read" and "pay", filled by setLanuageThemem.
     */
    private val rankEnItems = mutableListOf<RankBean>()
    /**
     * Ranking cycles with ids "week" and "month", also filled by setLanuageThemem.
     */
    private val weekItems = mutableListOf<RankBean>()

    /**
     * Each title comes from the cached language pack, with an English default for any entry that
     * is null or empty. For example, weekly="Semana" with monthly empty gives Semana/week and
     * month/month.
     */
    fun setLanuageThemem() {
        CacheUtil.getNavBean().let { bean ->
            weekItems.clear()
            rankEnItems.clear()
            if (bean != null) {
                bean.language_pack?.let {

                    if (!it.rank_tips.isNullOrEmpty())
                        mDatabind.rankTips.text = it.rank_tips

                    if (it.weekly.isNullOrEmpty())
                        weekItems.add(RankBean("Weekly", "week"))
                    else
                        weekItems.add(RankBean(it.weekly.toString(), "week"))

                    if (it.monthly.isNullOrEmpty())
                        weekItems.add(RankBean("month", "month"))
                    else
                        weekItems.add(RankBean(it.monthly.toString(), "month"))


                    if (it.best_sellers.isNullOrEmpty())
                        rankEnItems.add(RankBean("Best Sellers", "read"))
                    else
                        rankEnItems.add(RankBean(it.best_sellers.toString(), "read"))

                    if (it.new_popular.isNullOrEmpty())
                        rankEnItems.add(RankBean("Popular", "pay"))
                    else
                        rankEnItems.add(RankBean(it.new_popular.toString(), "pay"))

                }
            }
        }
        // Both lists are still empty only when the cached bean or its language_pack is null.
        // Otherwise each list already has two entries, so after these checks both have exactly two
        // and index 0 below is always present.
        if (weekItems.isEmpty()) {
            weekItems.add(RankBean("Weekly", "week"))
            weekItems.add(RankBean("month", "month"))
        }
        if (rankEnItems.isEmpty()) {
            rankEnItems.add(RankBean("Best Sellers", "read"))
            rankEnItems.add(RankBean("Popular", "pay"))
        }

        rankdapter = Rankdapter(mContext as Context, rankEnItems)
        // Resets the query to the first type and first cycle, so a language switch drops the
        // user's earlier choice in both.
        ranking_type = rankEnItems[0].id
        ranking_cycle = weekItems[0].id
        // A null label item is shown as an empty string.
        mDatabind.labelTop.setLabels(weekItems) { _, _, data ->
            if (data != null) data.title else ""
        }
        mDatabind.labelTop.setSelects(0)
    }

    private var rankItemsAdapter: RankItemsAdapter? = null

    private var rankdapter: Rankdapter? = null
    override fun getViewBinding(): FragmentCategoryBinding =
        FragmentCategoryBinding.inflate(inflater)

    /**
     * Stays empty until the category response sets it from the first tab.
     */
    var class_id = ""

    private var ranking_type = ""

    private var ranking_cycle = ""

    override fun createObserver() {
        mViewModel.bookListBean.observe(this) {
            HttpUtils.parseState(it, {
                dimiss()
                // Any code other than 200 is treated as an error, even when parseState reports
                // success.
                if (it.code != 200) {
                    showError()
                    mDatabind.loadViewChild.showError()
                } else {
                    // Empty data on page 1 clears the list and shows the empty view. On a later
                    // page it falls through, and the empty list, being under 10 items, ends
                    // paging.
                    if (it.data.isNullOrEmpty()) {
                        if (refreshHelper.page == 1) {
                            refreshHelper.updateUI(it.data.orEmpty().toMutableList(), false)
                            mDatabind.loadViewChild.showEmpty()
                            return@parseState
                        }
                    }
                    mDatabind.loadViewChild.dimiss()
                    val list = it.data.orEmpty().toMutableList()
                    // A page of 10 is assumed. For example, 7 items set hasMoreData to false, and
                    // 10 items set it to true even if the next page then comes back empty.
                    if (list.size < 10)
                        refreshHelper.updateUI(list, false)
                    else {
                        refreshHelper.updateUI(list, hasMoreData = true)
                    }
                }
            }, {
                mDatabind.loadViewChild.showError()
                showError()
            })
        }

        // Builds the category tabs from the response, then selects tab 0 and loads its ranking. An
        // error code or a failure shows the error view.
        mViewModel.CategoryChannaleBean.observe(this) {
            HttpUtils.parseState(it, {
                mDatabind.loadViewChild.dimiss()
                if (it.code != 200) {
                    mDatabind.loadViewChild.showError()
                    showError()
                } else {
                    if (it.data.isNullOrEmpty()) {
                        mDatabind.loadViewChild.showEmpty()
                        showEmpty()
                        return@parseState
                    }
                    val tabList = it.data
                    val commonNavigator = CommonNavigatorApp(requireContext())
                    commonNavigator.isReselectWhenLayout = true
                    commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
                        override fun getCount(): Int {
                            // tabList cannot be null or empty here, because the isNullOrEmpty
                            // check above returns first.
                            return tabList!!.size
                        }

                        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                            val tabTitleView1 =
                                TabTitleView1(context, tabList!![index].class_name)
                            tabTitleView1.setOnClickListener {
                                // Moves the indicator highlight to the clicked tab itself, before
                                // switching class_id and reloading page 1.
                                mDatabind.indicator.onPageSelected(index)
                                class_id = tabList[index].class_id
                                mDatabind.loadViewChild.showLoading()
                                loadData(true)
                            }
                            return tabTitleView1
                        }

                        override fun getIndicator(context: Context): IPagerIndicator {
                            val indicator = AppIIndicator(context)
                            // Sizes are given in dp and turned into pixels. The negative yOffset
                            // lifts the indicator by 22dp.
                            indicator.mode = 2
                            indicator.lineWidth = UIUtils.dp2px(context, 36f).toFloat()
                            indicator.lineHeight = UIUtils.dp2px(context, 32f).toFloat()
                            indicator.yOffset = UIUtils.dp2px(context, -22f).toFloat()
                            return indicator
                        }
                    })

                    mDatabind.indicator.navigator = commonNavigator
                    class_id = tabList!![0].class_id
                    mDatabind.indicator.onPageSelected(0)
                    loadData(true)
                }
            }, {
                mDatabind.loadViewChild.showError()
                showError()
            })
        }
    }


    private var heightParam: String = ""
    override fun initView(savedInstanceState: Bundle?) {
        setLanuageThemem()
        // A non-empty heightParam argument hides the search entry. A missing argument reads as "",
        // which leaves it visible.
        heightParam = arguments?.getString("heightParam", "") ?: ""
        if (heightParam.isNotEmpty()) {
            mDatabind.search.visibility = View.GONE
        } else {
            mDatabind.search.visibility = View.VISIBLE
        }



        mDatabind.rankRv.layoutManager = LinearLayoutManager(context)
        // rankdapter was created by setLanuageThemem at the start of initView.
        mDatabind.rankRv.adapter = rankdapter

        // Shares the items list, so RankItemsAdapter and RefreshHelper work on the same backing
        // data.
        rankItemsAdapter =
            RankItemsAdapter(
                mContext as Context,
                items
            )
        mDatabind.itemsRv.layoutManager = LinearLayoutManager(context)
        mDatabind.itemsRv.adapter = rankItemsAdapter

        // Page 1 from the helper means a refresh. Any other page calls loadData(false), which
        // keeps the helper's current page.
        refreshHelper = RefreshHelper(
            mContext as Context,
            mDatabind.itemsRv,
            mDatabind.SmartRefreshLayout,
            rankItemsAdapter as MultiTypeAdapter<BookInfoBean>
        ) { page, _ ->
            loadData(page == 1)
        }
    }

    private fun loadData(isRefresh: Boolean) {
        // A refresh resets the page to 1. Otherwise the request sends whatever page refreshHelper
        // holds at that moment.
        if (isRefresh) refreshHelper.page = 1
        mViewModel.GetRanking2NovelList(
            class_id,
            ranking_type,
            ranking_cycle,
            refreshHelper.page
        )
    }


    override fun initListener() {
        // Only a selection changes the cycle. A deselect event is ignored.
        mDatabind.labelTop.setOnLabelSelectChangeListener { _, _, isSelect, position ->
            if (isSelect) {
                ranking_cycle = weekItems[position].id
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        }
        // The retry button reloads page 1 whatever the viewType.
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })

        mDatabind.search.setOnClickListener {
            startActivity(Intent(context, SearchActivity::class.java))
        }

        // Registered on the current rankdapter only, and skipped if it is null. That is why a
        // language switch must call initListener again after it replaces the adapter.
        rankdapter?.setOnItemClickListener1(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
            }

            override fun onItemClick(view: View?, position: Int, data: Any?) {
                val cycle = data as RankBean
                // Marks the tapped rank type as selected and redraws the whole list before
                // reloading with its id.
                rankdapter!!.selectTagPos = position
                rankdapter!!.notifyDataSetChanged()

                ranking_type = cycle.id
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })
    }

    /**
     * The backing list for the book adapter, set up when the fragment is constructed, so it
     * already exists by the time initView passes it on.
     */
    private val items = mutableListOf<BookInfoBean>()
    override fun initData() {

    }

    fun setHeight() {

    }
}
