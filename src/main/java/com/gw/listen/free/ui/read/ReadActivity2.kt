/*
 * Runs the book reader screen: it requests the book's chapter list through the view model, then
 * fetches chapter text by chapter id, keeps each chapter as JSON under the key
 * "novelid+chapterid", and re-paginates that copy with ChapterEngine.cutPage for the current
 * layout. In scroll mode (pageEffect id 0) the pages of several chapters are held in one list
 * behind a horizontal, page-snapping RecyclerView. The chapter being read replaces the list, and
 * its previous and next chapters are prepended or appended, from cache when present and over the
 * network otherwise. The shared loadType field tells setChapterData how to place the chapter it
 * receives, so callers set it before asking for chapter data. Layout changes such as font size,
 * line spacing or a size-change event re-paginate every loaded chapter, and progress and reading
 * history are saved in onPause.
 */
package com.gw.listen.free.ui.read

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.gw.listen.free.AppApplication
import com.gw.listen.free.base.BaseActivity
import com.gw.listen.free.beans.BookChapterListBean
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.beans.CreateOrderBean
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.databinding.ActivityRead2Binding
import com.gw.listen.free.dialog.ReadChapterBottomSheetDialog
import com.gw.listen.free.ui.read.bean.ChapterEngine
import com.gw.listen.free.ui.read.bean.PageInfo
import com.gw.listen.free.ui.read.bean.ReadProgress
import com.gw.listen.free.ui.read.read_page.PageBitmapCache
import com.gw.listen.free.ui.read.viewmodel.ReadViewModel
import com.gw.listen.free.utils.AdUtils
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.GsonUtils
import com.gw.listen.free.utils.HttpUtils
import com.gw.listen.free.utils.LoadView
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
import unnamed.ReadAdapterPage2

/**
 * Also receives purchase results; both callbacks close the loading view through dimiss.
 */
class ReadActivity2 : BaseActivity<ReadViewModel, ActivityRead2Binding>(), OnPurchaseSuccessListener {

    /**
     * Read from the "novelid" intent extra in initView, and empty when that extra is absent; it is
     * the prefix of every chapter cache key and the id sent with each request.
     */
    var novelid = ""
    /**
     * Chapter menu indexed by chapter_several - 1; getDbSingleChapter and setPageInvidate
     * overwrite entries with their paginated copies, and positions from the bottom view and the
     * chapter dialog index straight into it.
     */
    var chapterMenu = mutableListOf<BookChapterListBean>()

    /**
     * Output of findChapterPageIndex: reset to 0 at each search and set to the negated y of the
     * matched character.
     */
    var targetY: Int = 0
    /**
     * Set only when the saved progress points at chapter index 0; when it is true,
     * findChapterPageIndex answers page 0 without searching.
     */
    var isFengMian: Boolean = false  //是否是封面

    var novelInfo: BookInfoBean? = null
    var bookShelfStatus = false
    var bookad: BookAdData? = null
    var likeStatus = false
    /**
     * The same list instance is handed to the adapter in initView, so every change here must be
     * followed by the matching notify call; it holds the pages of several chapters in reading
     * order.
     */
    private val pageList = mutableListOf<PageInfo>()
    var homeAdapter: ReadAdapterPage2? = null
    private var isAddShelfByTF = false
    /**
     * setChapterData itself overwrites this with 4 and then 5 while it queues neighbours, so after
     * a call it is 5 whenever a previous chapter exists.
     */
    var loadType = 0  // 0 是第一次打开书籍   1是切换章节  2 是拉取后台上一章  3是拉取后台下一章 4是预加载下一章 5是预加载上一章
    /**
     * Held around each GetChapterByCid call started by loadchapterData, so only one of those calls
     * runs inside the lock at a time.
     */
    val mutex = Mutex()
    private var chapterStartTime = 0L
    /**
     * The four popup views are created once in initView; initListener reaches them with ?. so
     * listeners are attached only to views that exist by then.
     */
    var readTopView : ReadTopView? = null
    private var headView : ReadHeadView? = null
    private var readBootomView : ReadBottomView? = null
    private var readSettingView : ReadSettingView? = null


    private var lastReadChapterMs: Long = 0L // 记录上一章的耗时（毫秒）
    private var hasCountedCurrentChapter = false // 当前章节是否已统计过时长



    override fun getViewBinding(): ActivityRead2Binding {
        /*禁止截屏和录屏*/
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        return ActivityRead2Binding.inflate(inflater)
    }

    /**
     * Applies ReaderConfig's page theme to the screen chrome: bgColor and the text color are
     * resource ids resolved through getColor. A background color is set only when the theme has no
     * bgImage and a non-zero bgColor, so an image theme leaves the backgrounds untouched. The call
     * is then forwarded to the top, setting and bottom popups when they exist.
     */
    private fun setTheme() {
        val pageTheme = ReaderConfig.getPageTheme
        val fontColor = pageTheme?.getTextColor()
        if (pageTheme != null) {
            if (pageTheme.bgImage==0){
                if (pageTheme.bgColor!=0){
                    mDatabind.rootLayout.setBackgroundColor(getResources().getColor(pageTheme.bgColor))
                    mDatabind.titleLayout.setBackgroundColor(getResources().getColor(pageTheme.bgColor))

                }

            }
        }

        if (fontColor != null) {
            mDatabind.title.setTextColor(getResources().getColor(fontColor))
        }

        if (readTopView!=null){
            readTopView?.setTheme()
        }
        if (readSettingView!=null){
            readSettingView?.setTheme()
        }
        if (readBootomView!=null){
            readBootomView?.setTheme()
        }

    }

    /**
     * The chapter whose pages last replaced the list (or the one restored in setPageInvidate); its
     * pre_cid and next_cid decide where types 4 and 5 put an incoming chapter.
     */
    private var currentChapter: BookChapterListBean? = null
    private var currentChapterPosTemp = 0
    private var currentChapterIndex = 0
    /**
     * Empty until a chapter is shown; set from the same source as currentChapter.
     */
    private var currentChapterId: String = ""
    private var lastChapterPos = -1  // 上一次章节位置
    /**
     * Serializes the chapter and stores it under "novelid+chapter_id" only when it has text, so an
     * empty chapter never overwrites a cached one. For example novelid "12" and chapter "345" give
     * the key "12+345", the same key getDbSingleChapter reads. The argument is returned as is, and
     * null passes through.
     */
    fun saveSqliteChapter(chapterBean: BookChapterListBean?):BookChapterListBean? {
        chapterBean?.let { chapter ->
            if (chapter.chapter_content?.isNotEmpty() == true) {
                // 序列化章节数据并缓存

                val json = GsonUtils.toJson(chapter)
                ReaderConfig.setchapterData(
                    "${novelid}+${chapter.chapter_id}",
                    json
                )

            }
        }
        return chapterBean

    }
    /**
     * Returns the adapter position of the page in chapterId whose character range holds charIndex,
     * skipping pages with pageType 1, or -1 when none matches or the adapter is null. Inside that
     * page, the line whose first and last characters span charIndex sets targetY. If no line spans
     * it (the index falls between lines), the page is still returned and targetY stays 0. Example:
     * a page covering 100..450 with a line covering 120..160 and charIndex 130 gives the character
     * at 130; if its y is 300, targetY becomes -300.
     */
    fun findChapterPageIndex(chapterId: String, charIndex: Long,isFengMian:Boolean): Int {
        if (isFengMian) {
            return 0
        }
        homeAdapter?.getItems()?.let { items ->
            targetY = 0
            items.forEachIndexed { hIndex, book ->
                if (book.chapterId == chapterId) {
                    if (book.pageType != 1){
                        // 只处理字符范围包含 charIndex 的页
                        if (charIndex <= book.endCharIndex && book.startCharIndex <= charIndex) {
                            book.lines.forEach { item ->

                                val firstChar = item.chars.firstOrNull()?.charIndex
                                val lastChar = item.chars.lastOrNull()?.charIndex
                                if (firstChar != null && lastChar != null && firstChar <= charIndex && lastChar >= charIndex){
                                    // The line already spans charIndex, so a character at or after
                                    // it exists; last() is only a fallback.
                                    val tempHeadidHieghr = item.chars.find { it.charIndex >= charIndex } ?: run { item.chars.last() }
                                    targetY = -tempHeadidHieghr.y.toInt()

                                    return hIndex
                                }

                            }
                            return hIndex

                        }
                    }
                }
            }

        }
        return -1
    }

    /**
     * Passed unchanged to ReadChapterBottomSheetDialog; nothing shown here reassigns it.
     */
    private var sort="asc"
    /**
     * Routes an incoming chapter by loadType. It first re-reads the cached copy through
     * getDbSingleChapter, so the pages match the current layout and keep the menu's ad flags. The
     * branches dereference that copy with !!, so the chapter must already be cached under
     * "novelid+chapter_id".
     */
    fun setChapterData(loadChapter1:BookChapterListBean) {

        val loadChapter = getDbSingleChapter(novelid, loadChapter1.chapter_id,
            loadChapter1.chapter_several, false)


        // First open: show the chapter, then fetch the next and the previous chapter; an id that
        // is null, empty or "0" means no neighbour in that direction.
        if (loadType == 0) {
            //点击书籍调用 第一次初始化
            val progress = ReaderConfig.getProgress( loadChapter?.chapter_id.toString())
            if (progress!=null){
                val charIndex1 = progress.charIndex
                val endCharIndex1 = progress.endCharIndex
            }
            if (ReaderConfig.pageEffect!!.id == 0) {

                openBookScrollRv(loadChapter!!)
                dimiss()

                // The next chapter is handled before the previous one; a cached neighbour is
                // placed at once, while a missing one is requested and placed when it arrives.
                if (loadChapter.next_cid !=null && loadChapter.next_cid?.isNotEmpty() == true && loadChapter.next_cid != "0"){
                    //如果有下一章预加载下一章,不显示
                    loadType = 4
                    val getDbSingleChapter = getDbSingleChapter(
                        novelid,
                        loadChapter.next_cid!!, loadChapter.chapter_several + 1)
                    if (getDbSingleChapter!=null){
                        LogUtils.errorInfo(">>>>>>>>>>>>11111已经有下一章缓存，不自动加载下一章，loadType="+loadType)
                        if (ReaderConfig.pageEffect!!.id == 0) {
                            openBookScrollRv(getDbSingleChapter,9999)
                        }
                    }else{
                        LogUtils.errorInfo(">>>>>>>>>>>11111>请求下一章网络，loadType="+loadType)
                        loadchapterData(loadChapter.next_cid!!)
                    }
                }
                if (loadChapter.pre_cid !=null && loadChapter.pre_cid?.isNotEmpty() == true && loadChapter.pre_cid != "0"){
                    //如果有上一章预加载上一章
                    loadType = 5
                    val getDbSingleChapter = getDbSingleChapter(
                        novelid,
                        loadChapter.pre_cid!!, loadChapter.chapter_several - 1)
                    if (getDbSingleChapter!=null){
                        if (ReaderConfig.pageEffect!!.id == 0) {
                            openBookScrollRv(getDbSingleChapter,-1)
                        }
                        LogUtils.errorInfo(">>>>>>>>>>>>11111已经有上一章缓存，不自动加载上一章，loadType="+loadType)
                    }else{
                        LogUtils.errorInfo(">>>>>>>>>>>11111>请求上一章网络，loadType="+loadType)
                        loadchapterData(loadChapter.pre_cid!!)
                    }
                }
            }else{
                dimiss()
                openBook(loadChapter!!)
            }

        } else if (loadType == 1) {
            //切换章节调用
            dimiss()
            if (ReaderConfig.pageEffect!!.id == 0) {
                pageList.clear()
                homeAdapter?.notifyDataSetChanged()
                // Cleared together with the page list so entries for the old chapters do not carry
                // over.
                loadingChapters.clear()
                openBookScrollRv(loadChapter!!,0)
                if (loadChapter.next_cid !=null && loadChapter.next_cid?.isNotEmpty() == true && loadChapter.next_cid != "0"){
                    //如果有下一章预加载下一章,不显示
                    loadType = 4
                    val getDbSingleChapter = getDbSingleChapter(
                        novelid,
                        loadChapter.next_cid!!, loadChapter.chapter_several + 1)
                    if (getDbSingleChapter!=null){
                        openBookScrollRv(getDbSingleChapter,9999)
                    }else{
                        loadchapterData(loadChapter.next_cid!!)
                    }
                }
                if (loadChapter.pre_cid !=null && loadChapter.pre_cid?.isNotEmpty() == true && loadChapter.pre_cid != "0"){
                    //如果有上一章预加载上一章
                    loadType = 5
                    val getDbSingleChapter = getDbSingleChapter(
                        novelid,
                        loadChapter.pre_cid!!, loadChapter.chapter_several - 1)
                    if (getDbSingleChapter!=null){
                        openBookScrollRv(getDbSingleChapter,-1)
                    }else{
                        loadchapterData(loadChapter.pre_cid!!)
                    }
                }

            }else{
                openBook(loadChapter!!)
            }
        } else if (loadType == 2) {
            //拉取上一章
        } else if (loadType == 3) {
            //拉取下一章
        } else if (loadType == 4) {
            //下一章缓存加载调用
            dimiss()
            if (ReaderConfig.pageEffect!!.id == 0) {
                // Types 4 and 5 place the chapter by its id: the current chapter's previous one is
                // prepended with -1 and any other is appended with 9999.
                openBookScrollRv(loadChapter!!, if (loadChapter.chapter_id == currentChapter?.pre_cid) -1 else 9999)
            }

        } else if (loadType == 5) {
            //上一章缓存加载调用
            dimiss()
            if (ReaderConfig.pageEffect!!.id == 0) {
                // Both neighbour requests can be in flight while loadType holds only the last
                // value set (5 when a previous chapter exists), so here too the chapter id, not
                // the type, decides between appending and prepending.
                openBookScrollRv(loadChapter!!, if (loadChapter.chapter_id == currentChapter?.next_cid) 9999 else -1)
            }
        }
    }

    // 从缓存读取章节并按当前排版重新分页
    fun getDbSingleChapter(novelid: String, chapterid: String, chapter_several: Int,isUpdataPage:Boolean=false): BookChapterListBean? {
        // 获取当前章节
        val mutableChapter = ReaderConfig.getchapterData("$novelid+$chapterid")
        // 获取实际章节索引
        val actualIndex = (chapter_several - 1).coerceAtLeast(0)
        val oldemutable = chapterMenu.get(actualIndex)
        val isFeedAd = oldemutable.showAdFeed // 恢复原先的状态，包括广告锁定
        val isLocking = oldemutable.isAdLocking

        mutableChapter?.let {
            it.showAdFeed = isFeedAd
            it.isAdLocking = isLocking

        }

        // 确定当前的翻页模式
        val currentPageEffectId = ReaderConfig.pageEffect!!.id
        val pageHeight = ReaderConfig.pageHeight
        var adPageLayoutHeight=0
        if (currentPageEffectId == 0) {
            // The RecyclerView reports height 0 until it has been laid out, which is why the
            // mode-switch listener calls this from recyclerView.post.
            adPageLayoutHeight = mDatabind.recyclerView.height
        } else {
            adPageLayoutHeight = pageHeight
        }
         mutableChapter?.let { chapter ->
            // 统一重新分页
            val parsedChapter = ChapterEngine.cutPage(
                chapter,
                lineSpacing = ReaderConfig.getLineSpacing()!!,
                paragraphSpacing = ReaderConfig.paragraphSpacing,
                pageHeight = adPageLayoutHeight,
                isFeedAd,
                isLocking
            )
            parsedChapter.isLocalLoading = true
            // Stored back so later re-pagination and lookups start from this copy.
            chapterMenu[actualIndex] = parsedChapter
            return parsedChapter
        }
        return null // 如果缓存中没有数据，返回 null
    }

    /**
     * Puts a chapter's pages into the scroll list; it is ignored outside scroll mode and when the
     * chapter has no pages. openPageType -1 prepends, 9999 appends, and any other value replaces
     * the list and makes this the current chapter. Example: with 10 pages of chapter 5 shown,
     * prepending an 8-page chapter 4 fills positions 0..7 and moves chapter 5 to 8..17.
     */
    fun openBookScrollRv(chapter:BookChapterListBean,openPageType:Int=0) {
        if (ReaderConfig.pageEffect!!.id != 0) return
        val pageList = chapter.pages
        if (pageList==null||pageList.size==0){
            LogUtils.errorInfo(">>>>>>>>>>>>11111"+"======null")
            return
        }

        LogUtils.errorInfo(">>>>>>>>>>>>11111"+"====${chapter.chapter_title}==openPageType=$openPageType")
        // Copy of the page list, so the adapter's list does not share the chapter's own list
        // object.
        val newList = chapter.pages?.toMutableList() ?: mutableListOf()
        // Menu index of this chapter, chapter_several - 1, floored at 0.
        val chapNum = getCurrentPos((chapter.chapter_several - 1).coerceAtLeast(0))
        when (openPageType) {
            -1->{
                // 加载上一章，插入到列表头部
                val len = newList.size
                this.pageList.addAll(0,newList)
                // The notified range must match the inserted count and start position, or the
                // adapter's positions drift from pageList.
                homeAdapter?.notifyItemRangeInserted(0, len)
            }
            9999->{
                // 加载下一章，追加到列表尾部
                val headLen = this.pageList.size
                this.pageList.addAll(newList)
                homeAdapter?.notifyItemRangeInserted(headLen, newList.size)
            }
            else->{
                // 加载当前章节，替换列表数据
                currentChapter = chapter
                currentChapterIndex = chapNum
                currentChapterId = chapter.chapter_id.toString()
                this.pageList.clear()
                this.pageList.addAll(newList)
                homeAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Keeps getIntent in step with the latest launch; novelid is read from the intent only in
     * initView, so a new intent does not reload the book here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    private fun forceCheckChapterChange() {
    }

    /**
     * Each LiveData result goes through HttpUtils.parseState with a success handler and a failure
     * handler, each built with this activity.
     */
    override fun createObserver() {
        mViewModel
            .addBookCollectLiveData.observe(this) { resultState ->
                HttpUtils.parseState(resultState, LikeAddSuccess(this), LikeAddFailure(this))
            }
        mViewModel
            .delCcollectLiveData.observe(this) { resultState ->
                HttpUtils.parseState(resultState, LikeCancelSuccess(this), LikeCancelFailure(this))
            }
        mViewModel
            .novelIInfoBeanLivedata.observe(this) { resultState ->
            HttpUtils.parseState(resultState, ChapterMenuLoaded(this), ChapterMenuFailure(this))
        }


        mViewModel
            .chapterContentLiveData.observe(this) { resultState ->
            HttpUtils.parseState(resultState, ChapterContentLoaded(this), ChapterContentFailure(this))
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size; the red fill shows through
     * transparent areas. Bitmap.createBitmap throws for a width or height of 0, so the view must
     * be laid out first.
     */
    fun captureView(view: View):Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.RED) // 背景颜色

        view.draw(canvas)
        return bitmap
    }

    /**
     * Same capture as captureView, with a blue fill behind the view.
     */
    fun captureView1(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLUE) // 背景颜色
        view.draw(canvas)
        return bitmap
    }



    /**
     * Sets up a full-screen reader: transparent system bars, drawing into the short-edge cutout on
     * Android P and later, and system bars hidden until swiped on Android R and later. The title
     * is padded by the status bar height so it clears the hidden bar area. The pager, the popups
     * and the book id from the intent are prepared, and the reading timer starts here; savePage
     * reads that timer and resets it.
     */
    override fun initView(savedInstanceState: Bundle?) {

        setToolBarVisible(false)
        setTheme()
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        // Android 11+ 隐藏系统栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            controller?.let {
                // 隐藏状态栏和导航栏
                it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // 设置滑动时的一瞬间显示后自动隐藏
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }

        val statusBarHeight = UIUtils.getStatusBarHeight(AppApplication.getInstance())
        mDatabind.titleLayout.setPadding(0,statusBarHeight.toInt(),0,0)

        // The adapter gets pageList itself, so notify calls are what make changes visible.
        homeAdapter = ReadAdapterPage2(this@ReadActivity2, pageList)
        mDatabind.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // PagerSnapHelper 提供对齐
        PagerSnapHelper().attachToRecyclerView(mDatabind.recyclerView)
        (mDatabind.recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false   // 禁用 change 动画
        }
        // With no item animator, items inserted at the head or tail appear without animation.
        mDatabind.recyclerView.itemAnimator = null // 最激进：彻底关闭动画
        mDatabind.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER // 禁用回弹
        mDatabind.recyclerView.adapter = homeAdapter






        headView = ReadHeadView(this@ReadActivity2)
        if (readBootomView==null){
            readBootomView = ReadBottomView(this@ReadActivity2)

        }

        if (readSettingView==null){
            readSettingView = ReadSettingView(this@ReadActivity2)
        }
        if (readTopView==null){
            readTopView = ReadTopView(this@ReadActivity2)
        }
        novelid = intent?.getStringExtra("novelid") ?: ""

        isAddShelfByTF = intent.getBooleanExtra("isAddShelf", false)
        ReadingTimerUtils.start()
    }

    /**
     * Shows the loading view and requests the chapter list; chapter content is requested only
     * afterwards, by chapter id.
     */
    override fun initData() {
        showLoading(true)
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        mViewModel.GetNovelChapterList(novelid, 1)
    }

    /**
     * Starts the chapter request on the IO dispatcher; the result comes back through
     * chapterContentLiveData and is handled by ChapterContentLoaded.
     */
    fun loadchapterData(chapterid:String) {
        CoroutineScope(Dispatchers.IO).launch {
            mutex.withLock {  // 确保同一时间只能运行一个协程
                mViewModel.GetChapterByCid( chapterid, novelid)
            }
        }
    }

    //保存阅读进度和阅读历史
    fun savePage() {
        val currentCharIndex = getCurrentCharIndex()
        currentCharIndex?.let {
            ReaderConfig.saveProgress(
                it.chapterId.toString(),
                GsonUtils.toJson(currentCharIndex)
            )
            val f = it.charIndex.toFloat()
            val endCharIndex = it.endCharIndex

            val percent = (if (it.chapterId != "0" && endCharIndex != 0) f / endCharIndex else 0f).coerceIn(0f,1f)
            LogUtils.errorInfo(">>>>>>>>保存进度chapterId=" + it.chapterId + it + ",percent=" + percent + "startCharIndex=")
            if (CacheUtil.getReadBookInfo(novelid) !=null){
                this.novelInfo?.user_history_bid = it.chapterId.toString()
                this.novelInfo?.user_history_bseveral = it.chapterIndex+ 1
                this.novelInfo?.user_history_brate = percent
                CacheUtil.setReadBookInfo(this.novelid, GsonUtils.toJson(novelInfo))
                mViewModel.AddReadHistory(this.novelid, it.chapterId.toString(), ReadingTimerUtils.getElapsedSeconds(), percent)
                ReadingTimerUtils.reset()

            }

        }
    }

    /**
     * Saves before the superclass pause, so progress is written every time the reader leaves the
     * foreground.
     */
    override fun onPause() {
        savePage()
        super.onPause()
    }

    /**
     * Wires the retry, toolbar and popup callbacks. Most actions end either in a re-pagination
     * through setPageInvidate or in a chapter request made after loadType is set to 1.
     */
    override fun initListener() {



        setOnRefreshListener(object : LoadView.OnRefreshListener {
            override fun OnClick(viewType: Int) {
                showLoading(true)
                loadData(true)
            }
        })
        toolbar?.setOnLeftClickListener(true, object : ToolbarView.ClickListener {
            override fun onClick(v: View?) {
                addBookShelfDialog()
            }
        })


        // Index 0 is scroll mode. Without a current position the switch is dropped, and
        // ReaderConfig.pageScrollMode is not changed either.
        readSettingView?.setScrollModeListener(object : OnAppClickListener {
            override fun OnAppClickListener(index:Int) {

                val lastIndex = ReaderConfig.pageEffect!!.id
                LogUtils.errorInfo(">>>>>>>>>>>index=>" + index+",lastIndex¬="+lastIndex)

                val progress = getCurrentCharIndex()
                // 没有当前进度时不切换
                if (progress==null){
                    return
                }

                 if (index==0){

                     mDatabind.recyclerView.visibility = View.VISIBLE
                 }
                LogUtils.errorInfo(">>>>>>>>>>>index>getCurrentCharIndex=>" +progress.toString()+",index="+index)
                ReaderConfig.pageScrollMode = index

                    // 滚动模式 加载数据到recyclerview
                    if (index == 0) {
                        // Posted so the RecyclerView has been laid out and has a real height
                        // before pages are cut to it. loadType 1 makes the reloaded chapter
                        // replace the list and fetch its neighbours; the chapter is taken from
                        // cache when present and requested otherwise.
                        mDatabind.recyclerView.post {
                            loadType = 1
                            if (progress!=null&& progress!!.chapterIndex == 0) {
                                isFengMian = true
                            }

                            //第一次加载当前
                            val mDbSingleChapter = this@ReadActivity2.getDbSingleChapter(
                                this@ReadActivity2.novelid,
                                progress.chapterId.toString(),
                                progress.chapterIndex + 1
                            )
                            if (mDbSingleChapter!=null) {
                                LogUtils.errorInfo(">>>>>>>>>>>>11111加载缓存"+progress)
                                setChapterData(mDbSingleChapter)
                            } else {
                                LogUtils.errorInfo(">>>>>>>>>>>11111>请求网络"+"+user_history_bid"+progress)
                                loadchapterData( progress!!.chapterId.toString())
                            }
                        }
                    }

            }
        })
        // Line spacing and font size both change how much text fits on a page, so every loaded
        // chapter is re-paginated.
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
        // Closing the setting popup resets the settings icon in the bottom bar.
        readSettingView?.setOnDismissListener { readBootomView?.setSettingImg(false) }
        // 收藏图标监听器
        readTopView?.setBookCollect(View.OnClickListener {
            showLoading()
            val currentNovelId = novelid
            currentNovelId?.let {
                if (!likeStatus) {
                    mViewModel.AddBookCollect(it)
                } else {
                    mViewModel.cancelNovelCollect(it)
                }
            }

        })

        // Toggles the setting popup above the root layout and updates the bottom bar's settings
        // icon when it opens.
        readBootomView?.setSettingListener(object : OnAppClickListener {
            override fun OnAppClickListener() {
                // 设置图标监听器
                if (readSettingView?.isShowing()!!) {
                    readSettingView!!.dismiss()
                } else {
                    readBootomView!!.setSettingImg(true)
                    readSettingView!!.showAtLocation(mDatabind.rootLayout, Gravity.BOTTOM, 0, 0)

                }
            }
        })

        // Toggles between page themes 0 and 1 and updates the bottom bar to match. In scroll mode
        // the pages are rebound so they redraw with the new theme; setTheme then recolors the
        // chrome.
        readBootomView?.setThemeListener(object : OnAppClickListener {
            override fun OnAppClickListener() {
                val pageTheme = ReaderConfig.getPageTheme
                if (pageTheme?.getId()== 0) {
                    ReaderConfig.setPageThemeType(1)
                    readBootomView?.setThemeStyle(1)
                } else {
                    readBootomView?.setThemeStyle(0)
                    ReaderConfig.setPageThemeType(0)
                }
                val pageEffect = ReaderConfig.pageEffect
                if (pageEffect!!.id == 0) {
                    if (homeAdapter != null) {
                        homeAdapter!!.notifyDataSetChanged()
                    }
                }
                setTheme()
            }
        })
        // A negative position is ignored; otherwise it must be a valid chapterMenu index. Both
        // modes set loadType 1 and request the chapter by id.
        readBootomView?.setchapterchangeListener(object : OnAppClickListener {
            override fun OnAppClickListener(pos:Int) {
                if (pos < 0) return


                if (ReaderConfig.pageEffect!!.id == 0) {
                    val chapterid = chapterMenu[pos].chapter_id
                    LogUtils.errorInfo(">>>>>>>>>>"+chapterid)
                    loadType = 1

                    loadchapterData(chapterid)


                }else{
                    val chapterid = chapterMenu[pos].chapter_id
                    loadType = 1
                    loadchapterData(chapterid)
                }

            }
        })


        // Opens the chapter list with the current chapter position and a percent worked out as in
        // savePage; picking an entry switches chapter with loadType 1. All three popups are then
        // dismissed.
        readBootomView?.setChapteristener(
            View.OnClickListener {
                var currentChapterPos = getCurrentReadPosition(true)
                val progress = getCurrentCharIndex()

                val percent = progress?.let { p ->
                    val f = p.charIndex.toFloat()
                    val endCharIndex = p.endCharIndex
                    (if (p.chapterId != "0" && endCharIndex != 0) f / endCharIndex else 0f).coerceIn(0f, 1f)
                } ?: 0f
                ReadChapterBottomSheetDialog(percent,
                    chapterMenu,
                    novelInfo,
                    currentChapterPos,
                    sort,
                    object : OnAppClickListener {
                        override fun OnAppClickListener(pos: Int) {
                            if (pos < 0) return
                            currentChapterPos = pos
                            loadType = 1
                            loadchapterData(chapterMenu[pos].chapter_id)
                        }
                    },
                    object : OnAppClickListener {}
                ).show(supportFragmentManager, "DramaBottomSheetDialog")
                readSettingView!!.popDismiss()
                readBootomView!!.popDismiss()
                readTopView!!.popDismiss()

            })
    }
    private val loadingChapters = mutableSetOf<String>()




    /**
     * Loads the cover once into PageBitmapCache under "read_cover_" + bookId. Glide's blocking
     * submit().get() must not run on the main thread, hence the worker thread. A failure stores
     * nothing, so a later call tries again.
     */
    fun preloadCover(url: String, bookId: String) {
        val key = "read_cover_$bookId"
        if (PageBitmapCache.get(key) != null) return
        Thread {
            try {
                val bitmap = Glide.with(AppApplication.getInstance())
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get()
                PageBitmapCache.put(key, bitmap!!)
            } catch (_: Exception) {

            }
        }.start()
    }



    /**
     * Requests a square feed ad keyed by chapter id, its side equal to the screen width less 30 dp
     * on each side. Example: a 1080 px screen at density 3 loses 90 px per side, giving 900 x 900.
     * The request is made on the UI thread.
     */
    fun preloadAd(bean: BookChapterListBean) {
        val uiH = WindowUtils.dp2px(this@ReadActivity2, 30f)
        val uiW = WindowUtils.getScreenWidth(this@ReadActivity2) - uiH * 2
        LogUtils.errorInfo(
            ">>>>>>>>>>>>>>>>>>setFeedAd>>预加载广告 <<<chapterMenu 下标=" + bean.chapter_id + ",title" + bean.chapter_title
        )
        runOnUiThread {
            val targetW = uiW
            val targetH = uiW
            AdUtils.loadFeedVideoAdTv(
                object : TTAdManager.PlayerListener {},
                null,
                targetW,
                targetH,
                bean.chapter_id
            )
        }

    }

    /*
     * 设置排版的时候刷新，比如字体大小更改的时候，
     */
    fun setPageInvidate() {
        val lastPageItemIndex = ReaderConfig.pageEffect!!
        val progress=getCurrentCharIndex()
        if (progress == null) {
            return
        }

        if (lastPageItemIndex.id == 0) {
            pageList.clear()
            loadingChapters.clear()
            val list = mutableListOf<PageInfo>()
            var height = ReaderConfig.pageHeight
            if (lastPageItemIndex.id == 0) {
                height = mDatabind.recyclerView.height
            }
            chapterMenu.forEachIndexed { chapterIndex, item ->
                if(!item.chapter_content.isNullOrEmpty()){

                    val isFeedAd = chapterMenu[chapterIndex].showAdFeed // 恢复原先的状态，包括广告锁定
                    val isLocking = chapterMenu[chapterIndex].isAdLocking
                    val parsedChapter = ChapterEngine.cutPage(
                        item,
                        lineSpacing = ReaderConfig.getLineSpacing()!!,
                        paragraphSpacing = ReaderConfig.paragraphSpacing,
                        pageHeight = height  ,
                        isFeedAd,
                        isLocking
                    )
                    parsedChapter.isLocalLoading = true
                    chapterMenu[chapterIndex] = parsedChapter
                    list.addAll(parsedChapter.pages)

                }
            }
            this@ReadActivity2.pageList.clear()
            this@ReadActivity2.pageList.addAll(list)
            homeAdapter?.notifyDataSetChanged()
            currentChapterIndex = progress.chapterIndex
            currentChapter = chapterMenu?.get(currentChapterIndex)
            currentChapterId = currentChapter?.chapter_id ?: ""

        }else{
            val chapterid = progress.chapterId.toString()
            val getDbSingleChapter = getDbSingleChapter(novelid, chapterid!!, progress!!.chapterIndex + 1,true)

            openBook(getDbSingleChapter!!,progress!!.pageIndex)
        }
    }


    fun getCurrentCharIndex():ReadProgress?{
        ReaderConfig.pageEffect!!
        return null
    }


    /**
     * In scroll mode, returns the adapter item at the current read position; any exception, such
     * as an index out of range on an empty list, gives null. Other modes give null as well.
     */
    fun getPageInfo():PageInfo?{
        val pageinfo: PageInfo?=null
        val lastPage = ReaderConfig.pageEffect!!
        LogUtils.errorInfo(">>>>>>>>>>>index" + ">getCurrentCharIndex=>" + lastPage.id)
            try {
                if (lastPage.id == 0) {
                    val itemCount = homeAdapter?.getItems()
                    if (itemCount==null){
                        return null
                    }
                    val currentPosition = getCurrentReadPosition()
                    return homeAdapter?.getItems()?.get(currentPosition)

                }

            } catch (e: Exception) {

            }
        return pageinfo
    }


    override fun onResume() {
        super.onResume()

    }


    fun addBookShelfDialog() {

    }

    /**
     * Toggles the bottom and top popups together; closing the bottom one closes the setting popup
     * too. Opening needs novelInfo.chapter_num, which is passed with the current chapter position,
     * and the top bar's back action finishes the activity.
     */
    private fun showSettingDialog() {
        val currentChapterPos = getCurrentReadPosition(true)
        if (readBootomView != null) {
            if (readBootomView?.isShowing()!!) {
                readSettingView!!.dismiss()
                readBootomView!!.dismiss()
            } else {
                readBootomView!!.setCurrentchapterPos(currentChapterPos, novelInfo?.chapter_num!!.toInt())
                readBootomView!!.setSettingImg(false)
                readBootomView!!.showAtLocation(mDatabind.rootLayout, Gravity.BOTTOM, 0, 0)

            }
        }
        if (readTopView != null) {
            if (readTopView?.isShowing()!!){
                readTopView!!.dismiss()
            }else{
                readTopView!!.showAtLocation(mDatabind.recyclerView,Gravity.TOP,0,0)
                readTopView!!.setBacklistner(View.OnClickListener {
                   finish()
                })
            }
        }

    }




    fun openBook(chapter:BookChapterListBean,openPageType:Int=0) {

    }

    override fun onPurchaseSuccess(orderid: String, data: CreateOrderBean.DataDTO) {
        dimiss()
        data.pay_type?.toInt()
    }


    /**
     * Shows the recharge-failed text from the cached language pack for 3000 ms, then closes the
     * loading view.
     */
    override fun onPurchaseFailure(error: String, code: Int) {
        val rechargeFailed = CacheUtil.getNavBean()?.language_pack?.recharge_failed
        AppToastUtils.show(rechargeFailed, 3000)
        dimiss()
    }


    /**
     * Shows the banner only when the ad config and its data exist, banner_novel is present with a
     * switch other than 0, isvip is not 1, and the ad id is neither empty nor the text "null". The
     * banner is 320 x 50 dp. Its close button destroys the ad and hides the banner container's
     * parent layout.
     */
    fun initBannerAd() {
        // 通过 AD 位置获取广告配置
        val adConfig = CacheUtil.getAdConfg()
        adConfig?.let { config ->
            if (config.data==null) return
            // 检查 banner_novel 的开关状态
            val bannerNovel = config.data!!.banner_novel
            if (config.data?.banner_novel != null) {
                // 如果开关关闭，直接返回不加载广告
                if (config.data?.banner_novel?.switch == 0) return

                if (CacheUtil.isvip()==1){
                    return
                }
                // 获取当前广告的ID
                val adId = bannerNovel!!.ad_id
                val mAdId = adId // 将广告ID赋值给 mAdId

                if (mAdId != null && !TextUtils.isEmpty(mAdId) && "null"!=mAdId) {
                    // 配置横幅广告视图和关闭按钮

                    TTAdManager.loadBannerAd(
                        this@ReadActivity2,
                        mAdId,
                        mDatabind.bannerContainer,
                        mDatabind.backAd,
                        UIUtils.dp2px(this@ReadActivity2, 320f).toFloat(),
                        UIUtils.dp2px(this@ReadActivity2, 50f).toFloat(),
                        3
                    )

                    // 设置关闭按钮点击事件
                    mDatabind.backAd.setOnClickListener {
                        TTAdManager.destoryBannerAd()
                        if (mDatabind.bannerContainer.parent is ViewGroup) {
                            val layout = (mDatabind.bannerContainer.parent) as ViewGroup
                            layout.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }


    private fun getCurrentReadPosition(isChapterPos: Boolean=false): Int {
        ReaderConfig.pageEffect!!
        return 0
    }



    /**
     * A size change alters the page height that pages are cut to, so the reader re-paginates.
     */
    override fun onEventBusMainThread(event: EventBusBean?) {
        if (event?.action=="onSizeChanged"){
            setPageInvidate()
        }


    }

    private fun getCurrentPos(postion:Int):Int{
        return postion

    }
}
