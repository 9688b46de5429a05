/*
 * Lists book chapters for the reader's table of contents, marking the selected chapter with an
 * accent color and its reading progress and coloring the other rows from the current reader theme.
 * The caller sets the selected index with setselect and the progress fraction in percent. Both are
 * read only at bind time, so the list must be refreshed after either changes. Taps go to an
 * optional OnAppClickListener with the position and the chapter.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.R
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.BookChapterListBean
import com.gw.listen.free.databinding.ItemChapterlistBinding
import com.gw.listen.free.ui.read.ReaderConfig

class MenuAdapter(private val context: Context, items: List<BookChapterListBean>) :
    MultiTypeAdapter<BookChapterListBean>(items) {
    private var onAppClickListener: OnAppClickListener? = null
    /**
     * Progress as a fraction; only the selected row shows it, multiplied by 100.
     */
    var percent = 0f
    private var selctMenupostion = 0
    fun setonAppClickListener(onAppClickListener: OnAppClickListener) {
        this.onAppClickListener = onAppClickListener
    }

    fun setselect(selctMenupostion: Int) {
        this.selctMenupostion = selctMenupostion
    }

    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemChapterlistBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReadViewHolder(binding)
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val contentItem = items[position]


        when (holder) {
            is ReadViewHolder -> {
                holder.bind(contentItem, position)
            }
        }
    }

    inner class ReadViewHolder(private val binding: ItemChapterlistBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: BookChapterListBean, position: Int) {
            binding.chapterlist = itemData
            binding.executePendingBindings()
            binding.unlock.setVisibility(View.GONE)
            binding.titleContent.setText(itemData.chapter_title)
            if (selctMenupostion == position) {

                binding.titleContent.setTextColor(context.getResources().getColor(R.color.color_ff9900));
                // For example, percent 0.4567 becomes "45.67", and the row reads the chapter
                // title, a line break and "45.67%".
                val percentStr = String.format("%.2f", percent * 100)
                binding.titleContent.setText(itemData.chapter_title + "\n" + percentStr + "%")

            } else {
                // Unselected chapters take the text color of the current reading theme
                val page_theme = ReaderConfig.getPageTheme
                // Theme id 0 uses the fixed color_333 resource, while any other theme's textColor
                // is passed to getColor, so it must hold a color resource id. When there is no
                // theme, the text color is left as the view already had it.
                if (page_theme != null && page_theme!!.id == 0) {
                    binding.titleContent.setTextColor(
                        context.getResources().getColor(R.color.color_333)
                    )
                } else if (page_theme != null) {
                    val color: Int = page_theme!!.textColor
                    binding.titleContent.setTextColor(
                        context.getResources().getColor(page_theme!!.textColor)
                    )
                }
            }
            binding.root.setOnClickListener {
                // Does nothing if no listener has been set.
                onAppClickListener?.let { listener -> listener.OnAppClickListener(position, itemData) }
            }
        }
    }


}
