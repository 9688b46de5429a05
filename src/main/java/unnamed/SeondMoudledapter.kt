/*
 * Lists NoverInfoPlayBean items in one row type. Each row binds the bean, loads its cover and
 * shows a summed play count. A tap opens AudioDetailActivity and then posts an
 * "AddListenNovelHistory" event. Every row shares the page_fr value set through setpage_fr, and
 * each row reads it when tapped, not when bound.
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
import com.gw.listen.free.ui.player.AudioDetailActivity
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.GlideUtil

import org.greenrobot.eventbus.EventBus

class SeondMoudledapter(private val context: Context, items: List<NoverInfoPlayBean>) :
    MultiTypeAdapter<NoverInfoPlayBean>(items) {
    /**
     * Stays empty until setpage_fr is called. The click lambda reads this field at tap time, so a
     * later call also changes what rows that are already bound send.
     */
    private var page_fr: String = ""

    fun setpage_fr(page_fr: String) {
        this.page_fr = page_fr
    }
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

            // Both counts must be non-null, or !! throws; e.g. play_num 1200 and play_num1 300
            // pass 1500 to formatNumber.
            binding.playNum.text= AppUtils.formatNumber(itemData.play_num!!+itemData.play_num1!!)

            binding.root.setOnClickListener {

                val intent = Intent(context, AudioDetailActivity::class.java).apply {
                    putExtra("novelid", itemData!!.novel_id)
                    putExtra("page_fr", page_fr)
                }
                context.startActivity(intent)
                // Posted on the default EventBus after startActivity, with an empty second
                // argument; any subscriber that handles this name reacts to each tap.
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
