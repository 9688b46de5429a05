/*
 * Shows the user's bookshelf as a three-column grid and lets them pick books and delete them in
 * one request. Each onResume leaves edit mode and asks the view model for one page of books, using
 * a request bean and a signature built from the same sorted parameters. Two observers handle the
 * results: the list observer fills the grid or shows the empty or error state, and the delete
 * observer drops the chosen rows from the adapter. The edit button, cancel, select-all and delete
 * buttons all go through onClick, which switches the header between normal and edit layouts.
 */
package com.gw.listen.free.ui.library

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gw.listen.free.R
import com.gw.listen.free.adapter.LibraryListAdapter
import com.gw.listen.free.base.BaseFragment
import com.gw.listen.free.beans.ShuJiaBean
import com.gw.listen.free.beans.ShuJiaBeanSuc
import com.gw.listen.free.beans.ShuJiaDelBean
import com.gw.listen.free.databinding.FragmentLibraryBinding
import com.gw.listen.free.ui.library.viewmodel.LibraryViewModel
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.DateUtil
import com.gw.listen.free.utils.HttpUtils
import java.util.TreeMap

class LibraryFragment : BaseFragment<LibraryViewModel, FragmentLibraryBinding>(), View.OnClickListener {
    /**
     * Built in initView, so no observer or click may touch it before that method runs.
     */
    lateinit var libraryAdapter: LibraryListAdapter
    private var startpos = 0
    private var lastStartPosition = 0
    private val have_data = true
    /**
     * Keeps every row loaded so far and is handed whole to the adapter after each fetch.
     */
    val AllListData = ArrayList<ShuJiaBeanSuc.DataDTO>()
    /**
     * Picks how a fetch result is merged into AllListData: -1 replaces the list, 0 puts the new
     * rows in front, and any other value adds them at the end.
     */
    var refresh = -1
    /**
     * Sent as pagenum next to startpos as page, so a fetch asks for page 0 with 20 rows.
     */
    private var endpos = 20
    private var isEditMode = false
    private var isAllSelected = false



    /**
     * 设置多语言文案
     */
    fun setLanguageTheme() {
        // If the cached nav bean or its language pack is null, the labels keep the text set in the
        // layout.
        val navBean = CacheUtil.getNavBean();
        if (navBean != null) {
            navBean.let {
                val languagePack = it.language_pack
                if (languagePack != null) {
                    mDatabind.bookself.text = languagePack.my_bookshelf
                    mDatabind.deleteBtns.text = languagePack.delete
                    mDatabind.tvAll.text = languagePack.all
                    mDatabind.tvCancle.text = languagePack.cancel
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLanguageTheme()
        setToolBarVisible(false)
        libraryAdapter = LibraryListAdapter(activity)
        mDatabind.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        mDatabind.recyclerView.adapter = libraryAdapter

        mDatabind.imgBj.setOnClickListener(this)
        mDatabind.tvCancle.setOnClickListener(this)
        mDatabind.totalCheckzw.setOnClickListener(this)
        mDatabind.deleteBtns.setOnClickListener(this)
        // The loading view stays up until the first list result is shown or turned into the empty
        // or error state.
        mDatabind.libLoadView.showLoading();
    }



    override fun createObserver() {
        mViewModel.result.observe(this) { state ->
            HttpUtils.parseState(state, {
                if (it.code == 200) {
                    // When refresh is -1 the list is cleared first, so going back to the screen
                    // shows fresh rows and not repeated ones.
                    if (refresh == -1) {
                        AllListData.clear()
                        // data is forced non-null, so a 200 reply with no data field throws here.
                        AllListData.addAll(0, it.data!!);
                    } else {
                        if (refresh == 0) {
                            AllListData.addAll(0, it.data!!)
                        } else {
                            AllListData.addAll(it.data!!)
                        }
                    }
                    // setPages is called in both branches, so an empty reply also clears the grid
                    // before the empty view shows.
                    if (AllListData.size > 0) {
                        mDatabind.libLoadView.dimiss()
                        libraryAdapter.setPages(AllListData)
                        mDatabind.imgBj.visibility = View.VISIBLE
                    } else {
                        libraryAdapter.setPages(AllListData)
                        mDatabind.libLoadView.showEmpty()
                        mDatabind.imgBj.visibility = View.GONE
                    }

                } else {
                    mDatabind.libLoadView.showError()
                    mDatabind.imgBj.visibility = View.GONE
                }

            }, {
                mDatabind.libLoadView.showError()
                mDatabind.imgBj.visibility = View.GONE
            })
        }
        mViewModel.deleteResult.observe(this) { state ->
            HttpUtils.parseState(state, {
                if (it.code == 200) {
                    // The adapter removes its own selected rows, so the grid is changed in place
                    // without a new fetch.
                    libraryAdapter.deleteSelected()
                    isAllSelected = false
                    // Once the last book is deleted the header goes back to normal mode, but the
                    // edit button is hidden again because there is nothing left to edit.
                    if (libraryAdapter.itemCount == 0) {
                        isEditMode = false
                        mDatabind.bookself.visibility = View.VISIBLE
                        mDatabind.bookselfIv.visibility = View.VISIBLE
                        mDatabind.imgBj.visibility = View.VISIBLE
                        mDatabind.totalCheckzw.visibility = View.GONE
                        mDatabind.tvAll.visibility = View.GONE
                        mDatabind.tvCancle.visibility = View.GONE
                        mDatabind.deleteBtns.visibility = View.GONE
                        libraryAdapter.setEditMode(false)
                        mDatabind.libLoadView.showEmpty()
                        mDatabind.imgBj.visibility = View.GONE
                    }
                } else {
                    AppUtils.Toast("删除失败")
                }
            }, {
                AppUtils.Toast("删除失败")
            })
        }
    }

    /**
     * 懒加载
     */
    override fun lazyInit() {

    }
    override fun initData()  {

    }
    override fun initListener() {

    }
    override fun onClick(v: View) {
        // Joins the chosen ids with commas, so ids 5 and 9 give "5,9", a single id 5 gives "5",
        // and no ids give an empty string.
        fun concatenateNovelIds(list: List<ShuJiaBeanSuc.DataDTO>): String {
            val novelIds = list.map { it.novel_id }
            return when {
                novelIds.size > 1 -> novelIds.joinToString(",")
                else -> novelIds.firstOrNull()?.toString() ?: ""
            }
        }
        when (v.id) {
            R.id.img_bj->{
                mDatabind.bookself.visibility = View.GONE
                mDatabind.bookselfIv.visibility = View.GONE
                mDatabind.imgBj.visibility = View.GONE
                mDatabind.totalCheckzw.visibility = View.VISIBLE
                mDatabind.tvAll.visibility = View.VISIBLE
                mDatabind.tvCancle.visibility = View.VISIBLE
                mDatabind.deleteBtns.visibility = View.VISIBLE
                libraryAdapter.setEditMode(true)
            }
            R.id.tv_cancle->{
                cancelEdit()
            }
            R.id.totalCheckzw->{
                // Each tap flips between selecting every row and clearing every row.
                isAllSelected = !isAllSelected
                libraryAdapter.selectAll(isAllSelected)
            }
            R.id.deleteBtns->{
                val selectedItems = libraryAdapter.getSelectedItems()
                if (selectedItems.isEmpty()) {
                    // 没有选中任何项
                    AppUtils.Toast("请先选择")
                    return
                }
                val novelIds = concatenateNovelIds(selectedItems)
                // The same nt goes into both the bean and the signed map, so the two agree.
                val nt = DateUtil.getCishi()
                val bean = ShuJiaDelBean()
                bean.language = AppUtils.getLanguage()
                bean.userid = CacheUtil.getUserid()
                bean.novelids = novelIds
                bean.nt = nt
                bean.ver = AppUtils.getVersionName(requireContext())
                bean.channel = AppUtils.getChannelCode(requireContext())

                // TreeMap sorts the keys, so key_sort sees them in a fixed order; this signature
                // covers userid, language, nt, ver and channel.
                val parames: TreeMap<String, String> = TreeMap(
                    mapOf(
                        "userid" to CacheUtil.getUserid(),
                        "language" to AppUtils.getLanguage().orEmpty(),
                        "nt" to nt.toString(),
                        "ver" to AppUtils.getVersionName(requireContext()),
                        "channel" to AppUtils.getChannelCode(requireContext())
                    )
                )
                bean.signature = AppUtils.key_sort(parames)
                mViewModel.delCollect(bean)
            }
        }
    }

    /**
     * Puts back the normal header, turns off adapter edit mode and resets the select-all toggle,
     * so the next select-all tap selects every row.
     */
    fun cancelEdit() {
        mDatabind.bookself.visibility = View.VISIBLE
        mDatabind.bookselfIv.visibility = View.VISIBLE
        mDatabind.imgBj.visibility = View.VISIBLE
        mDatabind.totalCheckzw.visibility = View.GONE
        mDatabind.tvAll.visibility = View.GONE
        mDatabind.tvCancle.visibility = View.GONE
        mDatabind.deleteBtns.visibility = View.GONE
        libraryAdapter.setEditMode(false)
        isAllSelected = false
    }

    override fun onResume() {
        super.onResume()
        val nt = DateUtil.getCishi()
        val bean = ShuJiaBean()
        bean.language = AppUtils.getLanguage()
        bean.userid = CacheUtil.getUserid()
        bean.page = startpos
        bean.pagenum = endpos
        bean.nt = nt
        bean.ver = AppUtils.getVersionName(requireContext())
        bean.channel = AppUtils.getChannelCode(requireContext())

        // Same sorted-map signing as the delete request, with page and pagenum added so the paging
        // values are signed too.
        val parames: TreeMap<String, String> = TreeMap(
            mapOf(
                "userid" to CacheUtil.getUserid(),
                "language" to AppUtils.getLanguage().orEmpty(),
                "nt" to nt.toString(),
                "page" to startpos.toString(),
                "pagenum" to endpos.toString(),
                "ver" to AppUtils.getVersionName(requireContext()),
                "channel" to AppUtils.getChannelCode(requireContext())
            )
        )
        bean.signature = AppUtils.key_sort(parames)
        // Leaving edit mode before the fetch means the screen always comes back in normal mode.
        cancelEdit()
        mViewModel.getListData(bean)
    }

    /**
     * Binding is inflated from the inflater that BaseFragment supplies.
     */
    override fun getViewBinding() = FragmentLibraryBinding.inflate(inflater)
}
