/*
 * Loads the user's recently read list and shows it in a vertical RecyclerView. initView builds a
 * ReadingHistoryBean for page 1 with 20 items and signs it with AppUtils.key_sort over a
 * key-sorted map of the same fields. It then shows a loading state and calls goRecentListen.
 * createObserver handles the loginResult LiveData through HttpUtils.parseState: a non-empty list
 * goes to the adapter, an empty one gives the empty view, and an error gives the error view.
 */
package com.gw.listen.free.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gw.listen.free.adapter.RecentlyListenedListAdapter
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.ReadingHistoryBean
import com.gw.listen.free.databinding.ActivityRecentlyListenedBinding
import com.gw.listen.free.ui.mine.viewmodel.RecentREADViewModel
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.DateUtil
import com.gw.listen.free.utils.HttpUtils
import java.util.TreeMap

class RecentlyReadActivity :
    BaseActivity<RecentREADViewModel, ActivityRecentlyListenedBinding>() {
    override fun getViewBinding(): ActivityRecentlyListenedBinding {
        return ActivityRecentlyListenedBinding.inflate(inflater)
    }

    var reAdapter: RecentlyListenedListAdapter? = null
    /**
     * Page number sent as "page". The request starts at 1.
     */
    private var startpos = 1
    /**
     * Page size sent as "pagenum", so one request asks for up to 20 entries.
     */
    private var endpos = 20
    override fun initView(savedInstanceState: Bundle?) {
        setToolBarVisible(true)
        toolbar!!.getLeftImgView().setOnClickListener { finish() }
        reAdapter = RecentlyListenedListAdapter(this)
        mDatabind.bookRv.layoutManager = LinearLayoutManager(this)
        mDatabind.bookRv.adapter = reAdapter

        //语言区分----以下
        setLanguageTheme()
        // One getCishi value fills both the bean's nt and the signed "nt" entry, so the two always
        // agree.
        val cishi = DateUtil.getCishi()
        var readB = ReadingHistoryBean()
        readB.language = AppUtils.getLanguage()
        readB.userid = CacheUtil.getUserid()
        readB.nt = cishi
        readB.page = startpos
        readB.pagenum = endpos
        readB.ver = AppUtils.getVersionName(this)
        readB.channel = AppUtils.getChannelCode(this)
        // TreeMap orders the keys alphabetically (channel, language, nt, page, pagenum, userid,
        // ver) before key_sort builds the signature. A null language is signed as an empty string.
        val treeMap = TreeMap(
            mapOf(
                "userid" to CacheUtil.getUserid().replace(" ", ""),
                "language" to AppUtils.getLanguage().orEmpty(),
                "nt" to cishi.toString(),
                "page" to startpos.toString(),
                "pagenum" to endpos.toString(),
                "ver" to AppUtils.getVersionName(
                    this
                ), "channel" to AppUtils.getChannelCode(this)
            )
        )
        readB.signature = AppUtils.key_sort(treeMap)
        // The loading state shown here is closed by dimiss in the success callback.
        showLoading()
        mViewModel.goRecentListen(readB)
    }

    override fun createObserver() {
        mViewModel.loginResult.observe(this) {
            HttpUtils.parseState(it, {
                dimiss()
                // A null list and an empty list both lead to showEmpty.
                if (it.data != null && it.data!!
                        .size > 0
                ) {
                    reAdapter!!.setPages(it.data)
                } else {
                    showEmpty()
                }
            }, {
               // A failed request replaces the screen with the error view.
               showError()

            })
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    fun setLanguageTheme() {
    }

}
