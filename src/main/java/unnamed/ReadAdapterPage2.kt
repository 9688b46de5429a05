/*
 * Shows a book's reading pages in a RecyclerView, one PageInfo per row and a single view type (0).
 * Binding hands each page, together with the novel_info and sceenheight fields, to the row's
 * PageView for drawing. The holder also keeps that PageView and the ad views, so getPageView can
 * reach them later. The lookup helpers find pages by chapterId and an inclusive character range,
 * and update swaps in a new page list and rebinds every row.
 */
package unnamed

import android.annotation.SuppressLint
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
import com.gw.listen.free.databinding.ItemReadPage2Binding
import com.gw.listen.free.ui.mine.RechargeActivity
import com.gw.listen.free.ui.read.bean.PageInfo
import com.gw.listen.free.ui.read.bean.PageView
import com.gw.listen.free.utils.ClickUtils
import com.lib.common.util.LogUtils

class ReadAdapterPage2(
    private val context: Context,
    items: MutableList<PageInfo>,
) : MultiTypeAdapter<PageInfo>(items) {

    /**
     * Read on every bind and passed to setPage, so set it before rows bind; rows already bound
     * keep the old value until they are bound again.
     */
    var sceenheight: Int=0
    var widhtPx: Int=0
    private var OnApprechargeClickListenr: OnAppClickListener? = null
    private var OnAppunlockClickListenr: OnAppClickListener? = null
    /**
     * May still be null when rows bind; it is passed to setPage as it is.
     */
    var novel_info: BookInfoBean? = null
    fun setNovelInfo(novel_info: BookInfoBean) {
        this.novel_info = novel_info
    }

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemReadPage2Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReadViewHolder(binding)
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = items[position]
        if (holder is ReadViewHolder) {
            holder.bind(itemData,position)
        }
    }

    override fun getItemType(position: Int): Int = 0

    inner class ReadViewHolder(private val binding: ItemReadPage2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        var pageView: PageView? = null
        var adLayout: FrameLayout? =null
        var adContainer: ViewGroup? =null
        /**
         * A holder is reused across positions, so the cached view fields are set again on each
         * bind rather than once in the constructor.
         */
        fun bind(page: PageInfo,position:Int) {

            binding.run {
                // Flushes pending data binding first, so the manual view changes below are applied
                // after it.
                executePendingBindings()
                this@ReadViewHolder.pageView=pageView
                pageView.visibility=View.VISIBLE
                this@ReadViewHolder.pageView?.setPage(page,novel_info,sceenheight) //绘制当前页
                LogUtils.errorInfo(">>>>>>>>>>>>下标position>>"+position)
                this@ReadViewHolder.adLayout=adLayout
                this@ReadViewHolder.adContainer=readAdContainer
                // INVISIBLE keeps the countdown's layout space, unlike GONE.
                tvCountDown.visibility= View.INVISIBLE
                openVip.setOnClickListener {
                    // The click is dropped whenever ClickUtils.canClick() returns false.
                    if (!ClickUtils.canClick()) return@setOnClickListener
                    val intent = Intent(context, RechargeActivity::class.java)
                    context!!.startActivity(intent)
                }
            }
        }
        /**
         * Only shows the container cached by the last bind; if bind has not run yet, adContainer
         * is null and nothing happens.
         */
        fun restoreAd(page: PageInfo) {
            adContainer?.visibility = View.VISIBLE
        }


    }

    fun setunlockNow(onClickListener: OnAppClickListener) {
        OnAppunlockClickListenr = onClickListener
    }

    fun setRechargeBtn(onClickListener: OnAppClickListener) {
        OnApprechargeClickListenr = onClickListener
    }

    /**
     * Both ends are inclusive, and the first page in chapter.pages order wins. With pages 0–499
     * and 500–999, charIndex 500 gives the second page and 1200 gives null.
     */
    fun findPageByChar(chapter: BookChapterListBean, charIndex: Int): PageInfo? {
        return chapter.pages.firstOrNull {
            charIndex >= it.startCharIndex && charIndex <= it.endCharIndex
        }
    }

    /**
     * Returns null when no holder is laid out for that position, such as a page scrolled off
     * screen, or when the holder is another type.
     */
    fun getPageView(position:Int,recyclerView: RecyclerView): PageView? {
        val viewHolder =recyclerView?.findViewHolderForAdapterPosition(position)
               return (viewHolder as? ReadViewHolder ?: return null)?.pageView
    }

    fun findChapterLastPageIndex(chapterId:String):Int{
        // Scans from the end, so the chapter's last page index comes back first; -1 means no page
        // has that chapterId.
        for(i in items.size - 1 downTo 0)
        {
            if(items[i].chapterId==chapterId)
            {
                return i
            }
        }
        return -1
    }

    /**
     * The caller must make sure items is not empty, because index size-1 throws on an empty list.
     */
    fun findLastPageInfo():PageInfo{
        return items[items.size-1]
    }

    /**
     * Returns the first page in list order that has a matching chapterId and whose inclusive range
     * holds charIndex; null if none does.
     */
    fun findChapterPage(chapterId: String,charIndex: Long): PageInfo?{

        var sz=items.size;
        for(i in 0 until sz){
            val page = items[i]
            if(page.chapterId!=chapterId) continue;
            val startChar = page.startCharIndex
            val endChar:Long = page.endCharIndex
            if(charIndex<=endChar&&charIndex >= startChar){
               return page;
            }
        }
                return null
    }

    /**
     * Gives an adapter position, not a page.
     */
    fun findChapterPageIndex(chapterId: String,charIndex: Long,isFengMian: Boolean): Int?{
        // When isFengMian is true the answer is 0 without looking at items.
        if(isFengMian)
            return 0;
        var sz=items.size;
        for(i in 0 until sz){
            val page = items[i]
            if(page.chapterId!=chapterId) continue;
            val startChar = page.startCharIndex
            val endChar:Long = page.endCharIndex
            // Pages with pageType 1 are skipped even when their range matches. If index 3 is such
            // a page covering 0–0 and index 4 covers 0–800, charIndex 0 gives 4.
            if(charIndex<=endChar&&charIndex >= startChar&&page.pageType!=1){
                LogUtils.errorInfo(">>>>>>>>>>>findChapterPageIndex>>"+page+",i="+i);
            return i;
            }
        }
        return null
    }

     @SuppressLint("NotifyDataSetChanged")
     fun update(newPages:MutableList<PageInfo>)
     {
         // Replaces the list reference instead of copying it, and the full refresh then rebinds
         // every visible row, which also refreshes each holder's cached pageView.
         items = newPages
         notifyDataSetChanged()
     }
}
