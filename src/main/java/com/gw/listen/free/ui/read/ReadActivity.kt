package com.gw.listen.free.ui.read

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.gw.listen.free.AppApplication
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.BookChapterListBean
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.beans.CreateOrderBean
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.databinding.ActivityReadBinding
import com.gw.listen.free.dialog.ReadChapterBottomSheetDialog
import com.gw.listen.free.ui.read.bean.ChapterEngine
import com.gw.listen.free.ui.read.bean.PageInfo
import com.gw.listen.free.ui.read.bean.ReadProgress
import com.gw.listen.free.ui.read.read_page.PageBitmapCache
import com.gw.listen.free.ui.read.read_page.ReadManager
import com.gw.listen.free.ui.read.read_page.ReadView
import com.gw.listen.free.ui.read.viewmodel.ReadViewModel
import com.gw.listen.free.utils.AdUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.DialogUtils
import com.gw.listen.free.utils.GsonUtils
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
import com.gw.listen.free.utils.NovelAdTool
import com.gw.listen.free.utils.ReadingTimerUtils
import com.gw.listen.free.utils.TTAdManager
import com.gw.listen.free.utils.ToolbarView
import com.gw.listen.free.utils.WindowUtils
import com.gw.listen.free.utils.app.UIUtils
import com.gw.listen.free.utils.google.OnPurchaseSuccessListener
import com.gw.listen.free.utils.toast.AppToastUtils
import com.gw.listen.free.view.ReadBottomView
import com.gw.listen.free.view.ReadHeadView
import com.gw.listen.free.view.ReadSettingView
import com.gw.listen.free.view.ReadTopView
import com.lib.common.util.LogUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import unnamed.BookAdData
import unnamed.OnAppClickListener
import unnamed.ReadAdapterPage

/**
 * 阅读类的实现
 */
class ReadActivity : BaseActivity<ReadViewModel, ActivityReadBinding>(),
    OnPurchaseSuccessListener {

    /**
     * Popup panels are built in initView, each one only while still null, so before that every
     * call on them through ?. is skipped. The setTheme call in initView runs before they exist, so
     * that first call styles only the activity's own views.
     */
    internal var readTopView: ReadTopView? = null
    private var readBootomView: ReadBottomView? = null
    private var readSettingView: ReadSettingView? = null
    /**
     * Book details. savePage writes the chapter id, the one-based chapter number and the read
     * percent into it and stores it back as JSON in CacheUtil's read-book cache. It also supplies
     * the intro and name for the cover dialog and chapter_num for the bottom bar.
     */
    internal var novelInfo: BookInfoBean? = null
    /**
     * Start of the current ad-counting interval, in seconds since the epoch. setFeedAd measures
     * elapsed time from it and resets it to now whenever a feed ad is triggered. lastReadChapterMs
     * holds that elapsed value, counted in seconds, for passing to NovelAdTool.
     */
    private var chapterStartTime = 0L
    private var lastReadChapterMs = 0L

    private var headView: ReadHeadView? = null
    internal var bookShelfStatus: Boolean = false
    /**
     * Chooses the collect action in the top bar: false sends AddBookCollect and true sends
     * cancelNovelCollect.
     */
    internal var likeStatus: Boolean = false
    /**
     * Besides the values listed, 4 and 5 are set before requesting the chapter below or above in
     * scroll mode. setChapterData reads this field when a chapter is handled, not when it was
     * requested, so one value serves every request still in flight. Values 2 and 3 make
     * setChapterData only repaginate the chapter and leave the screen as it is.
     */
    internal var loadType: Int = 0  //0初始化 1更改字体、背景等参数或者目录跳转 2 代表预加载下一章 3 代表预加载上一章

    internal var novelid: String? = ""
    /**
     * Zero-based chapterMenu index of the chapter being read. In scroll mode onScrolled and the
     * preload callbacks take it from a visible page. In paged mode openBook sets it to
     * chapter_several minus one.
     */
    private var currentChapterIndex = 0
    var readManager: ReadManager? = null
    /**
     * Table of contents, where chapter_several N sits at index N-1. getDbSingleChapter and
     * setPageInvidate replace entries with cached, repaginated copies that carry content and
     * pages. Ad flags set on an entry (showAdFeed, isAdLocking) are copied onto the chapter the
     * next time it is paginated.
     */
    internal var chapterMenu = mutableListOf<BookChapterListBean>()

    private var sort = "asc"
    private var isAddShelfByTF: Boolean = false
    /**
     * Ad rules for this book; while it is null, setFeedAd does nothing toward a feed ad.
     */
    internal var bookad: BookAdData? = null
    /**
     * Chapter the reader is in. Paged-mode turns read its pre_cid and next_cid, and scroll mode
     * updates it on each scroll.
     */
    private var currentChapter: BookChapterListBean? = null //当前章节
    /**
     * True from the moment handleAdLockIfNeeded locks the list on an ad page until
     * startAdCountDown finishes; while it is true no second lock starts.
     */
    internal var isAdLocking = false
    private var currentChapterId = ""
    private var lastChapterPos = -1 // 上一次检测的章节位置
    /**
     * Adapter position of the page last locked for an ad, set by handleAdLockIfNeeded.
     */
    private var adLockPosition = -1 // 记录哪个位置被锁定广告
    private var hasCountedCurrentChapter = false

    // 保存当前章节位置
    private var currentChapterPosTemp: Int = 0

    /**
     * Stores a chapter as JSON under "novelid+chapter_id", joined by a literal plus sign, which is
     * the key getDbSingleChapter and onScrolled read. A chapter becomes loadable from cache only
     * after passing through here, and null chapters or chapters with empty content are not stored.
     * For example, novel 12 and chapter 340 give the key "12+340". The same bean is returned
     * unchanged so a caller can chain it.
     */
    internal fun saveSqliteChapter(chapterBean: BookChapterListBean?): BookChapterListBean? {
        if (chapterBean != null && !chapterBean.chapter_content.isNullOrEmpty()) {
            val str = GsonUtils.toJson(chapterBean)
            ReaderConfig.setchapterData("$novelid+${chapterBean.chapter_id}", str)
        }
        return chapterBean
    }

    /**
     * FLAG_SECURE is set on the window before the layout is inflated, so the system keeps the
     * reader's content out of screenshots and off non-secure displays.
     */
    override fun getViewBinding(): ActivityReadBinding {

        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE

        )
        return ActivityReadBinding.inflate(inflater)
    }


    /**
     * Applies the saved page theme to the activity's own views, then asks each popup to restyle
     * itself. The background colour goes to the root and title only when the theme has no
     * background image (bgImage 0) and a non-zero bgColor. bgColor and textColor are passed to
     * resources.getColor, so they hold colour resource ids, not ARGB values. Page content is
     * restyled separately: the theme toggle rebinds the adapter or calls
     * readManager.changePageTheme before calling this.
     */
    private fun setTheme() {
        val pageTheme = ReaderConfig.getPageTheme
        val textColor: Int? = pageTheme?.textColor
        if (pageTheme != null) {
            if (pageTheme.bgImage == 0) {
                if (pageTheme.bgColor != 0) {
                    mDatabind.rootLayout.setBackgroundColor(
                        resources.getColor(
                            pageTheme.bgColor
                        )
                    )
                    mDatabind.titleLayout.setBackgroundColor(
                        resources.getColor(
                            pageTheme.bgColor
                        )
                    )
                }
            }
        }
        if (textColor != null) {
            mDatabind.title.setTextColor(resources.getColor(textColor))
        }
        readTopView?.setTheme()
        readSettingView?.setTheme()
        readBootomView?.setTheme()
    }


    /**
     * 在当前页面的数据里，找到“字符级偏移字符索引”对应的 pageInfo
     */
    fun findChapterPageIndex(chapterId: String, charIndex: Long, isFengMian: Boolean): Int {
        // Returns the position in homeAdapter.items of the first page of chapterId whose inclusive
        // range startCharIndex..endCharIndex holds charIndex, skipping pages of type 1, and -1
        // when none matches. As a side result it sets targetY to the negated y of the first char
        // at or after charIndex on the matching line, so scrollToPositionWithOffset(index,
        // targetY) puts that line at the top. The cover flag returns 0 at once and leaves targetY
        // as it was.
        if (isFengMian) return 0
        homeAdapter?.let { adapter ->
            adapter.items?.let { items ->
                targetY = 0
                // Example: charIndex 1200, and the page at position 7 covers 1000..1500 with a
                // line holding chars 1190..1230, where char 1200 sits at y 340. The result is 7
                // and targetY is -340. A char on a shared boundary belongs to the earlier page,
                // because the scan stops at the first match.
                items.forEachIndexed { index, pageInfo ->
                    if (pageInfo.chapterId == chapterId && pageInfo.pageType != 1) {
                        val start = pageInfo.startCharIndex
                        val end = pageInfo.endCharIndex
                        if (charIndex in start..end) {
                            // 找到 charIndex 所在哪一行
                            val hitLine = pageInfo.lines.firstOrNull { line ->
                                val first = line.chars.firstOrNull()?.charIndex ?: return@firstOrNull false
                                val last = line.chars.lastOrNull()?.charIndex ?: return@firstOrNull false
                                charIndex in first..last
                            }
                            // No line's first-to-last char range covers the index. The page itself
                            // is returned with targetY still 0, so the page top is shown.
                            if (hitLine == null) {
                                return index
                            } else {
                                // 当前行里，找出第一个不小于 charIndex 的 char
                                val closestChar = hitLine.chars.firstOrNull { it.charIndex >= charIndex }
                                    ?: hitLine.chars.last()
                                targetY = -closestChar.y.toInt()
                                return index
                            }
                        }
                    }
                }
            }
        }
        return -1
    }

    /**
     * 给分页RecyclerView准备数据
     * 每章会单独处理、是open 还是添加上面，还是添加到下面
     */
    @SuppressLint("SetTextI18n")
    fun setChapterData(loadChapter1: BookChapterListBean) {
        // Reloads the chapter from the local cache and repaginates it for the current view, so
        // only the id and chapter_several of the passed bean are used. The result is null when
        // that chapter has not been cached, and the branches below dereference it with !!. The
        // chapter must therefore be stored by saveSqliteChapter before this runs.
        val chapterBeanOld = getDbSingleChapter(
            novelid.toString(), loadChapter1.chapter_id, loadChapter1.chapter_several, false
        )
        // The arriving chapter's fate depends on loadType. With 0 it opens with saved progress and
        // both neighbours are preloaded, and with 1 it is reopened at its start. With 2 or 3 it
        // stays off screen after the repagination above, and with 4 or 5 it is inserted into the
        // scroll list.
        when (loadType) {
            0 -> {   // 初始化进来
                // 加载章节后恢复历史进度
                val history =
                    ReaderConfig.getProgress(chapterBeanOld?.chapter_id.toString())
                val charIndex = history?.charIndex ?: 0L
                val system = history?.endCharIndex ?: 0

                // 根据当前的阅读模式打开章节
                when (ReaderConfig.pageEffect!!.id) {
                    0 -> { // 上下（滚动）
                        openBookScrollRv(chapterBeanOld!!)
                        val layoutManager = mDatabind.recyclerView.layoutManager
                        val lm = layoutManager as LinearLayoutManager
                        // The 50 ms delay lets the RecyclerView lay out the pages just set before
                        // the search and scroll. The cover flag is cleared after this first use,
                        // so later searches are not forced to position 0.
                        mDatabind.recyclerView.postDelayed({
                            val index = findChapterPageIndex(
                                history?.chapterId.toString(),
                                charIndex,
                                isFengMian
                            )
                            LogUtils.errorInfo(">>>>>>>>恢复进度chapterId=${chapterBeanOld.chapter_id}${history}" + ",pageIndex=$index,charIndex=" + charIndex)
                            isFengMian = false
                            // A negative index means the saved char is not among the loaded pages,
                            // and no scroll is made.
                            if (index >= 0) {
                                lm.scrollToPositionWithOffset(index, targetY)
                            }
                            dimiss()
                        }, 50)
                    }

                    else -> {
                        // In paged mode findPageByChar maps the saved char to a page of this
                        // chapter. Page 0 is used when readManager is missing or gives no page.
                        dimiss()
                        val pageIndex = readManager?.findPageByChar(
                            chapterBeanOld!!,
                            charIndex
                        )
                        openBook(
                            chapterBeanOld!!,
                            pageIndex?.pageIndex ?: 0
                        )
                    }
                }

                // Both neighbours are then made ready. A cached neighbour is repaginated by
                // getDbSingleChapter and, in scroll mode, added straight above or below. An
                // uncached one is requested with loadType 4 or 5. In paged mode a cached neighbour
                // is only repaginated into chapterMenu, ready for pageUp or pageDown.
                val nextCid = chapterBeanOld?.next_cid
                val preCid = chapterBeanOld?.pre_cid
                // 预加载下一章节
                if (!nextCid.isNullOrEmpty() && nextCid != "0") {
                    loadType = 4
                    val nextChapterBean = getDbSingleChapter(
                        novelid.toString(), nextCid, chapterBeanOld!!.chapter_several + 1, false
                    )
                    // 检查缓存是否存在
                    if (nextChapterBean != null) {
                        LogUtils.errorInfo(">>>>>>>>>>>>11111已经有下一章缓存，不自动加载下一章，loadType=$loadType")
                        when (ReaderConfig.pageEffect!!.id) {
                            0 -> { // 上下（滚动）
                                openBookScrollRv(nextChapterBean, mDatabind.readView.NEXT)
                            }
                        }
                    } else {
                        LogUtils.errorInfo(">>>>>>>>>>>11111>请求下一章网络，loadType=$loadType")
                        loadchapterData(nextCid)
                    }
                }
                // 预加前一章节
                if (!preCid.isNullOrEmpty() && preCid != "0") {
                    // This is set after the block above, so when both neighbours go to the
                    // network, loadType is 5 when either arrives. Branches 4 and 5 share one
                    // placement rule, scrollInsertType, so each chapter is placed by its own
                    // chapter number.
                    loadType = 5
                    val preChapterBean = getDbSingleChapter(
                        novelid.toString(), preCid, chapterBeanOld!!.chapter_several - 1, false
                    )
                    // 检查缓存是否存在
                    if (preChapterBean != null) {
                        when (ReaderConfig.pageEffect!!.id) {
                            0 -> { // 上下（滚动）
                                openBookScrollRv(preChapterBean, mDatabind.readView.PRE)
                            }
                        }
                        LogUtils.errorInfo(">>>>>>>>>>>>11111已经有上一章缓存，不自动加载上一章，loadType=$loadType")
                    } else {
                        LogUtils.errorInfo(">>>>>>>>>>>11111>请求上一章网络，loadType=$loadType")
                        loadchapterData(preCid)
                    }
                }
            }

            // Reopens the current chapter after a mode switch or a jump from the chapter list. The
            // loading view is hidden and the cover flag cleared. Scroll mode then rebuilds the
            // list from this chapter and its neighbours, and paged mode opens it at page 0.
            1 -> {  //切换阅读模式
                dimiss()
                isFengMian = false
                when (ReaderConfig.pageEffect!!.id) {
                    0 -> { // 上下（滚动）
                        // The list and loadingChapters are cleared together, so the preload
                        // callbacks can insert chapters again after this rebuild.
                        pageList.clear()
                        homeAdapter?.notifyDataSetChanged()
                        loadingChapters.clear()
                        // 切换阅读模式
                        openBookScrollRv(chapterBeanOld!!, 0)


                        val nextCid = chapterBeanOld.next_cid
                        val preCid = chapterBeanOld.pre_cid
                        // 预加载下一章节
                        if (!nextCid.isNullOrEmpty() && nextCid != "0") {
                            loadType = 4
                            val nextChapterBean = getDbSingleChapter(
                                novelid.toString(), nextCid, chapterBeanOld.chapter_several + 1, false
                            )
                            // 检查缓存是否存在
                            if (nextChapterBean != null) {
                                openBookScrollRv(nextChapterBean, mDatabind.readView.NEXT)
                            } else {
                                loadchapterData(nextCid)
                            }
                        }
                        // 预加前一章节
                        if (!preCid.isNullOrEmpty() && preCid != "0") {
                            loadType = 5
                            val preChapterBean = getDbSingleChapter(
                                novelid.toString(), preCid, chapterBeanOld.chapter_several - 1, false
                            )
                            // 检查缓存是否存在
                            if (preChapterBean != null) {
                                openBookScrollRv(preChapterBean, mDatabind.readView.PRE)
                            } else {
                                loadchapterData(preCid)
                            }
                        }


                        val lm = mDatabind.recyclerView.layoutManager as LinearLayoutManager
                        // After 80 ms the list scrolls to the first page of this chapter (char 0),
                        // not to the saved char. The search is needed because a cached previous
                        // chapter was inserted at the head: with 12 pages before it, this chapter
                        // starts at position 12. When no page is found the list goes to position
                        // 0.
                        mDatabind.recyclerView.postDelayed({
                            val index =
                                findChapterPageIndex(chapterBeanOld.chapter_id, 0L, false)
                            if (index >= 0) {
                                lm.scrollToPositionWithOffset(index, 0)
                            } else {
                                lm.scrollToPositionWithOffset(0, 0)
                            }

                        }, 80)
                    }

                    else -> {
                        // 横向翻页模式
                        openBook(
                            chapterBeanOld!!,
                            0
                        )
                    }
                }
            }

            // Nothing is placed on screen. getDbSingleChapter above has already put the chapter
            // and its pages into chapterMenu, where page turns and preload callbacks later pick it
            // up from the cache.
            2, 3 -> {  // 2 代表预加载下一章 3 代表预加载上一章
            }

            // Cases 4 and 5 insert the chapter above or below the current pages, by its position
            // relative to the current chapter. Both apply only in scroll mode.
            4 -> {  //列表上预加载下面一章节完成
                dimiss()
                //列表配置
                val scrollmode = ReaderConfig.pageEffect
                when (scrollmode!!.id) {
                    0 -> {
                        // 列表模式
                        openBookScrollRv(chapterBeanOld!!, scrollInsertType(chapterBeanOld))
                    }
                }
            }

            5 -> {  //列表上预加载上面一章节完成
                dimiss()
                //列表配置
                val scrollmode = ReaderConfig.pageEffect
                when (scrollmode!!.id) {
                    0 -> {
                        // 列表模式
                        openBookScrollRv(chapterBeanOld!!, scrollInsertType(chapterBeanOld))
                    }
                }
            }

        }

    }

    /**
     * 从本地缓存读取章节，按当前排版重新分页并写回章节列表
     */
    fun getDbSingleChapter(
        novelid: String,
        chapterid: String,
        chapter_several: Int,
        isUpdataPage: Boolean = false
    ): BookChapterListBean? {
        // Reads the cached JSON under "novelid+chapterid", the format saveSqliteChapter writes. It
        // returns null when nothing is cached and leaves chapterMenu as it was.
        val cacheChapter = ReaderConfig.getchapterData("$novelid+$chapterid")
        // chapter_several is one-based and is turned into a chapterMenu index held at 0 or more.
        // So chapter_several 5 reads chapterMenu[4], and 0 or less reads chapterMenu[0].
        // chapterMenu must already hold the table of contents, because this entry is read before
        // the cache result is checked.
        var index = chapter_several - 1
        if (index < 0) {
            index = 0
        }
        val menuChapter = chapterMenu[index]
        // The ad flags come from the menu entry, not the cache, because setFeedAd and the ad code
        // write them onto chapterMenu entries. They are passed to cutPage together with the layout
        // settings.
        val showAdFeed = menuChapter.showAdFeed
        val adLocking = menuChapter.isAdLocking
        cacheChapter?.showAdFeed = showAdFeed
        cacheChapter?.isAdLocking = adLocking
        val pageEffect = ReaderConfig.pageEffect!!
        ReaderConfig.pageHeight
        // Pages are cut to the height of the view in use, either the scroll list or ReadView. A
        // view that has not been laid out yet reports a height of 0.
        val viewHeight = if (pageEffect.id == 0) mDatabind.recyclerView.height else mDatabind.readView.height
        var updatedChapter: BookChapterListBean? = null
        if (cacheChapter != null) {
            updatedChapter = ChapterEngine.cutPage(
                cacheChapter,
                ReaderConfig.getLineSpacing()!!,
                ReaderConfig.paragraphSpacing,
                viewHeight,
                showAdFeed,
                adLocking
            )
            // isLocalLoading marks this copy as paginated from the local cache; onPreLoadTop and
            // onPreLoadBottom check it before inserting. The copy replaces the menu entry, so
            // later lookups by index see its pages.
            updatedChapter.isLocalLoading = true
            chapterMenu[index] = updatedChapter
        }
        return updatedChapter
    }

    /**
     * 加载章节目录
     */
    private fun loadData(isRefresh: Boolean) {
        // Requests the first page of this book's chapter list. The answer comes back through
        // novelIInfoBeanLivedata and its ChapterMenuHandler, registered in createObserver.
        mViewModel.GetNovelChapterList(novelid.toString(), 1)
    }


    /**
     * 加载指定章节内容（加锁串行请求）
     */
    fun loadchapterData(chapterid: String) {
        // Each call launches in a new scope on the IO dispatcher. The shared mutex lets only one
        // GetChapterByCid call be inside the lock at a time. Callers set loadType beforehand, but
        // setChapterData reads it when the chapter is handled, not when this call is made.
        CoroutineScope(Dispatchers.IO).launch {
            // 获取锁
            mutex.withLock {
                mViewModel.GetChapterByCid(chapterid, novelid.toString())
            } // 自动释放锁
        }

    }


    /**
     * 恢复滚动位置（根据章节ID）
     */
    fun restoreScrollPosition(chapterId: String, progress: ReadProgress?) {
        // Scrolls the list to a saved char in chapterId. Nothing happens for null progress or when
        // the char is not among the loaded pages. The scroll is posted so it runs after pending
        // layout, and it uses targetY as it stands when the posted block runs, normally the value
        // findChapterPageIndex has just set.
        if (progress == null) return
        val targetIndex = findChapterPageIndex(chapterId, progress.charIndex, isFengMian)
        if (targetIndex < 0) return

        val lm = mDatabind.recyclerView.layoutManager as LinearLayoutManager
        mDatabind.recyclerView.post {
            lm.scrollToPositionWithOffset(targetIndex, targetY)
        }
    }

    /**
     * The part of its chapter read before [progress]: the chapter end is its pages' largest end
     * (an ad page ends at 0). For example, charIndex 1500 and a chapter end of 6000 give 0.25. The
     * result is clamped to 0..1, and an empty chapter or id "0" gives 0.
     */
    private fun readPercent(progress: ReadProgress): Float {
        // The chapter end comes from chapterMenu by progress.chapterIndex. When that index is
        // outside the menu or the chapter has no pages, progress.endCharIndex is used instead,
        // which is the end of the page being read. For example, charIndex 1500 with a page end of
        // 2000 gives 0.75.
        val chapterEnd = chapterMenu.getOrNull(progress.chapterIndex)?.pages?.maxOfOrNull { it.endCharIndex }?.toInt()
            ?: progress.endCharIndex
        return if (progress.chapterId == "0" || chapterEnd == 0) {
            0f  // 章节为空时，设为0%
        } else {
            progress.charIndex.toFloat() / chapterEnd
        }.coerceIn(0f, 1f)
    }

    /**
     * 保存阅读进度（离开页面时调用）
     */
    fun savePage() {
        // Any fling is stopped first, so the first visible page, and the progress read from it,
        // does not change while saving.
        mDatabind.recyclerView.stopScroll()
        val progress = getCurrentCharIndex()
        // With no progress (an empty list, an unlaid view, or an exception inside
        // getCurrentCharIndex) nothing is saved.
        if (progress != null) {
            // 保存章节ID和字符索引
            ReaderConfig.saveProgress(
                progress.chapterId.toString(),
                GsonUtils.toJson(progress)
            )
            val percent = readPercent(progress)

            LogUtils.errorInfo(">>>>>>>>保存进度chapterId=${progress.chapterId}" + progress + ",percent=" + percent + "startCharIndex=")
            // The book info and the server history call are updated only for a book that already
            // has an entry in the read-book cache. user_history_bseveral is one-based, so
            // chapterIndex 4 is stored as 5. The elapsed reading seconds are sent, and then the
            // timer is reset.
            if (CacheUtil.getReadBookInfo(novelid.toString()) != null) {
                novelInfo?.user_history_bid = progress.chapterId.toString()
                novelInfo?.user_history_bseveral = progress.chapterIndex + 1
                novelInfo?.user_history_brate = percent
                CacheUtil.setReadBookInfo(novelid.toString(), GsonUtils.toJson(novelInfo))

                mViewModel.AddReadHistory(
                    novelid.toString(),
                    progress.chapterId.toString(),
                    ReadingTimerUtils.getElapsedSeconds(),
                    percent
                )
                ReadingTimerUtils.reset()
            }
        }

    }


    /**
     * 恢复滚动位置时的行内偏移量
     */
    var targetY: Int = 0

    // 已加载章节的分页数据
    private var pageList = mutableListOf<PageInfo>()

    // 在 initView 中创建 homeAdapter
    var homeAdapter: ReadAdapterPage? = null

    /**
     * Set when a mode switch happens in chapter index 0. It makes findChapterPageIndex return
     * position 0, the list top, instead of searching. setChapterData clears it after the restore
     * it affects.
     */
    var isFengMian = false

    /**
     * Progress is saved before the activity is paused, while the list still shows what the reader
     * saw.
     */
    override fun onPause() {
        savePage()
        super.onPause()
    }

    /**
     * 跳转章节，记录当前mode
     *
     */
    @SuppressLint("NotifyDataSetChanged")
    fun openBook(chapter: BookChapterListBean, openPageType: Int = 0) {
        // Works in paged mode only; in scroll mode this returns at once, and openBookScrollRv is
        // the counterpart. A chapter with no pages is ignored as well.
        when (ReaderConfig.pageEffect!!.id) {
            0 -> { // 上下（滚动）模式使用滚动版本
                return
            }
        }
        if (chapter.pages.isNullOrEmpty()) return

        // 更新章节列表（确保 chapterMenu 中的章节有完整页面数据）
        if (chapter.pages!!.size > 0) {
            // In paged mode pageList is still replaced with this chapter's pages.
            val pages = chapter.pages!!.toMutableList()
            pageList.clear()
            pageList.addAll(pages)
        }

        // chapter_several is one-based and getCurrentPos returns its argument, so chapter_several
        // 1 gives index 0, and values of 0 or less also give 0.
        val newindex = chapter.chapter_several - 1
        val chapterPos = getCurrentPos(if (newindex >= 0) newindex else 0)
        // pageUp and pageDown read pre_cid and next_cid from currentChapter, so it must point at
        // the chapter now opened before the next turn. openPageType goes to readManager as given.
        // The mode switch, setChapterData and setPageInvidate pass a page index, while pageUp and
        // pageDown pass readView's PRE and NEXT values.
        currentChapter = chapter
        currentChapterIndex = chapterPos
        currentChapterId = chapter.chapter_id ?: ""

        // 调用 readManager 打开当前章节
        readManager?.openBook(chapter, openPageType)
    }

    /**
     * 跳转章节
     *
     */
    @SuppressLint("SetTextI18n")
    fun openBookScrollRv(chapter: BookChapterListBean, openPageType: Int = 0) {
        // Works in scroll mode only, and a chapter without pages is logged and skipped. Callers
        // must avoid adding the same chapter twice; onPreLoadTop and onPreLoadBottom do this with
        // loadingChapters.
        if (ReaderConfig.pageEffect!!.id != 0) return
        val pages = chapter.pages
        if (pages.isNullOrEmpty()) {
            LogUtils.errorInfo(">>>>>>>>>>>>11111======null")
            return
        }
        LogUtils.errorInfo(">>>>>>>>>>>>11111====${chapter.chapter_title}==openPageType=" + openPageType)
        val newList = pages.toMutableList()


        val layoutManager = mDatabind.recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        val firstView = layoutManager.findViewByPosition(firstVisiblePos)
        val offset = firstView?.top ?: 0

        // 计算当前阅读位置：章节索引
        val newindex = chapter.chapter_several - 1
        val chapterPos = getCurrentPos(if (newindex >= 0) newindex else 0)
        // PRE puts the whole chapter at the head and NEXT appends it, each announced as one
        // inserted range, so the other items are not rebound. Only the default case replaces the
        // list and moves currentChapter, because an inserted neighbour is not where the reader is.
        // Example: with 30 pages loaded, a 12-page NEXT chapter is inserted at positions 30..41.
        when (openPageType) {
            mDatabind.readView.PRE -> {
                // 向前插入：插入到列表头部
                val insertCount = newList.size
                pageList.addAll(0, newList)
                homeAdapter?.notifyItemRangeInserted(0, insertCount)
            }

            mDatabind.readView.NEXT -> {
                // 向后追加
                val oldSize = pageList.size
                pageList.addAll(newList)
                homeAdapter?.notifyItemRangeInserted(oldSize, newList.size)
            }

            else -> {
                // 全量刷新
                currentChapter = chapter
                currentChapterIndex = chapterPos
                currentChapterId = chapter.chapter_id.toString()
                pageList.clear()
                pageList.addAll(newList)
                homeAdapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Shared by every loadchapterData call to keep chapter requests one at a time.
     */
    val mutex = Mutex()
    /**
     * Each LiveData result is handed to HttpUtils.parseState with a success handler and an error
     * handler built on this activity. With the activity as lifecycle owner, results are delivered
     * on the main thread and only while the activity is at least started.
     */
    override fun createObserver() {
        mViewModel.addBookCollectLiveData.observe(this) {
            HttpUtils.parseState(
                it,
                AddCollectionHandler(this@ReadActivity),
                AddCollectionErrorHandler(this@ReadActivity)
            )

        }

        mViewModel.delCcollectLiveData.observe(this) {
            HttpUtils.parseState(
                it,
                RemoveCollectionHandler(this@ReadActivity),
                RemoveCollectionErrorHandler(this@ReadActivity)
            )

        }

        mViewModel.novelIInfoBeanLivedata.observe(this) {
            HttpUtils.parseState(
                it,
                ChapterMenuHandler(this@ReadActivity),
                ChapterMenuErrorHandler(this@ReadActivity)
            )
        }
        mViewModel.chapterContentLiveData.observe(this) {
            HttpUtils.parseState(
                it,
                ChapterContentHandler(this@ReadActivity),
                ChapterContentErrorHandler(this@ReadActivity)
            )
        }

    }


    /**
     * setIntent makes getIntent return the new intent. novelid and isAddShelf are read only in
     * initView, so the open book does not change here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }


    /**
     * Builds the edge-to-edge reader window and its views, then reads the book id and starts the
     * reading timer; the chapter list is requested afterwards in initData. RequiresApi R covers
     * setDecorFitsSystemWindows and insetsController, both added in API 30.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun initView(savedInstanceState: Bundle?) {
        setToolBarVisible(false)
        // The decor no longer fits system windows and both bars are transparent, so content draws
        // behind them. The title gets top padding equal to the status bar height below to stay
        // clear of it.
        window.setDecorFitsSystemWindows(false)
        setTheme()

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // 允许 content 延伸到刘海区
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // SHORT_EDGES lets the window extend into a display cutout on the short edges of the
            // screen.
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        // 使用新全屏 API 隐藏系统栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Both bars are hidden. With BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, a swipe from an
            // edge shows them for a while, after which they hide again.
            window.insetsController?.let { insetsController ->
                insetsController.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                insetsController.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }

        val statusBarHeight = UIUtils.getStatusBarHeight(AppApplication.instance).toFloat()
        mDatabind.titleLayout.setPadding(0, statusBarHeight.toInt(), 0, 0)

        // The adapter is given pageList itself, so adding to or clearing pageList changes the
        // adapter's data and must be followed by a notify call, as openBookScrollRv and
        // setPageInvidate do.
        homeAdapter = ReadAdapterPage(this, pageList)
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(this)


        // 禁用 item 更新动画
        (mDatabind.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // 完全禁用 itemAnimator
        mDatabind.recyclerView.itemAnimator = null
        mDatabind.recyclerView.adapter = homeAdapter


        headView = ReadHeadView(this)

        // Each popup is created only while still null, so a repeated initView reuses the existing
        // ones together with the listeners set on them in initListener.
        if (readBootomView == null) {
            readBootomView = ReadBottomView(this)
        }
        if (readSettingView == null) {
            readSettingView = ReadSettingView(this)
        }
        if (readTopView == null) {
            readTopView = ReadTopView(this)
        }
        // Only the view for the current mode is visible; the mode-switch listener swaps them
        // later.
        when (ReaderConfig.pageEffect!!.id) {
            0 -> {
                mDatabind.recyclerView.visibility = View.VISIBLE
                mDatabind.readView.visibility = View.GONE
            }

            else -> {
                mDatabind.readView.visibility = View.VISIBLE
                mDatabind.recyclerView.visibility = View.GONE
            }
        }
        novelid = intent?.getStringExtra("novelid")
        isAddShelfByTF = intent.getBooleanExtra("isAddShelf", false)

        // readManager must be set before initBannerAd, which tells it whether a banner is shown.
        readManager = mDatabind.readView.getReadManager()

        // 配置横幅广告
        initBannerAd()

        // 阅读时间统计：进入阅读页开始计时
        ReadingTimerUtils.start()

        // The feed ad is square, with a side equal to the screen width less 30 dp on each side. On
        // a 1080 px screen at density 3, 30 dp is 90 px and the side is 900 px. preloadAd uses the
        // same size.
        val screenWidth = WindowUtils.dp2px(this, 30f)
        val adWidth = WindowUtils.getScreenWidth(this) - screenWidth * 2
        val activity = this@ReadActivity
        activity.runOnUiThread {
            AdUtils.loadFeedVideoAdTv(
                ReadPlayerListener(activity),
                null, adWidth, adWidth, "1111"
            )
        }
    }


    override fun initData() {
        // Shows the loading view and requests the chapter list.
        showLoading(true)
        loadData(true)
    }

    override fun initListener() {
        // Retrying from the error view repeats the same chapter-list request as initData.
        setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                showLoading(true)
                loadData(true)
            }
        })

        mDatabind.readView.setTouchListener(object : ReadView.TouchListener {
            // Every turn first closes the three popups. A negative preIndex means the reader
            // turned back past the first page of the current chapter. The previous chapter is
            // opened only if it is already cached; otherwise false is returned. Once it is opened,
            // currentChapter is that chapter, so the request below fetches the one before it with
            // loadType 3, and setChapterData keeps it off screen. Example: turning back from
            // chapter 10 opens cached chapter 9 and requests chapter 8.
            override fun pageUp(preIndex: Int): Boolean {
                readSettingView?.popDismiss()
                readBootomView?.popDismiss()
                readTopView?.popDismiss()
                if (preIndex < 0) { //加载上一章

                    currentChapter?.let {
                        if (it.pre_cid == "0") {
                            return false
                        } else {
                            //加载上一章
                            val preChapterBean = getDbSingleChapter(
                                novelid.toString(),
                                it.pre_cid!!,
                                it.chapter_several - 1, false
                            )
                            if (preChapterBean == null) {
                                LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>>pageUp>preChapterBean=${preChapterBean},preIndex=${preIndex}")
                                return false
                            } else {
                                LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>>pageUp>openBook=,preIndex=${preIndex}")
                                openBook(
                                    preChapterBean,
                                    mDatabind.readView.PRE
                                )
                                loadType = 3
                                val preCid = currentChapter?.pre_cid
                                if (!preCid.isNullOrEmpty() && preCid != "0") {
                                    loadchapterData(preCid)
                                }
                                return true
                            }
                        }
                    }
                    return false
                } else {
                    forceCheckChapterChange()
                    LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>>pageUp=翻页")
                    return true
                }
            }

            // nextIndex at or past readManager's page count means the reader turned past the last
            // page. A cached next chapter is opened with readView.NEXT, and the chapter after it
            // is requested with loadType 2. A missing next_cid, a next_cid of "0", or an uncached
            // next chapter returns false. Example: leaving chapter 10 opens cached chapter 11 and
            // requests chapter 12. A turn within a chapter returns true.
            override fun pageDown(nextIndex: Int): Boolean {
                readSettingView?.popDismiss()
                readBootomView?.popDismiss()
                readTopView?.popDismiss()
                if (nextIndex >= readManager?.pageSize!!) {//加载下一章
                    currentChapter?.let {
                        if (it.next_cid != null && it.next_cid != "0") {
                            //加载下一章
                            val preChapterBean = getDbSingleChapter(
                                novelid.toString(),
                                it.next_cid!!,
                                it.chapter_several + 1, false
                            )
                            if (preChapterBean == null) {
                                LogUtils.errorInfo(">>>>>>>>>>>>>>预加载章节。nextChapterBean=null")
                                LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>>pageDown>nextChapterBean=${preChapterBean},nextIndex=${nextIndex}")
                                return false
                            } else {
                                LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>>pageDown>openBook=,nextIndex=${nextIndex}")
                                openBook(
                                    preChapterBean,
                                    mDatabind.readView.NEXT
                                )
                                loadType = 2
                                val nextCid = currentChapter?.next_cid
                                if (!nextCid.isNullOrEmpty() && nextCid != "0") {
                                    loadchapterData(nextCid)
                                }
                                return true
                            }
                        } else {
                            return false
                        }
                    }
                    return false
                } else {
                    LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>>pageDown=xia翻页")
                    forceCheckChapterChange()
                    return true
                }
            }

            // A tap in the middle of the page toggles the top and bottom menus.
            override fun pageCenter() {
                showSettingDialog()
                LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>>pageCenter=")
            }

            override fun preLoadNextChapter() {
                LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>>preLoadNextChapter=")
            }

            override fun setAdClick(view: View?) {
            }


            override fun preLoadPreChapter() {
                LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>>preLoadPreChapter=")
            }

            override fun touchPage(event: MotionEvent?): Boolean {
                LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>>>touchPage=")
                return false
            }

            // Shows the book's intro and name in a dialog whose close action does nothing more.
            override fun fengMianMore() {
                DialogUtils.showqsnDialogClose2(
                    this@ReadActivity,
                    novelInfo?.novel_intro,
                    novelInfo?.novel_name,
                    { },
                    false
                )
            }

            override fun touchAdVipClick() {
                super.touchAdVipClick()
            }

            override fun touchAd() {
                super.touchAd()
            }

            override fun showPageAtIndex(index: Int) {
            }

        })

        getToolbar()?.setOnLeftClickListener(true, object : ToolbarView.ClickListener {
            override fun onClick(v: View?) {
                addBookShelfDialog()
            }
        })


        // index is the new mode, where 0 means scroll. Progress is read before anything changes;
        // if none can be read the switch is ignored and neither the views nor ReaderConfig change.
        // lastIndex is read before ReaderConfig.pageScrollMode is written.
        readSettingView?.setScrollModeListener(object : OnAppClickListener {
            override fun OnAppClickListener(index: Int) {
                mDatabind.recyclerView.stopScroll()
                val lastIndex = ReaderConfig.pageEffect!!.id
                LogUtils.errorInfo(">>>>>>>>>>>index=>" + index + ",lastIndex¬=" + lastIndex)
                val progress = getCurrentCharIndex() ?: return
                if (index == 0) {
                    mDatabind.recyclerView.visibility = View.VISIBLE
                    mDatabind.readView.visibility = View.GONE
                } else {
                    if (mDatabind.readView.visibility != View.VISIBLE) {
                        mDatabind.readView.visibility = View.VISIBLE
                        mDatabind.recyclerView.visibility = View.GONE
                    }
                }
                LogUtils.errorInfo(">>>>>>>>>>>index>getCurrentCharIndex=>" + progress.toString() + ",index=" + index)
                ReaderConfig.pageScrollMode = index // 页面滚动方式，数值代表不同方式
                if (index == 0) {//滚动方式修改


                    // Posted so the scroll list is visible when the chapter is reloaded. loadType
                    // 1 makes setChapterData rebuild the list around the current chapter and
                    // scroll to its first page, so the reader lands at the chapter start rather
                    // than at the saved char. In chapter index 0 the cover flag sends it to
                    // position 0. An uncached chapter is requested with the same loadType 1.
                    mDatabind.recyclerView.post {
                        loadType = 1
                        val index = progress.chapterIndex
                        if (index == 0) {
                            isFengMian = true
                        }
                        val bean = getDbSingleChapter(
                            novelid.toString(),
                            progress.chapterId.toString(),
                            progress.chapterIndex + 1, false
                        )
                        if (bean != null) {
                            // 有缓存，直接渲染
                            LogUtils.errorInfo(">>>>>>>>>>>>11111加载缓存$progress")
                            setChapterData(bean)
                        } else {
                            // 没缓存，走网络加载
                            LogUtils.errorInfo(">>>>>>>>>>>11111>请求网络+user_history_bid$progress")
                            loadchapterData(progress.chapterId.toString())
                        }


                    }
                } else {
                    // 横向模式
                    mDatabind.readView.post {
                        ReaderConfig.pageScrollMode = index // 页面滚动方式，数值代表不同方式

                        // Coming from scroll mode, the chapter is reloaded with loadType 1, which
                        // opens it in ReadView at page 0.
                        if (lastIndex == 0) {
                            loadType = 1
                            val index = progress.chapterIndex
                            if (index == 0) {
                                isFengMian = true
                            }
                            val bean = getDbSingleChapter(
                                novelid.toString(),
                                progress.chapterId.toString(),
                                progress.chapterIndex + 1, false
                            )
                            if (bean != null) {
                                // 有缓存，直接渲染
                                LogUtils.errorInfo(">>>>>>>>>>>>11111加载缓存")
                                setChapterData(bean)
                            } else {
                                // 没缓存，走网络加载
                                LogUtils.errorInfo(">>>>>>>>>>>11111>请求网络+user_history_bid" + progress.chapterId)
                                loadchapterData(progress.chapterId.toString())
                            }


                        } else {
                            // Between two paged effects the chapter stays loaded. The new
                            // animation is set, the current chapter is reopened at the current
                            // page index, and the page is refreshed in a posted call.
                            val pageEffectMode = ReaderConfig.pageEffect
                            mDatabind.readView.setPageAnimation(pageEffectMode!!)
                            // 切换时重新加载当前章节
                            val currChapter = currentChapter
                            openBook(currChapter!!, readManager?.getCurrPage()?.pageIndex!!)
                            mDatabind.readView.post {
                                readManager?.updataCurrPage()
                            }
                        }

                    }
                }
            }
        })

        // Line spacing and font size both change how text fits on a page, so both repaginate
        // through setPageInvidate.
        readSettingView?.setLineSpacingTypeListener(object : OnAppClickListener {
            override fun OnAppClickListener() {
                setPageInvidate()
            }
        })
        readSettingView?.setfontSizeListener(object : OnAppClickListener {
            override fun OnAppClickListener() {
                setPageInvidate()
            }
        })

        readSettingView?.setOnDismissListener {
            readBootomView?.setSettingImg(false)
        }
        // Shows the loading view and toggles the collection by likeStatus; the observers of
        // addBookCollectLiveData and delCcollectLiveData handle the answer.
        readTopView?.setBookCollect {
            showLoading()
            novelid?.let { bid ->
                if (!likeStatus) {
                    mViewModel.AddBookCollect(bid)
                } else {
                    mViewModel.cancelNovelCollect(bid)
                }
            }
        }

        readBootomView?.setSettingListener(object : OnAppClickListener {
            override fun OnAppClickListener() {
                // The settings button toggles the settings popup, and the dismiss listener above
                // resets its icon.
                if (readSettingView?.isShowing!!) {
                    readSettingView!!.dismiss()
                } else {
                    readBootomView!!.setSettingImg(true)
                    readSettingView!!.showAtLocation(mDatabind.rootLayout, Gravity.BOTTOM, 0, 0)
                }
            }
        })


        readBootomView?.setThemeListener(object : OnAppClickListener {
            override fun OnAppClickListener() {
                // Toggles between two themes: a current theme with id 0 switches to type 1, and
                // any other or missing theme switches to type 0. Pages are then redrawn for the
                // mode in use, and setTheme restyles the title and the popups.
                val ptye = ReaderConfig.getPageTheme
                if (ptye != null && ptye.id == 0) {
                    ReaderConfig.setPageThemeType(1)
                    readBootomView?.setThemeStyle(1)
                } else {
                    readBootomView?.setThemeStyle(0)
                    ReaderConfig.setPageThemeType(0)
                }
                when (ReaderConfig.pageEffect!!.id) {
                    0 -> { // 上下（滚动）
                        // 滚动模式
                        homeAdapter?.notifyDataSetChanged()
                    }
                    else -> {
                        // 横向模式
                        readManager?.changePageTheme()
                    }
                }
                setTheme()
            }
        })
        readBootomView?.setchapterchangeListener(object : OnAppClickListener {
            override fun OnAppClickListener(pos: Int) {
                // pos is a chapterMenu index, and negative values are ignored. In both modes the
                // chapter is requested from the network with loadType 1, even when it is cached,
                // so it is reopened at its start.
                if (pos < 0) return

                // 从章节列表获取对应章节
                when (ReaderConfig.pageEffect!!.id) {
                    0 -> { // 上下（滚动）
                        val bean = chapterMenu[pos]
                        val chpaterid = bean.chapter_id
                        LogUtils.errorInfo(">>>>>>>>>>" + chpaterid)
                        loadType = 1
                        loadchapterData(chpaterid)
                    }
                    else -> {
                        // 横向模式
                        val bean = chapterMenu[pos]
                        val chpaterid = bean.chapter_id
                        loadType = 1
                        loadchapterData(chpaterid)
                    }
                }
            }
        })
        readBootomView?.setChapteristener {
            // Opens the chapter list with the current chapter index and the read percent. Picking
            // a chapter whose id is not "0" requests it with loadType 1. The three popups are
            // closed once the dialog is shown.
            val page = getCurrentReadPosition(true)
            val currentCharIndex = getCurrentCharIndex()
            // This is the same percent rule as savePage.
            val percent = if (currentCharIndex != null) readPercent(currentCharIndex) else 0f

            ReadChapterBottomSheetDialog(
                percent,
                chapterMenu,
                novelInfo,
                page,
                sort,
                object : OnAppClickListener {
                    override fun OnAppClickListener(position: Int) {
                        val bean = chapterMenu[position]
                        LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>>>position>position=$position")
                        if (bean.chapter_id != "0") {
                            loadType = 1
                            loadchapterData(bean.chapter_id)
                        }
                    }
                },
                object : OnAppClickListener {
                    override fun OnAppClickListener() {
                    }
                }
            ).show(supportFragmentManager, "DramaBottomSheetDialog")
            readSettingView!!.popDismiss()
            readBootomView!!.popDismiss()
            readTopView!!.popDismiss()
        }
        mDatabind.recyclerView.setListener(object : AutoRecyclerView1.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // An item tap on the list toggles the menus, like a centre tap in paged mode.
                showSettingDialog()
            }

            override fun onItemLongClick(view: View, position: Int) {
            }

            override fun onPreLoadTop(pagePos: Int) {
                // pagePos is an adapter position, and the current chapter is taken from that page.
                // A cached previous chapter is inserted at the head once, with its id kept in
                // loadingChapters so a later call does not insert it again. getDbSingleChapter
                // sets isLocalLoading on every result it returns, so the check comes down to
                // whether the chapter is cached. An uncached one is requested with loadType 5, so
                // setChapterData places it by scrollInsertType.
                if (chapterMenu.size == 0) return
                val pageInfo = homeAdapter?.items?.get(pagePos)
                currentChapterIndex = pageInfo?.chapterIndex!!  //从第一个元素开始
                currentChapterId = pageInfo?.chapterId!!  //从第一个元素开始
                currentChapter = chapterMenu[currentChapterIndex] //当前的章节
                //预加载
                val bean = chapterMenu[currentChapterIndex] //当前的章节
                val preCid = bean.pre_cid
                // 预加前一章节
                if (preCid != null && preCid != "0") {
                    val preChapterBean = getDbSingleChapter(
                        novelid.toString(),
                        preCid,
                        bean.chapter_several - 1, false
                    )
                    // 检查缓存是否存在
                    if (preChapterBean != null && preChapterBean.isLocalLoading) {
                        if (loadingChapters.contains(preCid)) return
                        loadingChapters.add(preCid)
                        openBookScrollRv(preChapterBean, mDatabind.readView.PRE)
                        LogUtils.errorInfo(">>>>>>>>>>>>>>预加载章节 上一章节 加载缓存" + preChapterBean.chapter_title + " cid=" + preCid)
                    } else {
                        // 网络加载上一章
                        loadType = 5
                        LogUtils.errorInfo(">>>>>>>>>>>>>>预加载章节 下一章节 加载缓存=== cid=" + preCid)

                        loadchapterData(preCid)
                    }
                }
            }

            override fun onPreLoadBottom(pagePos: Int) {
                // Mirrors onPreLoadTop for the chapter after the current one: a cached next
                // chapter is appended once, guarded by loadingChapters, and an uncached one is
                // requested with loadType 4.
                if (chapterMenu.size == 0) return
                val pageInfo = homeAdapter?.items?.get(pagePos)
                currentChapterIndex = pageInfo?.chapterIndex!!  //从第一个元素开始
                currentChapterId = pageInfo?.chapterId!!  //从第一个元素开始
                currentChapter = chapterMenu[currentChapterIndex] //当前的章节
                //预加载
                val bean = chapterMenu[currentChapterIndex] //当前的章节
                val nextCid = bean.next_cid
                // 预加载下一章节
                if (nextCid != null && nextCid != "0") {
                    val nextChapterBean = getDbSingleChapter(
                        novelid.toString(),
                        nextCid,
                        bean.chapter_several + 1, false
                    )
                    // 检查缓存是否存在
                    if (nextChapterBean != null && nextChapterBean.isLocalLoading) {
                        if (loadingChapters.contains(nextCid)) return
                        loadingChapters.add(nextCid)
                        openBookScrollRv(nextChapterBean, mDatabind.readView.NEXT)
                        LogUtils.errorInfo(">>>>>>>>>>>>>>预加载章节 下一章节 加载缓存" + nextChapterBean.chapter_title + " cid=" + nextCid)
                    } else {
                        // 网络加载下一章
                        loadType = 4
                        loadchapterData(nextCid)
                        LogUtils.errorInfo(">>>>>>>>>>>>>>预加载章节 下一章节 加载缓存=== cid=" + nextCid)
                    }
                }
            }

            /**
             * RecyclerView滚动监听
             */
            override fun onScrolled(dx: Int, dy: Int) {
                super.onScrolled(dx, dy)
                // 仅在垂直滚动时记录
                if (ReaderConfig.pageEffect!!.id != 0) return

                // The chapter index and id before this scroll are kept so that a move into another
                // chapter can be detected, which needs both to change. The first visible page then
                // sets the current chapter and the title.
                val prevChapterSeveral = currentChapterIndex // 上一次章节（与章节切换判断对齐）
                val prevChapterId = currentChapterId

                val pagePos = getCurrentReadPosition()
                val currentPos = (homeAdapter?.items?.get(pagePos))
                currentChapterIndex = currentPos?.chapterIndex!!  //从第一个元素开始
                currentChapterId = currentPos?.chapterId!!  //从第一个元素开始
                currentChapter = chapterMenu[currentChapterIndex] //当前的章节
                mDatabind.title.text = currentChapter?.chapter_title //当前章节标题
                val totalPageSize = currentChapter?.pages?.size //当前章节页数
                LogUtils.errorInfo(">>>>>>>>>>>>>>预加载章节  onScrolled" + prevChapterSeveral + ",currentChapterIndex=" + currentChapterIndex + ",pageindex当前页=" + currentPos.pageIndex + ",totalPageSize=" + totalPageSize)
                // 章节变化时，预加载下一章/上一章
                if (prevChapterSeveral != currentChapterIndex && prevChapterId != currentChapterId) {

                    // Moving forward, for example from index 4 to 5, fetches the chapter after the
                    // new one; moving back fetches the one before it. Either is skipped when
                    // already cached. They are requested with loadType 2 or 3, so setChapterData
                    // only repaginates them, and onPreLoadBottom or onPreLoadTop later finds them
                    // in the cache and inserts them.
                    if (currentChapterIndex > prevChapterSeveral) {
                        // 跳转到了一个新章节
                        val nextCid = currentChapter?.next_cid
                        if (currentChapter != null && nextCid != null && nextCid != "0") {
                            if (ReaderConfig.getchapterData("$novelid+${currentChapter?.next_cid}") != null) {
                                LogUtils.errorInfo(">>>>>>>>>>>>>>预加载章节 已经存数据库。cid=" + currentChapter?.next_cid)
                                return
                            }
                            loadType = 2
                            loadchapterData(currentChapter!!.next_cid!!)
                        }
                    } else {
                        if (currentChapter != null) {
                            if (currentChapter?.pre_cid != null && currentChapter?.pre_cid != "0") {
                                if (ReaderConfig.getchapterData("$novelid+${currentChapter?.pre_cid}") != null) {
                                    LogUtils.errorInfo(">>>>>>>>>>>>>>预加载章节 已经存数据库11。cid=" + currentChapter?.pre_cid)
                                    return
                                }
                                LogUtils.errorInfo(">>>>>>>>>>>>>>预加载章节 网络加载11。cid=" + currentChapter?.pre_cid)

                                // 跳转到了上一个章节
                                loadType = 3
                                loadchapterData(currentChapter?.pre_cid!!)
                            }
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging closes the three popups, and when the list comes to rest
                // forceCheckChapterChange is called.
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> { // 用户按住屏幕滑动
                        readBootomView?.popDismiss()
                        readSettingView?.popDismiss()
                        readTopView?.popDismiss()
                    }

                    RecyclerView.SCROLL_STATE_IDLE -> { // 滑动停止后再识别
                        forceCheckChapterChange()
                    }
                }
            }

            override fun fengMianMore() {
                DialogUtils.showqsnDialogClose2(
                    this@ReadActivity,
                    novelInfo?.novel_intro,
                    novelInfo?.novel_name,
                    { },
                    false
                )
            }

            override fun onEnalbScroll(view: View, newState: Int) {
            }

        })


    }

    private fun getCurrentPos(postion: Int): Int {
        // Returns its argument unchanged.
        return postion
    }

    private fun scrollInsertType(chapter: BookChapterListBean): Int {
        // Picks the side for a chapter arriving in scroll mode: PRE when its chapter_several is
        // below the current chapter's, and NEXT otherwise, including equal numbers and no current
        // chapter. Example: with current chapter 7, an arriving chapter 6 gives PRE and chapter 8
        // gives NEXT.
        val current = currentChapter ?: return mDatabind.readView.NEXT
        return if (chapter.chapter_several < current.chapter_several) mDatabind.readView.PRE else mDatabind.readView.NEXT
    }

    /** 预加载封面图 */
    fun preloadCover(url: String, bookId: String) {

        // 1. 先查内存缓存，已存在直接跳过
        val cacheKey = "read_cover_$bookId"
        // The key is read_cover_ plus the book id, and a cover already in PageBitmapCache is not
        // downloaded again.
        if (PageBitmapCache.get(cacheKey) != null) return

        // 2. 起一个后台线程把图片下载到内存缓存
        Thread {
            // Glide's submit().get() blocks until the bitmap is ready, which is why it runs on
            // this background thread. Any failure is dropped, and the cover is then simply absent
            // from the cache.
            try {
                val bmp = Glide.with(AppApplication.instance)
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get()                       // 同步阻塞，在子线程执行
                PageBitmapCache.put(cacheKey, bmp)  // 存入 LRU 缓存
            } catch (_: Exception) { }            // 封面加载失败不影响阅读，静默忽略
        }.start()
    }


    fun preloadAd(bean: BookChapterListBean) {
        // Preloads a feed ad of the same size as the one in initView, tagged with the chapter id,
        // on the UI thread. setFeedAd calls it when it marks a chapter for an ad.
        val screenWidth = WindowUtils.dp2px(this, 30f)
        val adWidth = WindowUtils.getScreenWidth(this) - screenWidth * 2
        LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>setFeedAd>>预加载广告 <<<chapterMenu 下标=" + bean.chapter_id + ",title" + bean.chapter_title)
        val activity = this@ReadActivity
        activity.runOnUiThread {
            AdUtils.loadFeedVideoAdTv(
                PreloadAdPlayerListener(activity),
                null, adWidth, adWidth, bean.chapter_id
            )
        }
    }

    /**
     * Ids of chapters that onPreLoadTop or onPreLoadBottom have inserted from cache into the
     * scroll list. It is cleared whenever the list is rebuilt, by loadType 1 in scroll mode and by
     * setPageInvidate, so those chapters can be inserted again.
     */
    private val loadingChapters = mutableSetOf<String>()

    /**
     * 切换字号行间距重新计算页的高度
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPageInvidate() {
        val readMode = ReaderConfig.pageEffect!!
        // Progress is read first, while the old pages are still shown, because the pages are about
        // to be rebuilt. Without progress nothing is repaginated.
        val progress = getCurrentCharIndex() ?: return
        when (readMode.id) {
            0 -> {
                // 滚动模式
                pageList.clear()
                loadingChapters.clear()
                val newList = mutableListOf<PageInfo>()
                val viewHeight = ReaderConfig.pageHeight
                val recyclerViewHeight = mDatabind.recyclerView.height
                // Every chapterMenu entry with content, meaning every chapter loaded from cache so
                // far, is repaginated at the list's height and put back into chapterMenu. The list
                // is then rebuilt from all of them in menu order, so it holds every loaded
                // chapter, not only the current one and its neighbours.
                chapterMenu.forEachIndexed { index, bean ->
                    val beanText = bean.chapter_content
                    if (!beanText.isNullOrEmpty()) {
                        val bookAdType = chapterMenu[index].showAdFeed

                        // 广告锁定状态
                        val adLocking = chapterMenu[index].isAdLocking
                        val updatedChapter =
                            ChapterEngine.cutPage(
                                bean,
                                ReaderConfig.getLineSpacing()!!,
                                ReaderConfig.paragraphSpacing,
                                recyclerViewHeight,
                                bookAdType,
                                adLocking
                            ).apply {
                                isLocalLoading = true
                            }

                        // 更新章节列表（确保 chapterMenu 中的章节也是最新的）

                        chapterMenu[index] = updatedChapter

                        newList.addAll(updatedChapter.pages!!)
                    }
                }
                // 分页恢复滚动位置：根据章节ID和charIndex找到对应的pageIndex
                pageList.clear()
                pageList.addAll(newList)
                homeAdapter?.notifyDataSetChanged()
                // 寻找 滚动位置 的页 position
                currentChapterIndex = progress.chapterIndex
                currentChapter = chapterMenu[currentChapterIndex]
                currentChapterId = currentChapter?.chapter_id ?: ""
                mDatabind.recyclerView.postDelayed({
                    val index = findChapterPageIndex(
                        progress.chapterId.toString(),
                        progress.charIndex,
                        isFengMian
                    )
                    val lm = mDatabind.recyclerView.layoutManager as LinearLayoutManager
                    if (index >= 0) {
                        lm.scrollToPositionWithOffset(index, targetY)
                    }
                    dimiss()

                }, 50L)
            }

            else -> {
                // 分页模式（翻页动画模式）
                val update = getDbSingleChapter(
                    novelid.toString(),
                    progress.chapterId.toString(), progress.chapterIndex + 1, true
                )
                // Paged mode repaginates only the current chapter from cache and reopens it at the
                // page index read before repagination.
                openBook(
                    update!!,
                    progress.pageIndex
                )
            }
        }


    }

    /**
     * 获取当前精确的字符位置
     */
    fun getCurrentCharIndex(): ReadProgress? {
        // Any exception while reading the position gives null, as do a missing layout manager, an
        // empty list or a page view that is not on screen.
        val readMode = ReaderConfig.pageEffect!!
        try {

            when (readMode.id) {
                0 -> {
                    val layoutManager = mDatabind.recyclerView.layoutManager as? LinearLayoutManager
                        ?: return null
                    // 找到当前第一个可见页
                    val currentPos = getCurrentReadPosition()
                    if (currentPos == -1) return null
                    val pageInfo = homeAdapter?.items?.getOrNull(currentPos) ?: return null
                    // 滚动模式
                    // 获取当前ViewHolder
                    val view = layoutManager.findViewByPosition(currentPos) ?: return null
                    // 计算距离页面顶部的距离
                    val scrollY = -view.top.toFloat()

                    // 在页面中找到具体的文字位置
                    val pageView =
                        homeAdapter?.getPageView(
                            currentPos, mDatabind.recyclerView
                        ) ?: return null

                    // scrollY is how far the first visible page has scrolled above the top of the
                    // list. The line at that depth gives the first char at or below it, so the
                    // saved position is the first text the reader can see. Example: a page top at
                    // -340 gives scrollY 340, and a char at y 340 on that line is chosen.
                    // findChapterPageIndex later turns it into targetY -340, which scrolls the
                    // page back to the same place. With no line at that depth the page is saved
                    // with char 0.
                    val hitLine = pageView.findLineByY(scrollY) ?: return ReadProgress(
                        pageInfo.chapterId.toString(),
                        pageInfo.chapterIndex,
                        0L,
                        pageInfo.pageIndex,
                        pageInfo.endCharIndex.toInt()
                    )

                    // 当前行里，找出第一个不在可见区域上方的 char
                    val closestChar =
                        hitLine.chars.firstOrNull { it.y >= scrollY } ?: hitLine.chars.lastOrNull()

                    val charIndex = closestChar?.charIndex ?: 0L
                    return ReadProgress(
                        pageInfo.chapterId,
                        pageInfo.chapterIndex,
                        charIndex,
                        pageInfo.pageIndex,
                        pageInfo.endCharIndex.toInt()
                    )
                }

                else -> {
                    // 分页模式
                    val page = readManager?.getCurrPage()
                    // In paged mode the page's startCharIndex is the saved char, so a restore
                    // lands at the start of the same page.
                    if (page != null) {
                        return ReadProgress(
                            page.chapterId, page.chapterIndex, page.startCharIndex, page.pageIndex, page.endCharIndex.toInt()
                        )
                    }
                }
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun getPageInfo(): PageInfo? {
        // Returns the page at the first visible position in scroll mode, or ReadView's current
        // page otherwise. An exception, such as reading from an empty list, gives null.
        val readMode = ReaderConfig.pageEffect!!
        LogUtils.errorInfo(">>>>>>>>>>>index>getCurrentCharIndex=>" + readMode.id)
        try {
            when (readMode.id) {
                0 -> {
                    if (homeAdapter?.items == null) {
                        return null
                    }
                    return homeAdapter?.items?.get(getCurrentReadPosition())
                }

                else -> {
                    // 分页模式
                    return readManager?.getCurrPage()
                }
            }
        } catch (e: Exception) {
            return null
        }
    }

    override fun onEventBusMainThread(event: EventBusBean?) {
        // An onSizeChanged event means the view height changed, so the pages are cut again.
        when (event?.action) {
            "onSizeChanged" -> {
                setPageInvidate()
            }
        }
    }


    private fun forceCheckChapterChange() {
    }


    private fun showSettingDialog() {
        // 当前章节位置
        val page = getCurrentReadPosition(true)
        if (readBootomView != null) {
            if (readBootomView?.isShowing!!) {
                readSettingView!!.dismiss()
                readBootomView!!.dismiss()
            } else {
                readBootomView!!.setCurrentchapterPos(page, novelInfo?.chapter_num!!.toInt())
                readBootomView!!.setSettingImg(false)
                readBootomView!!.showAtLocation(mDatabind.rootLayout, Gravity.BOTTOM, 0, 0)
            }
        }
        if (readTopView != null) {
            if (readTopView?.isShowing!!) {
                readTopView!!.dismiss()
            } else {
                readTopView!!.showAtLocation(mDatabind.recyclerView, Gravity.TOP, 0, 0)
                readTopView!!.setBacklistner {
                    finish()
                }
            }
        }
    }


    override fun onPurchaseSuccess(orderid: String, data: CreateOrderBean.DataDTO) {
        // Hides the loading view.
        dimiss()
        when (data.pay_type?.toInt()) {
            1 -> {
            }

            2 -> {
            }

            3 -> {

            }

            0, 4, 5 -> {

            }

            6, 7 -> {
            }
        }
    }

    override fun onPurchaseFailure(error: String, code: Int) {
        // Shows the recharge failure text from the cached language pack for 3000 ms and hides the
        // loading view.
        val lang = CacheUtil.getNavBean()
        AppToastUtils.show(lang?.language_pack?.recharge_failed, 3000)
        dimiss()

    }

    override fun onResume() {
        super.onResume()
    }

    fun addBookShelfDialog() {

    }


    fun initBannerAd() {
        // Loads the banner only when all of these hold: the ad config has banner_novel, its switch
        // is not 0, the user is not a VIP (isvip 1), and the ad id is neither empty nor the text
        // "null". readManager is told a banner exists before the load starts, and the banner is
        // requested at 320 by 50 dp.
        val bean = CacheUtil.getAdConfg()
        if (bean == null || bean.data == null || bean.data!!.banner_novel == null) {
        } else {
            if (bean.data?.banner_novel?.switch != null && bean.data?.banner_novel?.switch == 0)
                return
            if (CacheUtil.isvip() == 1) {
                return
            }
            val bookHomeAd = bean.data!!.banner_novel!!
            val poslId = bookHomeAd.ad_id
            if (poslId != null && !TextUtils.isEmpty(poslId) && poslId != "null") {
                readManager?.sethasBannerAd(true)
                //设置广告容器的宽度,单位为px
                TTAdManager.loadBannerAd(
                    this, poslId, mDatabind.bannerContainer, mDatabind.backAd,
                    UIUtils.dp2px(this@ReadActivity, 320f).toFloat(), UIUtils.dp2px(this@ReadActivity, 50f).toFloat(), 3
                )
                // The close button destroys the banner and sets the container's parent view to
                // GONE, so the space it took is freed.
                mDatabind.backAd.setOnClickListener {
                    TTAdManager.destoryBannerAd()
                    val adParent = mDatabind.bannerContainer.parent
                    if (adParent is ViewGroup) {
                        adParent.visibility = View.GONE
                    }
                }
            }
        }
    }


    /**
     * 统一获取当前阅读位置
     * @param isChapterPos true 返回当前章节索引，false 返回第一个可见页的位置
     */
    private fun getCurrentReadPosition(isChapterPos: Boolean = false): Int {
        // In scroll mode the first visible position is held within 0..itemCount-1. A first
        // position of -1 from an empty or unlaid list gives 0, and 15 with 10 items gives 9. With
        // isChapterPos set, the scroll branch returns currentChapterIndex instead. The paged
        // branch ignores isChapterPos and gives currentChapter's chapter_several minus one, held
        // at 0 or more, or 0 when there is no chapter.
        return when (ReaderConfig.pageEffect!!.id) {
            0 -> {

                val layoutManager =
                    mDatabind.recyclerView.layoutManager as? LinearLayoutManager ?: return 0
                val firstItem = layoutManager.findFirstVisibleItemPosition()
                val itemCount = homeAdapter?.itemCount ?: 0
                val r = if (firstItem < 0) 0 else if (firstItem >= itemCount) itemCount - 1 else firstItem
                if (isChapterPos) return currentChapterIndex
                r
            }

            else -> {
                // 分页模式，currChapterIndex
                val currentReadPosition =
                    currentChapter?.chapter_several?.minus(1) ?: return 0
                if (currentReadPosition >= 0) currentReadPosition else 0
            }
        }
    }

    fun setFeedAd() {
        // Counts reading time toward feed ads. In scroll mode the last page reported by
        // homeAdapter is checked, and pages of type 1 or 2 stop here, since && binds before ||.
        // For an unmarked type 0 page with bookad present, the chapter is recorded with the
        // seconds since chapterStartTime. When NovelAdTool says an ad is due, the page and its
        // chapterMenu entry are marked, the ad is preloaded and the page redrawn. The counters and
        // chapterStartTime are then reset, so the next ad needs a fresh interval.
        if (ReaderConfig.pageEffect!!.id == 0) { // 滾動模式
            val now = System.currentTimeMillis() / 1000
            lastReadChapterMs = now - chapterStartTime
            currentChapterPosTemp = getCurrentReadPosition(true)
            val lastPageItem = homeAdapter?.findLastPageInfo()
            if (lastPageItem != null && lastPageItem.pageType == 2 || lastPageItem != null && lastPageItem.pageType == 1) {
                return
            }
            if (lastPageItem != null && lastPageItem.pageType == 0 && bookad != null && !lastPageItem.showAdFeed1) {
                val isEffective = NovelAdTool.recordChapterIfEffective(
                    novelid.toString(),
                    lastPageItem.chapterIndex,
                    lastReadChapterMs,
                    bookad!!
                )
                if (isEffective) {
                    LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>setFeedAd>>recordChapterIfEffective=${isEffective},lastPageItem chapterTitle=${lastPageItem.chapterTitle},lastPageItem pageIndex=${lastPageItem.pageIndex},lastPageItem.chapterIndex=${lastPageItem.chapterIndex}")
                }
                val shouldShow = NovelAdTool.shouldShowFeedAd(novelid.toString(), bookad!!)
                if (shouldShow) {
                    lastPageItem.showAdFeed1 = true

                    // The chapterMenu flag makes the next pagination of this chapter, through
                    // getDbSingleChapter or setPageInvidate, pass showAdFeed to cutPage.
                    val bean = chapterMenu[lastPageItem.chapterIndex]
                    bean.showAdFeed = true
                    preloadAd(bean)
                    val adapterPos = homeAdapter?.items?.indexOfFirst { it === lastPageItem } ?: -1
                    if (adapterPos >= 0) {
                        homeAdapter?.notifyItemChanged(adapterPos)
                    }
                    LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>setFeedAd>>触发广告 <<<chapterMenu 下标=" + (bean.chapter_several - 1) + ",currentPos=" + currentChapterPosTemp + ",chapterMenu[chapterIndex]=" + bean.chapter_title)

                    NovelAdTool.resetAfterAd(novelid.toString())
                    chapterStartTime = now
                }

            }


        } else {
            // Paged mode marks the chapter after the last page's chapter instead, so the ad
            // appears once that chapter is paginated and opened. It needs a next_cid that is
            // neither empty nor "0", and it takes the next chapter as chapterMenu[index + 1], so
            // the menu order must follow next_cid. A chapter already marked is not recorded again.
            val now = System.currentTimeMillis() / 1000
            lastReadChapterMs = now - chapterStartTime
            val lastPageItem = readManager?.getLastPage()
            val chapterIndex = lastPageItem?.chapterIndex
            if (lastPageItem != null && lastPageItem.pageType == 2 || lastPageItem != null && lastPageItem.pageType == 1) {
                return
            }
            LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>setFeedAd>>chapterIndex=" + chapterIndex)
            chapterIndex?.let {
                val chapter = chapterMenu[it]
                if (chapter.next_cid.isNullOrEmpty() || chapter.next_cid == "0") return
                val nextChapter = chapterMenu[it + 1]
                if (bookad != null) {
                    if (nextChapter != null && !nextChapter.showAdFeed) {
                        val isEffective = NovelAdTool.recordChapterIfEffective(
                            novelid.toString(),
                            nextChapter.chapter_several - 1,
                            lastReadChapterMs,
                            bookad!!
                        )
                        if (isEffective) {
                            LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>setFeedAd>>recordChapterIfEffective=${isEffective},lastPageItem chapterTitle=${lastPageItem?.chapterTitle},lastPageItem pageIndex=${lastPageItem?.pageIndex},lastPageItem.chapterIndex=${lastPageItem?.chapterIndex}")
                        }
                        val shouldShow =
                            NovelAdTool.shouldShowFeedAd(novelid.toString(), bookad!!)
                        if (shouldShow) {
                            // 标记下一章显示信息流广告并预加载广告
                            nextChapter.showAdFeed = true
                            preloadAd(nextChapter)
                            LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>setFeedAd>>触发广告 <<<chapterMenu 下标=" + (nextChapter.chapter_several - 1) + ",chapterMenu[chapterIndex]=" + nextChapter.chapter_title)
                            // 重置統計，防止重複顯示
                            NovelAdTool.resetAfterAd(novelid.toString())
                            chapterStartTime = now

                        }
                    }
                }
            }
        }

    }

    private fun handleAdLockIfNeeded() {
        // Locks the scroll list on an ad page for a countdown. All of these must hold: the first
        // visible page's bottom is no more than 200 px below the bottom of the list, the page
        // carries a feed ad, no lock is running, and this page has not been locked before.
        if (ReaderConfig.pageEffect!!.id == 0) { // 滾動模式
            val recyclerView = mDatabind.recyclerView
            val layoutManager = mDatabind.recyclerView.layoutManager as? LinearLayoutManager
            val firstVisibleItem = getCurrentReadPosition()
            val itemInfo = homeAdapter?.items?.getOrNull(firstVisibleItem)

            if (layoutManager != null) {
                val view = layoutManager.findViewByPosition(firstVisibleItem)
                if (view != null) {
                    val distanceToBottomPx = view.bottom - recyclerView.getHeight()
                    if (distanceToBottomPx <= 200) {
                        if (itemInfo!!.showAdFeed1 && !isAdLocking && !itemInfo.isAdLocking1) {
                            isAdLocking = true
                            adLockPosition = firstVisibleItem  //记录当前广告位置

                            recyclerView.setAdLocking(true)

                            recyclerView.stopScroll()

                            // The list is moved by the gap between the page bottom and the list
                            // bottom, so the two line up. For example, a bottom at 2100 in a 2000
                            // px list gives scrollBy(0, 100).
                            val deltaBottom = view.bottom - recyclerView.height
                            if (deltaBottom != 0) {
                                recyclerView.scrollBy(0, deltaBottom)
                            }
                            // isAdLocking1 marks the page so it is locked only once, and
                            // notifyItemChanged redraws it with that state. setEnableScorll
                            // receives true here and false when startAdCountDown ends.
                            itemInfo.isAdLocking1 = true
                            homeAdapter?.notifyItemChanged(firstVisibleItem)

                            mDatabind.recyclerView.setEnableScorll(true)

                            startAdCountDown(firstVisibleItem)
                            LogUtils.errorInfo(">>>>>>>>>>>>>>>>>>setFeedAd>>currentPos=22222222")

                        }
                    }
                }
            }
        }


    }


    private fun startAdCountDown(pos: Int) {
        // Unlocks the list about three seconds after the lock. The runnable runs at once and then
        // every 1000 ms, taking count from 3 to 2, 1 and 0 at 0, 1 and 2 seconds. Its fourth run,
        // at 3 seconds, clears the ad lock and isAdLocking. The handler uses the main looper, so
        // these view calls run on the UI thread.
        var count = 3
        val adView = mDatabind.recyclerView
        val handler = Handler(Looper.getMainLooper())

        handler.post(object : Runnable {
            override fun run() {
                if (count > 0) {
                    count--

                    handler.postDelayed(this, 1000)  // 1秒后继续执行
                } else {
                    // 倒计时结束：解锁滚动
                    adView.setAdLocking(false)
                    isAdLocking = false
                    adView.setEnableScorll(false)
                }
            }
        })
    }


}
