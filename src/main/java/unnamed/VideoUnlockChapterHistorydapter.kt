/*
 * Shows unlock history records in the video row layout, one row type per RechargeHistoryBean. Each
 * bind sets the line visibility by position, the formatted add time, and a coins and pearls line
 * that is written into the money view.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.RechargeHistoryBean
import com.gw.listen.free.databinding.ItemUnlockchapterHistoryVideoBinding
import com.gw.listen.free.utils.DateUtil

class VideoUnlockChapterHistorydapter(private val context: Context, items: List<RechargeHistoryBean>) :
    MultiTypeAdapter<RechargeHistoryBean>(items) {

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUnlockchapterHistoryVideoBinding.inflate(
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

    inner class ReadViewHolder(private val binding: ItemUnlockchapterHistoryVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: RechargeHistoryBean, position: Int) {
            binding.itemCategory = itemData

            binding.executePendingBindings()

            // Only position 0 hides the line; setting both states keeps a recycled holder from
            // carrying over the state of its previous position.
            if (position==0){
                binding.line.visibility=View.GONE
            }else{
                binding.line.visibility=View.VISIBLE
            }
            // Throws if _add_time is null, so the spend text below is not set for that row.
            binding.type.text = DateUtil.timestampToDate1(itemData._add_time!!)

            // Only positive amounts appear. gold 8 and gem 0 give "Coins:-8\n" with its trailing
            // line break; gold 0 and gem 3 give "Pearls:-3".
            var str=""
            if (itemData.gold!!>0){
                str="Coins:-"+itemData.gold+"\n"
            }
            if (itemData.gem!!>0){
                str +="Pearls:-"+itemData.gem
            }
            binding.money.text =str

        }
    }

}
