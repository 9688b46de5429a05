/*
 * Shows a list of recently read books: each row displays its cover and the name of the last
 * chapter the user was on, and tapping it opens the reader at that book and chapter. Every
 * position uses the same row layout. bindCustomItem hands each item to ReadViewHolder.bind, which
 * fills the data-bound layout and attaches the click handler. The click also posts an EventBus
 * event after starting the reader.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.databinding.ItemReadBookBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.read.ReadActivity
import com.gw.listen.free.utils.GlideUtil
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

class HistoryReadingdapter(
    private val context: Context,
    items: MutableList<BookInfoBean>
) :
    MultiTypeAdapter<BookInfoBean>(items) {


    /**
     * Every position gets this same row layout, because getItemType below returns 0 for all of
     * them.
     */
    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemReadBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReadViewHolder(binding)
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is ReadViewHolder -> holder.bind(item, position)
        }
    }

    override fun getItemType(position: Int): Int = 0


    inner class ReadViewHolder(private val binding: ItemReadBookBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: BookInfoBean, position: Int) {
            binding.novelInfo = itemData
            // Runs the data-binding expressions right away, so the row shows the new item when it
            // is laid out rather than one frame later.
            binding.executePendingBindings()

            // The tag holds the cover URL last loaded into this reused view, so an unchanged URL
            // skips a reload. A null cover clears the tag, cancels the old load and shows the
            // fallback cover.
            val currentImageUrl = binding.bookCover.tag
            itemData.novel_cover?.let { newImageUrl ->
                if (newImageUrl != currentImageUrl) {
                    binding.bookCover.tag = itemData.novel_cover
                    GlideUtil.setImageMedium(binding.bookCover, itemData.novel_cover)
                }
            } ?: run {
                binding.bookCover.tag = null
                GlideUtil.setImageMedium(binding.bookCover, null)
            }
            // A null name and an empty name both end up as empty text, so a reused row never keeps
            // the chapter of the book it showed before.
            itemData.user_history_cname?.let {
                if (it.isNotEmpty()) {
                    binding.currentChapter.text = it
                } else {
                    binding.currentChapter.text = ""
                }
            } ?: run {
                binding.currentChapter.text = "" // 如果 user_history_cname 是 null，也设置为空字符串
            }

            // The source tag is built once per bind and captured by the click listener, which
            // sends it to the reader as the page_fr extra.
            val page_fr = PageEvent.filterStr("recent","list","1")
            binding.root.setOnClickListener {
                val intent = Intent(context, ReadActivity::class.java)
                intent.putExtra("novelid", itemData.book_id) // 小说Id
                intent.putExtra("chapter_id", itemData.user_history_cid as Serializable) //章节Id
                intent.putExtra("page_fr", page_fr) //来源页面
                context.startActivity(intent)
                // The event is posted only after startActivity has been called; its key is
                // AddListenNovelHistory and its second value is an empty string.
                EventBus.getDefault().post(EventBusBean("AddListenNovelHistory", ""))
            }
        }
    }


}
