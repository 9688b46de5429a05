/*
 * Shows novels grouped by class: the class list is fetched through the view model and drawn as
 * selectable labels in labelTop, and the chosen class's novels fill a paged list in bookRv.
 * initData starts the class request and builds refreshHelper. The channaleList observer fills the
 * labels and restores selectPos. The labels' selection listener records selectClassId and
 * className and calls loadData, whose answer arrives in the bookListBean observer and is handed
 * page by page to refreshHelper. refreshHelper is lateinit, so it must be built in initData before
 * any selection reaches loadData.
 */
package com.gw.listen.free.ui.category

import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.donkingliang.labels.LabelsView
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.ClassBean
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.ActivityCategoryBinding
import com.gw.listen.free.dialog.CategoryDialog
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.category.viewmodel.CategoryViewModel
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper
import com.gw.listen.free.utils.app.UIUtils
import com.lib.common.util.LogUtils
import unnamed.Categorydapter
import unnamed.OnAppClickListener

class CategoryActivity : BaseActivity<CategoryViewModel, ActivityCategoryBinding>() {

    var adpater: Categorydapter? = null
    lateinit var refreshHelper: RefreshHelper<NoverInfoPlayBean>
    /**
     * Index into data and labelTop, shared by the label listener and CategoryDialog; it is
     * re-applied after every class list load, so a retry keeps the chosen position.
     */
    var selectPos = 0
    /**
     * Stays empty until a label is selected, and loadData sends it to GetClass2NovelList as it is.
     */
    private var selectClassId = ""
    private val items: MutableList<NoverInfoPlayBean> = ArrayList()

    /**
     * Rebuilt from className after each successful book page and pushed into the adapter.
     */
    var page_fr: String = ""
    override fun getViewBinding(): ActivityCategoryBinding {
        return ActivityCategoryBinding.inflate(inflater)
    }

    var className: String = ""
    override fun initData() {
        setToolBarVisible(false)
        val pageFr = PageEvent.filterStr("class", "list", "1")

        mDatabind.searchBar.search(pageFr)
        // The top margin is set to the status bar height only when the params are
        // FrameLayout.LayoutParams; any other type leaves the layout unchanged.
        var layoutParams = mDatabind.coordinatorLayout.layoutParams
        if (layoutParams != null) {
            (layoutParams as? FrameLayout.LayoutParams)?.apply {
                topMargin = UIUtils.getStatusBarHeight(this@CategoryActivity).toInt()
            }
        }
        adpater = Categorydapter(this, items).apply {
            setpage_fr(pageFr)
        }
        //2 创建一个LinearLayoutManager
        mDatabind.bookRv.layoutManager = LinearLayoutManager(this)
        //4.设置adpater
        mDatabind.bookRv.adapter = adpater //5.这个调用以后就会执行adpater的onCreatViewHolder

        // This whole-page loading state stays up until the channaleList observer calls dimiss,
        // showEmpty or showError.
        showLoading()
        mViewModel.GetClassList();

        // The lambda ignores callback and only turns page 1 into a refresh; loadData reads the
        // page number back from refreshHelper.page.
        refreshHelper = RefreshHelper<NoverInfoPlayBean>(
            this, mDatabind.bookRv, mDatabind.SmartRefreshLayout,
            adpater as MultiTypeAdapter<NoverInfoPlayBean>
        ) { page, callback ->
            loadData(page == 1);
        }

    }

    override fun initListener() {
        mDatabind.categoryDialog.setOnClickListener {
            val dialog = CategoryDialog(this@CategoryActivity)
            LogUtils.errorInfo(">>>>>>>>>setOnClickListener>" + selectPos)
            // The dialog gets the current position and class list so it can mark the current
            // class; picking one only moves the label selection.
            dialog.setLableList(selectPos, data)
            dialog.setOnTWClickListener(object : OnAppClickListener {
                override fun OnAppClickListener(pos: Int) {
                    dialog.dismiss()
                    selectPos = pos
                    mDatabind.labelTop.setSelects(pos)
                }
            })
            dialog.show()
        }
        // The page-level retry fetches the class list again, while the retry on loadViewChild
        // reloads only the first page of the current class.
        setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                mViewModel.GetClassList();
            }
        })
        mDatabind.loadViewChild.setOnRefreshListener(object :
            LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })
        mDatabind.labelTop.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            if (isSelect) {
                selectPos = position
                mDatabind.loadViewChild.showLoading()
                val classBean: ClassBean? = data as? ClassBean
                // If data is not a ClassBean, both selectClassId and className become the text
                // "null".
                selectClassId = classBean?.class_id.toString()
                className = "" + classBean?.class_name
                loadData(true)
            }

        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        setToolBarVisible(true)
        toolbar?.setBackgroundColor(Color.WHITE)
        val arrayList = CacheUtil.getPopularNovelList()
        // The search hint comes from the first cached popular novel, and only when the cache holds
        // at least one entry.
        if (arrayList != null && arrayList.size > 0) {
            mDatabind.searchBar.setSearchHitText("" + arrayList.get(0)?.novel_name);
        }
    }

    private fun loadData(refresh: Boolean) {
        // Any call other than a refresh sends whatever page refreshHelper currently holds.
        if (refresh) {
            refreshHelper.page = 1
        }
        mViewModel.GetClass2NovelList(selectClassId.toString(), refreshHelper.page);
    }

    /**
     * Holds the last class list the server returned, which may be null; CategoryDialog reads it
     * too.
     */
    var data: List<ClassBean>? = ArrayList()
    override fun createObserver() {
        mViewModel.channaleList.observe(this, Observer { response ->
            HttpUtils.parseState(response, {
                if (it.code == 200) {
                    data = it.data
                    // A null or empty class list shows the page-level empty state and leaves the
                    // labels as they were.
                    if (data == null || data!!.size == 0) {
                        showEmpty()
                        return@parseState
                    }
                    dimiss()
                    mDatabind.labelTop.setLabels<ClassBean>(data,
                        LabelsView.LabelTextProvider<ClassBean?> { label, position, data -> if (data != null) data.class_name else "" })
                    mDatabind.labelTop.setSelects(selectPos)
                } else {
                    showError()
                }

            }, {
                showError()
            })
        })
        mViewModel.bookListBean.observe(this, Observer { response ->
            HttpUtils.parseState(response, { bean ->
                dimiss()
                if (bean.code == 200) {
                    page_fr = PageEvent.filterStr("class", className, "1")

                    adpater?.setpage_fr(page_fr)

                    // a missing list is treated like an empty page
                    val books = bean.data?.toMutableList() ?: ArrayList()
                    // An empty list on page 1 shows the child empty view; an empty list on a later
                    // page goes to the else branch and passes false.
                    if (books.isEmpty() && refreshHelper.page == 1) {
                        mDatabind.loadViewChild.showEmpty()
                        refreshHelper.updateUI(books, false)
                    } else {
                        mDatabind.loadViewChild.dimiss()
                        // Only a full page passes true: 20 books pass true, while 19 books pass
                        // false.
                        if (books.size < 20) {
                            refreshHelper.updateUI(books, false)
                        } else {
                            refreshHelper.updateUI(books, true)
                        }

                    }
                } else {
                    // A non-200 code shows the error state on both the page and the child view.
                    showError()
                    mDatabind.loadViewChild.showError()
                }


            }, {
                mDatabind.loadViewChild.showError()
                showError()
            })
        })

    }

    override fun onEventBusMainThread(event: EventBusBean?) {
        super.onEventBusMainThread(event)
        if (event?.action == "token-Success") {

        }


    }

    override fun onResume() {
        super.onResume()
        // A null audioPlayer counts as not playing, so the search bar animation is switched off.
        mDatabind.searchBar.checkPlayAnimation(audioPlayer?.isPlaying == true)
    }
}
