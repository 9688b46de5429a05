/*
 * Shows the listening-history list in a RecyclerView with a single item type. Each row is filled
 * through data binding plus a few text fields, and tapping a row opens the audio player at the
 * novel and chapter saved in that history entry. After starting the player, it posts an event on
 * the default EventBus.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.EventBusBean
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.ItemAudioHistoryBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.player.AudioActivity
import com.gw.listen.free.utils.GlideUtil

import org.greenrobot.eventbus.EventBus

class HistoryAudiodapter(private val context: Context,items:MutableList<NoverInfoPlayBean>) : MultiTypeAdapter<NoverInfoPlayBean>(items){

    override fun getItemType(position: Int): Int {
       // Every row uses the same layout, so the view type is always 0.
       return 0
    }

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAudioHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReadViewHolder(binding)
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int)
    {
        val bean = items[position]
        // Holders of any other type are left unbound.
        when (holder) {
            is ReadViewHolder -> {
                holder.bind(bean,position)
            }
        }

    }

    inner class ReadViewHolder(private val binding: ItemAudioHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: NoverInfoPlayBean,position: Int) {
            binding.novelInfo=itemData
            binding.executePendingBindings()

            // 使用tag更新图片
            if (binding.bookCover.tag != itemData.novel_cover) {
                binding.bookCover.tag = itemData.novel_cover
                GlideUtil.setImageMedium(binding.bookCover, itemData.novel_cover)
            }

            // For example, a `chapter_num` of 12 shows as "12集".
            binding.allchapterNUm.text=itemData.chapter_num.toString()+"集"
            binding.currentChapter.text=itemData.user_history_cname.toString()
            // Square brackets are removed from the announcer text, so "[A, B]" is shown as "A, B".
            binding.playerAuthor.text=itemData.announcer_name.toString().replace("[","").replace("]","")

            // Every row uses the same page-source string, built from fixed values.
            val pageFr: String = PageEvent.filterStr("recent","list","1")

            binding.root.setOnClickListener {
                val mIntent =  Intent(context, AudioActivity::class.java)
                mIntent.putExtra("novelid", itemData.novel_id)
                // The player opens at the chapter recorded in history, not at the first chapter.
                mIntent.putExtra("chapter_id", itemData.user_history_cid)
                mIntent.putExtra("page_fr", pageFr)
                context.startActivity(mIntent)
                // The event is posted after the activity is started, with an empty payload.
                EventBus.getDefault().post(EventBusBean("AddListenNovelHistory", ""))
            }

        }
    }
}
