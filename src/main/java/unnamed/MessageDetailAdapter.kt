/*
 * Lists the messages of one category, showing an icon, title, content, a formatted time and an
 * unread dot. A tap calls DialogUtils.showqsnDialogClose3 with the message content and title. The
 * id property chooses the category's icon and which timestamp is shown. It is read at bind time,
 * so it should be set before the list binds.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.R
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.MessageItem
import com.gw.listen.free.databinding.ItemMessageDetailBinding
import com.gw.listen.free.utils.DateUtil
import com.gw.listen.free.utils.DialogUtils

class MessageDetailAdapter(private val context: Context, items: MutableList<MessageItem>) :
    MultiTypeAdapter<MessageItem>(items) {
    private var onAppClickListener: OnAppClickListener? = null
    /**
     * Compared with the string "0": that value, which is also the default, selects the
     * system-message style; any other value, null included, selects the feedback style.
     */
    var id: String? = "0"

    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemMessageDetailBinding.inflate(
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

    fun setOnAppLickItemListener(listener: OnAppClickListener) {
        onAppClickListener = listener
    }

    inner class ReadViewHolder(private val binding: ItemMessageDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {


        @SuppressLint("SetTextI18n")
        fun bind(itemData: MessageItem, position: Int) {
            binding.itemCategory = itemData
            binding.executePendingBindings()
            var time = ""
            // System messages show show_time and feedback messages show _add_time; both are
            // formatted by DateUtil.timestampToDate1.
            if ("0" == id) {
                binding.ivBellIcon.setImageResource(R.drawable.ic_mesage_system)
                time = DateUtil.timestampToDate1(itemData.show_time)
            } else {
                binding.ivBellIcon.setImageResource(R.drawable.ic_message_feedback)
                time = DateUtil.timestampToDate1(itemData._add_time)
            }

            binding.tvTitle.setText(itemData.title)
            binding.tvContent.setText(itemData.content)
            binding.tvTime.setText("" + time)


            // A reply_status of 0 marks the message unread and shows the dot; any other value
            // hides it.
            if (itemData.reply_status == 0) {
                binding.ivUnreadDot.setVisibility(View.VISIBLE)
            } else {
                binding.ivUnreadDot.setVisibility(View.GONE)
            }


            binding.root.setOnClickListener {


                // The dialog call comes first, and only then is the listener, if one is set, told
                // which position was tapped.
                DialogUtils.showqsnDialogClose3(context, itemData.content, itemData.title, {

                }, true)

                onAppClickListener?.OnAppClickListener(position)
            }
        }
    }
}
