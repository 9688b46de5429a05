/*
 * Lists collected NoverInfoPlayBean items in one row type, using the ItemSecondmoduleBinding row
 * with cover, summed play count and an announcer line. A tap opens AudioActivity with the novel id
 * and a page_fr value built for the collect list, then posts an "AddListenNovelHistory" event on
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
import com.gw.listen.free.databinding.ItemSecondmoduleBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.player.AudioActivity
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.GlideUtil

import org.greenrobot.eventbus.EventBus

class Shoucangdapter(private val context: Context, items: List<NoverInfoPlayBean>) :
    MultiTypeAdapter<NoverInfoPlayBean>(items) {
    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSecondmoduleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReadViewHolder(binding)
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        when (holder) {
            is ReadViewHolder -> holder.bind(bean, position)
        }
    }

    override fun getItemType(position: Int): Int {
        return 0
    }

    inner class ReadViewHolder(private val binding: ItemSecondmoduleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: NoverInfoPlayBean, position: Int) {
            binding.itemCategory = itemData

            binding.executePendingBindings()
            GlideUtil.setImageMedium(binding.cover, itemData.novel_cover)

            // Throws if either count is null; e.g. 40 and 60 show formatNumber(100).
            binding.playNum.text = AppUtils.formatNumber(itemData.play_num!!+itemData.play_num1!!)

            // Removes every [ and ] from the string form of announcer_name, so a value that prints
            // as "[A, B]" shows as "A, B".
            binding.playerAuthor.text =  itemData.announcer_name.toString().replace("[", "").replace("]", "")

            // Built once per bind from fixed arguments and captured by the click lambda; it is not
            // set from outside, unlike the page_fr field in SeondMoudledapter.
            var current_page_fr=PageEvent.filterStr("collect","list","1")
            binding.root.setOnClickListener {

                val intent = Intent(context, AudioActivity::class.java).apply {
                    putExtra("novelid", itemData!!.novel_id)
                    putExtra("page_fr", current_page_fr)
                }
                context.startActivity(intent)
                // Posted only after startActivity returns, so the event follows the navigation
                // request.
                EventBus.getDefault().post(
                    EventBusBean(
                        "AddListenNovelHistory",
                        ""
                    )
                )
            }
        }
    }


}
