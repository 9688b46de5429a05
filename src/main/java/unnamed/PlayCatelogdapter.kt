/*
 * Lists chapters with a single view type. The row whose chapter_id equals the selected id is drawn
 * in the highlight colour, and every row shows its add time as a date. A row click goes to the
 * listener stored by setonClickItemLicklistenrApp, with that row's position and bean.
 * selectChapterId stores the id and redraws every row. selectChapterId1 only stores it, so colours
 * change when rows are next bound.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.R
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.ChapterListPlayBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.ItemPlayCatelogBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PlayCatelogdapter(private val context: Context, items: MutableList<ChapterListPlayBean>)
    : MultiTypeAdapter<ChapterListPlayBean>(items) {
    private var onAppClickListener: OnAppClickListener? = null
    private var selectchapterid: String? = null
    private var bean: NoverInfoPlayBean? = null

    fun setNovelid(novelid: String?) {
        this.novelid = novelid
    }

    private var novelid: String? = ""
    fun setNoverInfoPlayBean(bean: NoverInfoPlayBean?) {
        this.bean = bean
    }
    override fun getItemType(position: Int): Int {
        return 0
    }
    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemPlayCatelogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReadViewHolder(binding)
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = getItems()[position]
        when (holder) {
            is ReadViewHolder -> {
                holder.bind(bean, position)
            }
        }

    }

    inner class ReadViewHolder(private val binding: ItemPlayCatelogBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: ChapterListPlayBean, position: Int) {
            binding.itemCategory = itemData
            binding.executePendingBindings()
            // Holders are reused, so both branches set a colour. The else branch resets a row that
            // was highlighted for an earlier item. Kotlin == compares the strings by content.
            if (itemData.chapter_id == selectchapterid){
                binding.tvName.setTextColor(context.resources.getColor(R.color.color_DE4C11))
            }else{
                binding.tvName.setTextColor(context.resources.getColor(R.color.color_333))
            }
            binding.tvDate.text = timestampToDateTime(itemData._add_time)
            binding.rootLayout.setOnClickListener {
                // The position passed here is the one captured at bind time.
                onAppClickListener?.OnAppClickListener(position, itemData)
            }
        }
    }

    fun selectChapterId(chapterid: String?) {
        selectchapterid = chapterid
        // Rebinds every visible row, which reapplies the highlight check in bind.
        notifyDataSetChanged()
    }

    fun selectChapterId1(chapterid: String?) {
        selectchapterid = chapterid
    }

    /**
     * The input is treated as Unix seconds and multiplied by 1000 to get milliseconds. It is
     * formatted in the default time zone as year.month.day with the default locale.
     */
    fun timestampToDateTime(timestampSeconds: Long): String {
        val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        val date = Date(timestampSeconds * 1000) // 转换为毫秒
        return sdf.format(date)
    }

    fun setonClickItemLicklistenrApp(onClickListener: OnAppClickListener) {
        onAppClickListener = onClickListener
    }

}
