/*
 * Shows a category browsing screen with a label strip of categories above a paged list of books.
 * lazyInit requests the categories, and their observer fills the label strip and re-selects
 * selectPos. Selecting a label stores its class id and name, then reloads page one. RefreshHelper
 * drives paging through loadData, and the book observer hands each page back to it with a has-more
 * flag. pageloadViewChild reports the category request's state, and loadViewChild reports the book
 * list's state.
 */
package com.gw.listen.free.ui.category

import android.os.Bundle
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.donkingliang.labels.LabelsView
import com.gw.listen.free.audio.AudioPlayer
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.ClassBean
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.ActivityCategoryBinding
import com.gw.listen.free.dialog.CategoryDialog
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.category.viewmodel.CategoryViewModel
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.RefreshHelper
import com.gw.listen.free.utils.app.UIUtils
import com.lib.common.util.LogUtils
import unnamed.Categorydapter
import unnamed.OnAppClickListener

/**
 * 分类书籍
 */
class CategoryFragment : BaseFragment<CategoryViewModel, ActivityCategoryBinding>() {
    /**
     * Assigned only in initData; loadData reads its page, so no load may run before initData.
     */
    lateinit var refreshHelper: RefreshHelper<NoverInfoPlayBean>
    /**
     * Index of the selected label, shared by the label listener, the dialog and the category
     * observer, which reapplies it after setting labels.
     */
    var selectPos = 0
    private var selectClassId: String? = ""
    var adpater: Categorydapter? = null
    /**
     * Backing list handed to the adapter in initData.
     */
    private var items: MutableList<NoverInfoPlayBean> = ArrayList()
     var page_fr = ""
    var className = ""
     /**
      * Categories from the last successful response; until they arrive the dialog receives this
      * empty list.
      */
     var data:List<ClassBean>? = ArrayList()


    override fun getViewBinding(): ActivityCategoryBinding {

        return ActivityCategoryBinding.inflate(inflater)
    }

    override fun initData() {
        setToolBarVisible(false)
        // The top margin is set only when the layout params are FrameLayout params; otherwise the
        // safe cast yields null and nothing changes.
        mDatabind.coordinatorLayout.layoutParams?.let { it as? FrameLayout.LayoutParams }
            ?.apply { topMargin = UIUtils.getStatusBarHeight(mContext!!).toInt() }
        adpater = Categorydapter(mContext!!, items)
        mDatabind.bookRv.layoutManager = LinearLayoutManager(mContext)
        mDatabind.bookRv.adapter = adpater
        // Page 1 from the helper means a refresh, so loadData resets the page; any other page is
        // loaded as the helper already holds it.
        refreshHelper = RefreshHelper(
            mContext!!,
            mDatabind.bookRv,
            mDatabind.SmartRefreshLayout,
            adpater as MultiTypeAdapter<NoverInfoPlayBean>
        ) { page, _ -> loadData(page == 1) }
    }

    override fun initListener() {

        mDatabind.categoryDialog.setOnClickListener {
            var dialog = CategoryDialog(mContext!!)
            LogUtils.errorInfo(">>>>>>>>>setOnClickListener>" + selectPos)
            // The dialog is built fresh on each click from the current selection and category
            // list.
            dialog.setLableList(selectPos, data)
            dialog.setOnTWClickListener(object : OnAppClickListener {

                override fun OnAppClickListener(Position: Int) {
                    dialog.dismiss()

                    // Records the picked position and marks that label selected in the strip.
                    selectPos = Position
                    mDatabind?.let {
                        it.labelTop.setSelects(Position)
                    }
                }
            })
            dialog.show()
        }
        mDatabind.loadViewChild.setOnRefreshListener(object : LoadView.OnRefreshListener {

            // Retry from the book list's empty or error view reloads from the first page.
            override fun OnClick(viewType: Int) {
                mDatabind.loadViewChild.showLoading()
                loadData(true)
            }
        })
        // Only a selection acts, not a deselection; the lambda's data parameter shadows the data
        // field.
        mDatabind.labelTop.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            if (isSelect) {
                selectPos = position
                mDatabind.loadViewChild.showLoading()
                val classBean = data as? ClassBean
                selectClassId = classBean?.class_id
                className = classBean?.class_name.toString()
                loadData(true)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolBarVisible(false)

        val input =
            PageEvent.filterStr("class", "list", "1")
        mDatabind.searchBar.search(input)

    }

    private fun loadData(refresh: Boolean) {
        if (refresh) {
            refreshHelper.page = 1
        }
        // The view model receives the class id and whatever page the helper holds, 1 on refresh.
        mViewModel.GetClass2NovelList(selectClassId.toString(), refreshHelper.page)
    }

    override fun createObserver() {
        mViewModel.channaleList.observe(this) {
            HttpUtils.parseState(it, { response ->
                if (response.code == 200) {
                    data = response.data
                    // A successful but empty category list shows the empty view and leaves the
                    // labels untouched.
                    if (data.isNullOrEmpty()) {

                        mDatabind.pageloadViewChild.showEmpty()

                    } else {
                        mDatabind.pageloadViewChild.dimiss()

                        mDatabind.labelTop.setLabels(
                            data,
                            LabelsView.LabelTextProvider<ClassBean> { label, position, data -> data?.class_name ?: "" })

                        // Reapplying selectPos keeps the previous choice after the labels are
                        // replaced.
                        mDatabind.labelTop.setSelects(selectPos)
                    }
                } else {
                    mDatabind.pageloadViewChild.showError()
                }

            }, {
                mDatabind.pageloadViewChild.showError()
            })
        }

        mViewModel.bookListBean.observe(this) {
            HttpUtils.parseState(it, { response ->
                mDatabind.pageloadViewChild.dimiss()
                if (response.code == 200) {
                    // The tag is rebuilt from the current className on every page and passed to
                    // the adapter.
                    page_fr = PageEvent.filterStr(
                        "class",
                        className.toString(),
                        "1"
                    )
                    adpater?.setpage_fr(page_fr)
                    var data = response.data
                    var isEmpty = data.isNullOrEmpty()
                    // The empty view appears only for page 1. An empty later page reaches the else
                    // branch with size 0, which is under 20, so has-more is false and paging
                    // stops.
                    if (isEmpty && refreshHelper.page == 1) {
                        mDatabind.loadViewChild.showEmpty()
                        refreshHelper.updateUI(data.orEmpty().toMutableList(), false)
                    } else {
                        mDatabind.loadViewChild.dimiss()
                        val list = data.orEmpty().toMutableList()
                        // A page of 20 or more items means more may follow. With 19 items,
                        // updateUI gets false and no further page is requested.
                        if (list.size < 20) {
                            refreshHelper.updateUI(list, false)

                        } else {
                            refreshHelper.updateUI(list, true)

                        }
                    }


                } else {
                    // A non-200 code marks both the category and book views as errors.
                    mDatabind.pageloadViewChild.showError()
                    mDatabind.loadViewChild.showError()

                }

            }, {
                mDatabind.loadViewChild.showError()
                mDatabind.pageloadViewChild.showError()

            })
        }
    }

    override fun onEventBusMainThread(event: EventBusBean?) {
        super.onEventBusMainThread(event)
        when (event?.action) {

            "token-Success" -> {


            }

            else -> {}


        }
    }

    override fun onResume() {
        super.onResume()
       // The search bar's play animation follows the player; a null player instance counts as not
       // playing.
       mDatabind.searchBar.checkPlayAnimation(AudioPlayer.getInstance(mContext)?.isPlaying == true)
    }

    override fun lazyInit() {
        // Shows the page loading view before the category request, and the category observer later
        // dismisses it or shows empty or error.
        mDatabind.pageloadViewChild.showLoading()
        mViewModel.GetClassList()
    }

    fun setSearchHitText(play: String) {
        mDatabind.searchBar.setSearchHitText(play)
    }


}
