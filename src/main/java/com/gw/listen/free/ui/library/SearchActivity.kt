/*
 * Runs a search screen with two states. One is a history state that shows past search terms as
 * tags and a popular list. The other is a results state that pages between audio, video and book
 * fragments, picked from the cached tab types. initView reads the intent extras, builds the result
 * fragments and the history tags, and focuses the search box; initData asks the view model for
 * popular items unless in play mode, and createObserver routes that response to handlers. A
 * search, typed or picked from a tag, rewrites the stored history and hands the term to every
 * result fragment, loading only the visible one. setTopLayoutTheme switches the state, called from
 * the event-bus message, the clear button and the back key.
 */
package com.gw.listen.free.ui.library

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gw.listen.free.R
import com.gw.listen.free.adapter.initHomeViewPager
import com.gw.listen.free.adapter.SearchRecommendListAdapter
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.TabListBean
import com.gw.listen.free.databinding.ActivityHomeSearchBinding
import com.gw.listen.free.db.HistoryExpertSeekDAO
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.library.viewmodel.SearchActivityViewModel
import com.gw.listen.free.ui.player.AudioDetailActivity
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.GlideUtil
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.OnItemClickListener
import com.gw.listen.free.utils.StringUtils
import com.gw.listen.free.utils.TagCloudView
import com.gw.listen.free.view.CommonNavigatorApp
import com.lib.common.util.LogUtils
import java.util.Collections
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class SearchActivity : BaseActivity<SearchActivityViewModel, ActivityHomeSearchBinding>(), View.OnClickListener {
    /**
     * Search history in the DAO's order. The tag cloud shows it reversed, so a tag position maps
     * to this list reversed. It is null until initView loads it, and setTopLayoutTheme and onClick
     * dereference it with !!.
     */
    private var hisData: MutableList<String>? = null

    /**
     * Comes from the isPlayMode extra. When true, no popular list is fetched and no recommendation
     * adapter is attached, and the flag is passed to each result fragment at creation.
     */
    private var isVideoMode = false
    /**
     * Cached tabs filtered to the types yss, dj and book. Their order fixes the pager order, and
     * their count decides whether the indicator is shown.
     */
    private var tabTitles: List<TabListBean>? = null

    internal var recommendAdapter: SearchRecommendListAdapter? = null
    /**
     * Tag passed to the result fragments. initView replaces it with an empty string, not index,
     * when the extra is missing.
     */
    private var pageFr: String = "index"
    /**
     * Filled by initIndicator in tab order, so a pager index is also a tab index; goSeach walks
     * this list to hand out the search term.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun onEventBusMainThread(messageEvent: EventBusBean?) {
        if (messageEvent?.action == "search_fragment_result") {
            // Both branches switch to the results layout, so the objectType value does not change
            // what is shown; only the search_fragment_result action matters.
            if ("200"==messageEvent!!.objectType){

                setTopLayoutTheme(true)
            }else{
                setTopLayoutTheme(true)
            }
        }
    }

    /**
     * Order matters here. The extras must be read before initIndicator because the fragments
     * receive isVideoMode and pageFr when created, and hisData must be loaded before initTag,
     * whose setTopLayoutTheme(false) call dereferences it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        isVideoMode = intent.getBooleanExtra("isPlayMode", false)
        pageFr = intent?.getStringExtra("page_fr") ?: ""
        setLanguageTheme()
        initIndicator()
        mDatabind.imgQingchu.setOnClickListener(this)
        hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this)
        initTag(false)
        mDatabind.tvSearch.isFocusable = true
        mDatabind.tvSearch.isFocusableInTouchMode = true
        mDatabind.tvSearch.requestFocus()
        // Shows the soft keyboard 500 ms later for the field that was just given focus.
        mDatabind.tvSearch.postDelayed({
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mDatabind.tvSearch, 0)
        }, 500)
        setRecommendAdapter(mDatabind.recoomendRv)
    }

    /**
     * true selects the results state and false the history state. In the results state the
     * indicator needs at least two tabs: a single book tab hides it. In the history state the
     * pager becomes INVISIBLE, and onKeyDown treats a VISIBLE pager as the results state. The
     * history tags are shown and rebuilt only when hisData has entries.
     */
    fun setTopLayoutTheme(isSearch:Boolean){
        if (isSearch){
            mDatabind.tagLayout.visibility = View.GONE
            mDatabind.scroollView.visibility=View.GONE
            if (tabTitles!!.size <=1){
                mDatabind.indicator.visibility=View.GONE
            }else{
                mDatabind.indicator.visibility=View.VISIBLE
            }
            mDatabind.viewPageHome.visibility=View.VISIBLE

        }else{
            mDatabind.scroollView.visibility=View.VISIBLE
            mDatabind.indicator.visibility=View.GONE
            mDatabind.viewPageHome.visibility=View.INVISIBLE
            if (hisData!!.size==0){
                mDatabind.tagLayout.visibility=View.GONE
            }else{
                mDatabind.tagLayout.visibility=View.VISIBLE
                showTagListExpand(hisData,mDatabind.cllTagList)
            }
        }
    }

    /**
     * Also runs as the retry action of the load view's refresh listener. In play mode nothing is
     * requested and no loading indicator is shown.
     */
    override fun initData() {
        if(!isVideoMode){
            showLoading(true)
            mViewModel.getPopularData()
        }
    }

    override fun initListener() {
        setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                initData()
            }
        })

        // Only the search IME action is consumed. It returns true even when the box is empty, so
        // that key does nothing then; other actions return false to get the default handling.
        mDatabind.tvSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val seachStr = mDatabind.tvSearch.text.toString()
                    if (!StringUtils.isEmpty(seachStr)) {
                        goSeach(seachStr)
                    }
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        mDatabind.tvSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!StringUtils.isEmpty(s.toString())) {
                    mDatabind.imgQingchu.visibility = View.VISIBLE
                    // Moves the cursor to the end of the text, including when a history tag fills
                    // the box through setText.
                    mDatabind.tvSearch.setSelection(s.toString().length)
                } else {
                    mDatabind.imgQingchu.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        mDatabind.cancel.setOnClickListener(this)
        mDatabind.tvDel.setOnClickListener(this)
        mDatabind.tvSearch.setOnClickListener(this)
    }

    override fun getViewBinding(): ActivityHomeSearchBinding {
        return ActivityHomeSearchBinding.inflate(inflater)
    }

    /**
     * The popular-list state goes through HttpUtils.parseState, which hands success to
     * SearchRecommendHandler and failure to SearchErrorHandler, both built around this activity.
     */
    override fun createObserver() {
        mViewModel.hotRefcommendLiveData.observe(this, SearchObserverAdapter { resultState ->
            HttpUtils.parseState(resultState, SearchRecommendHandler(this), SearchErrorHandler(this))
        })
    }

    /**
     * Rebuilds the tag cloud from scratch. Entries are added in reverse with their index as
     * position, so ['a','b','c'] gives c at 0, b at 1 and a at 2. The 、 mark is stripped only from
     * the shown text; the click handler in initTag uses the stored entry. A null or empty list
     * just clears the cloud.
     */
    fun showTagListExpand(tagEntityList: MutableList<String>?, vTagList: TagCloudView?) {
        if (tagEntityList == null || tagEntityList.isEmpty()) {
            vTagList?.removeAllViews()
            vTagList?.postInvalidate()
            return
        }
        vTagList?.removeAllViews()
        vTagList?.singleLine(false)
        val data = tagEntityList.reversed()
        var i=0
        data.forEach {
            val title = it.replace("、", "")
            vTagList?.setTag(title, i)
            i++
        }
        vTagList?.postInvalidate()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> finish()
            // After the stored history is deleted, hisData is reloaded from the DAO, and the
            // history header and tags are hidden.
            R.id.tv_del -> //删除所有历史数据
                HistoryExpertSeekDAO.INSTANCE.deleteHistory(this).also {
                    hisData!!.clear()
                    hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this)
                    mDatabind.reHistroy.visibility = View.GONE
                    mDatabind.cllTagList.visibility = View.GONE
                }
            // The clear button in the box returns to the history state. It reloads the history,
            // rebuilds the tags and empties the field, then shows the history header and tags only
            // if entries remain.
            R.id.img_qingchu -> {
                hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this)
                hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this)
                initTag(false)
                mDatabind.tvSearch.setText("")
                if (hisData?.toMutableList()!!.size > 0) {
                    mDatabind.reHistroy.visibility = View.VISIBLE
                    mDatabind.cllTagList.visibility = View.VISIBLE
                } else {
                    mDatabind.reHistroy.visibility = View.GONE
                    mDatabind.cllTagList.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Back from the results state (pager visible) returns to the history state with an empty box;
     * from the history state it closes the screen. Returning true consumes the key in both cases.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (mDatabind.viewPageHome.visibility==View.VISIBLE){
                hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this)
                initTag(false)
                mDatabind.tvSearch.setText("")
            }else{
                finish()
            }

            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each way out, including cancel, back and the devtest shortcut, passes through here, so the
     * soft keyboard is hidden on every exit.
     */
    override fun finish() {
        super.finish()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            window.decorView.windowToken,
            0
        ) // 隐藏软键盘 , 第二个参数为隐藏软键盘的选项, 一般用0.
    }

    /**
     * Sets the layout state and attaches the tag click handler, which maps a tapped tag back to
     * its stored term and runs that search.
     */
    internal fun initTag(isSearch:Boolean) {
        setTopLayoutTheme(isSearch)
        mDatabind.cllTagList.setOnTagClickListener { position ->
            if (hisData == null || hisData!!.isEmpty()) {
                return@setOnTagClickListener
            }
            if (position >= hisData!!.size) {
                return@setOnTagClickListener
            }
            // The history is reloaded and reversed so that a position in display order points at
            // the same entry the tag shows: stored ['a','b','c'] becomes c at 0. The bounds checks
            // are repeated because the reloaded list may differ. hisData stays reversed until its
            // next reload.
            hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this)
            Collections.reverse(hisData)
            if (hisData == null || hisData!!.isEmpty()) {
                return@setOnTagClickListener
            }
            if (position >= hisData!!.size) {
                return@setOnTagClickListener
            }
            val searchContent = hisData?.get(position)
            if (searchContent == null || searchContent.isEmpty()) {
                return@setOnTagClickListener
            }
            mDatabind.tvSearch.setText(searchContent)
            goSeach(searchContent)
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                window.decorView.windowToken,
                0
            ) // 隐藏软键盘 , 第二个参数为隐藏软键盘的选项, 一般用0.
        }
    }

    /**
     * Sets a vertical layout in every mode, but attaches the adapter only outside play mode.
     * Tapping an item opens AudioDetailActivity with that item's novel_id and a page_fr value
     * built once from search, list and 1.
     */
    fun setRecommendAdapter(recoomendRv: RecyclerView) {
        recoomendRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        if(!isVideoMode){
            recommendAdapter = SearchRecommendListAdapter(this)
            recoomendRv.adapter = recommendAdapter
            val listPageFr = PageEvent.filterStr("search", "list", "1")
            recommendAdapter!!.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    val mainIntent = Intent(this@SearchActivity, AudioDetailActivity::class.java)
                    val novelId = recommendAdapter?.pages?.get(position)?.novel_id
                    mainIntent.putExtra("novelid", novelId)
                    mainIntent.putExtra("page_fr", listPageFr)
                    startActivity(mainIntent)
                }
            })
        }
    }

    private fun goSeach(seachStr: String) {
        // The exact term devtest turns on dev mode through CacheUtil, shows a toast and closes the
        // screen; it is not stored in the history and starts no search.
        if("devtest" ==seachStr){
            CacheUtil.setDevMode(true)

            Toast.makeText(this,"Dev Mode is Open",Toast.LENGTH_SHORT).show()
            finish()
            return
        }


        // Removes every stored copy of the term, so after the insert below the term is stored only
        // once.
        val historyList = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this)
        val size = historyList.size
        for (i in 0 until size) {
            if (historyList[i] == seachStr) {
                HistoryExpertSeekDAO.INSTANCE.removePosition(
                    this,
                    historyList[i]
                )
            }
        }
        // The size counts only the entries left after the removals above. With 5 left,
        // entry 0 is dropped and the new term added, keeping the count at 5.
        if (historyList.count { it != seachStr } >= 5) {
            // historyList is the snapshot read before the removals, so index 0 is its first entry
            // in the DAO's order.
            HistoryExpertSeekDAO.INSTANCE.removePosition(this, historyList[0])
        }
        HistoryExpertSeekDAO.INSTANCE.insertHistory(this@SearchActivity, seachStr)
        // Reloaded so that the tag click handler and the back path see the new entry.
        hisData = HistoryExpertSeekDAO.INSTANCE.queryHistoryData(this@SearchActivity)

        // Only the visible page loads right away through loadDataNew(true); the other pages just
        // receive the term. This method does not switch the layout; in this class, only the
        // search_fragment_result event calls setTopLayoutTheme(true).
        val currentItem = mDatabind.viewPageHome.currentItem
        LogUtils.errorInfo(">>>>>>>>>>>>>currentItem$currentItem")

        fragments.forEachIndexed { index, it ->
            if (currentItem == index) {
                if (it is SearchAudioFragment) {
                    it.setwords(seachStr)
                    it.loadDataNew(true)
                } else if (it is SearchVideoFragment) {
                    it.setwords(seachStr)
                    it.loadDataNew(true)
                }else if (it is SearchBookFragment) {
                    it.setwords(seachStr)
                    it.loadDataNew(true)
                }
            } else {//刷新其他
                if (it is SearchAudioFragment) {
                    it.setwords(seachStr)
                } else if (it is SearchVideoFragment) {
                    it.setwords(seachStr)
                }else if (it is SearchBookFragment) {
                    it.setwords(seachStr)
                }
            }
        }
        

        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            window.decorView.windowToken,
            0
        ) // 隐藏软键盘 , 第二个参数为隐藏软键盘的选项, 一般用0.
    }


    /**
     * Creates one fragment per kept tab, in cached order, then binds the pager and the indicator
     * and selects the first title. Any exception thrown on the way is swallowed, which can leave
     * the pager without pages.
     */
    fun initIndicator() {
        try {

            //获取 tabTitle， 根据名称 选择 添加 fragment
            tabTitles = CacheUtil.getTabTitleList()?.filter { it.type == "yss" || it.type == "dj" || it.type == "book" }
            if (tabTitles!!.size <=1){
                mDatabind.indicator.visibility=View.GONE
            }else{
                mDatabind.indicator.visibility=View.VISIBLE
            }
            // An empty list leaves the fragments and the pager untouched.
            if (tabTitles == null||tabTitles!!.isEmpty()) {
                return
            }

            fragments.clear()
            for ( i in 0 until tabTitles!!.size){
                val type = tabTitles!![i].type
                if ("yss" == type) {
                    fragments.add(SearchAudioFragment.newInstance(isVideoMode,pageFr))
                } else if ("dj" == type) {
                    fragments.add(SearchVideoFragment.newInstance(isVideoMode,pageFr))
                }else if ("book" == type) {
                    fragments.add(SearchBookFragment.newInstance(isVideoMode,pageFr))
                }
            }

            mDatabind.viewPageHome.initHomeViewPager(this, fragments)
            mDatabind.indicator.bindHomePagerNavigator(
                this, mDatabind.viewPageHome, tabTitles!!
            )
            //默认值
            mDatabind.indicator.onPageSelected(0)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Extension that links the MagicIndicator to the ViewPager2. Titles come from the TabListBean
     * names, tapping a title moves the pager, and page callbacks are passed back to the indicator.
     * action runs after each selection and does nothing by default. getIndicator returns null, so
     * no indicator line is drawn.
     */
    fun MagicIndicator.bindHomePagerNavigator(
        context: Context,
        viewPager: ViewPager2,
        mStringList: List<TabListBean> = ArrayList(),
        action: (index: Int) -> Unit = {}
    ) {
        // The limit equals the tab count: with three tabs it is 3, so no page is destroyed while
        // swiping, and background pages keep the term set by goSeach.
        viewPager.offscreenPageLimit = mStringList.size
        val commonNavigator = CommonNavigatorApp(context)
        commonNavigator.setReselectWhenLayout(true)
        commonNavigator.setAdjustMode(false)
        // keep the tab titles from being aligned on their text baseline
        commonNavigator.post {
            commonNavigator.titleContainer?.isBaselineAligned = false
        }
        // Sets a 4 dp gap, converted to pixels for the current screen density.
        commonNavigator.setSpace(GlideUtil.UIUtils.dp2px(context, 4.0f))
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mStringList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = mStringList[index].name
                titleView.setOnClickListener {
                    // Moving the pager triggers onPageSelected below, which updates the indicator
                    // and runs action.
                    viewPager.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        })
        this.navigator = commonNavigator
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                this@bindHomePagerNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                this@bindHomePagerNavigator.onPageSelected(position)
                action(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                this@bindHomePagerNavigator.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Empty; initView calls it before the tabs are built.
     */
    fun setLanguageTheme() {}
}
