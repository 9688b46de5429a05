/*
 * Shows chapter text one page per list item, with each PageInfo drawn by the row's PageView. The
 * items list is a flat sequence of pages, which can hold pages from several chapters. The lookup
 * methods map a chapter id and character offset to a page or its adapter index by scanning that
 * list. Callers set sceenheight and call setNovelInfo before rows bind, because bind passes both
 * to PageView.setPage. update swaps the list and rebinds every row.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.BookChapterListBean
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.databinding.ItemReadPageBinding
import com.gw.listen.free.ui.mine.RechargeActivity
import com.gw.listen.free.ui.read.bean.PageInfo
import com.gw.listen.free.ui.read.bean.PageView
import com.gw.listen.free.utils.ClickUtils
import com.lib.common.util.LogUtils

/**
 * 按页显示章节小说内容
 * */
class ReadAdapterPage(private val context: Context, items: MutableList<PageInfo>) : MultiTypeAdapter<PageInfo>(items) {

    var novel_info: BookInfoBean? = null
    /**
     * Passed unchanged to PageView.setPage on every bind; it stays 0 until the caller assigns it.
     */
    var sceenheight: Int = 0
    var widhtPx: Int = 0

    fun setNovelInfo(novelInfo: BookInfoBean) {
        this.novel_info = novelInfo
    }

    override fun createCustomViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemReadPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReadViewHolder(binding)
    }


    inner class ReadViewHolder(private val binding: ItemReadPageBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept so getPageView can reach the PageView of a row that is currently laid out.
         */
        var pageView: PageView? = null
        var adLayout: FrameLayout? = null
        /**
         * These views are captured on each bind so restoreAd acts on the container of the page
         * last bound.
         */
        var adContainer: ViewGroup? = null
        fun bind(itemData: PageInfo, position: Int) {
            binding.executePendingBindings()

            pageView = binding.pageView
            binding.pageView.visibility = View.VISIBLE
            pageView?.setPage(itemData, novel_info, sceenheight)

            //分页广告
            LogUtils.errorInfo(">>>>>>>>>>>>下标position>>"+position)
            adLayout = binding.adLayout
            adContainer = binding.readAdContainer

            // The countdown view is hidden on every bind, so a recycled row never shows an earlier
            // state.
            binding.tvCountDown.visibility = View.INVISIBLE

            binding.openVip.setOnClickListener {
                // Taps are ignored unless ClickUtils.canClick() allows them; otherwise each tap
                // opens RechargeActivity.
                if (!ClickUtils.canClick()) return@setOnClickListener
                context.startActivity(Intent(context, RechargeActivity::class.java))
            }
        }


        /**
         * Before the first bind, adContainer is null and this call does nothing.
         */
        fun restoreAd(pageInfo: PageInfo) {
            adContainer?.visibility = View.VISIBLE
        }
    }


    override fun bindCustomItem(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items[position]
        if (holder is ReadViewHolder) {

            holder.bind(item, position)

        }
    }

    private var OnAppunlockClickListenr: OnAppClickListener? = null
    private var OnApprechargeClickListenr: OnAppClickListener? = null

    fun setunlockNow(onAppClickListener: OnAppClickListener) {
       this.OnAppunlockClickListenr = onAppClickListener
    }

    fun setRechargeBtn(onAppClickListener: OnAppClickListener) {
        OnApprechargeClickListenr = onAppClickListener
    }

    /**
     * 按照某个字符位置返回对应的pageInfo
     * */
    fun findPageByChar(chapter: BookChapterListBean, charIndex: Int): PageInfo? {
        // Searches only the given chapter's own page list, using inclusive bounds, and returns the
        // first page that covers charIndex, or null if none does.
        return chapter.pages.find { charIndex in it.startCharIndex..it.endCharIndex }

    }

    /**
     * 获取PageView对象
     * */
    fun getPageView(childAdapterPosition: Int, recyclerView: RecyclerView): PageView? {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the result is null for off-screen pages.
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(childAdapterPosition)
        val mReadViewHolder  = if (viewHolder is ReadViewHolder) viewHolder else null
        return mReadViewHolder?.pageView
    }

    fun findChapterLastPageIndex(chapterId: String): Int {

        // Scanning from the end returns the chapter's last page. For chapters [A, A, B, B, B], id
        // "A" gives 1, and an unknown id gives -1.
        for (i in items.size - 1 downTo 0) {
            if (items[i].chapterId == chapterId) {
                return i
            }
        }

        return -1

    }

    /**
     * 获取最后一个PageInfo
     * */
    fun findLastPageInfo(): PageInfo {
        // Requires a non-empty list; on an empty list the index -1 throws.
        return items[items.size - 1]
    }
    /**
     * 根据chapterid 跟charIndex 找对应的页面
     * */
    fun findChapterPage(chapterId: String, charIndex: Long): PageInfo? {

        val itemCount = items.size
        // Returns the first page in list order whose chapterId matches and whose inclusive range
        // contains charIndex. Returns null if no page matches.
        for (i in 0 until itemCount) {
            val pageInfo = items[i]
            if (pageInfo.chapterId == chapterId) {
                if (charIndex in pageInfo.startCharIndex..pageInfo.endCharIndex) {
                    return pageInfo
                }
            }
        }
        return null
    }
    /**
     * 根据chapterid 跟charIndex 找对应页面的下标
     * */
    fun findChapterPageIndex(chapterId: String, charIndex: Long,isFengMian:Boolean): Int? {
        // A cover request returns index 0 without looking at the items.
        if(isFengMian){
            return 0
        }
        val itemCount = items.size
        for (i in 0 until itemCount) {
            val pageInfo = items[i]
            if (pageInfo.chapterId == chapterId) {
                if (charIndex in pageInfo.startCharIndex..pageInfo.endCharIndex) {
                    // Pages with pageType 1 are skipped even when their range matches, so the scan
                    // moves on to a later matching page. It returns null if only skipped pages
                    // match.
                    if(pageInfo.pageType != 1){
                        LogUtils.errorInfo(">>>>>>>>>>>findChapterPageIndex>>$pageInfo,i=$i")
                        return i
                    }
                }
            }
        }
        return null
    }

    fun update(items: MutableList<PageInfo>) {
        // The caller's list object becomes the adapter's list, and notifyDataSetChanged then
        // rebinds every visible row.
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemType(position: Int): Int {
        return 0
    }
}
