/*
 * Lists message categories, each row showing a title, plus an unread count and subtitle when there
 * are new messages, and opening MessageDetailActivity with the item's id when tapped. All rows
 * share one layout, and ReadViewHolder does all of the binding.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.R
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.MessageListBean
import com.gw.listen.free.databinding.ItemMeesageListBinding
import com.gw.listen.free.ui.mine.MessageDetailActivity

class MeaageListdapter(private val context: Context, items: List<MessageListBean>) :
    MultiTypeAdapter<MessageListBean>(items) {
    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemMeesageListBinding.inflate(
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

    inner class ReadViewHolder(private val binding: ItemMeesageListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: MessageListBean, position: Int) {

            binding.executePendingBindings()


            binding.tvVipName.setText(itemData.title)
            binding.subTitle.setText(itemData.subtitle)


            // The icon follows row order, not the item's data: the first row gets the
            // system-message icon and every later row gets the feedback icon.
            if (position == 0) {
                binding.ivVipIcon.setImageResource(R.drawable.ic_mesage_system)
            } else {
                binding.ivVipIcon.setImageResource(R.drawable.ic_message_feedback)
            }


            // With messageNum 0 both the count badge and the subtitle are hidden; with 3 both are
            // shown and the badge reads "3". Visibility is set on both branches so a recycled row
            // does not keep its earlier state.
            if (itemData.messageNum == 0) {
                binding.numMessage.setVisibility(View.GONE)
                binding.subTitle.setVisibility(View.GONE)

            } else {
                binding.subTitle.setVisibility(View.VISIBLE)
                binding.numMessage.setVisibility(View.VISIBLE)
                binding.numMessage.setText("" + itemData.messageNum)
            }

            // The lambda captures this bind's itemData, so the value sent under the "id" extra
            // belongs to the item the row currently shows.
            binding.root.setOnClickListener {
                context.startActivity(
                    Intent(
                        context,
                        MessageDetailActivity::class.java
                    ).putExtra("id", itemData.id)
                )
            }
        }
    }
}
