/*
 * Shows rank entries in a RecyclerView list and highlights the row whose position equals
 * selectTagPos. The base adapter calls createCustomViewHolder to inflate ItemRankBinding, then
 * bindCustomItem, which passes items[position] to ReadViewHolder.bind. bind sets the binding data,
 * styles bookName as selected or unselected, and routes row clicks to onItemClickListener.
 * Changing selectTagPos does not redraw rows by itself, so the caller must notify the adapter for
 * the highlight to move.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.RankBean
import com.gw.listen.free.databinding.ItemRankBinding
import com.gw.listen.free.utils.OnItemClickListener

/**
 * 排行榜
 * */
class Rankdapter(private val context: Context, items: MutableList<RankBean>) :
    MultiTypeAdapter<RankBean>(items) {

    var onItemClickListener: OnItemClickListener? = null
    /**
     * Adapter position of the highlighted row; the default 0 highlights the first row. Only rows
     * bound after a change pick up the new value.
     */
    var selectTagPos=0

    override fun createCustomViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemRankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReadViewHolder(binding)
    }

    inner class ReadViewHolder(private val binding: ItemRankBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: RankBean, position: Int) {
            binding.item = itemData
            binding.executePendingBindings()

            // Both branches set the same four properties, so a recycled view that was highlighted
            // is reset when it shows an unselected row. Selected rows get bold 14sp text in a
            // fixed color; other rows get normal 12sp text.
            if (selectTagPos == position){
                binding.bookName.setBackgroundColor(context.resources.getColor(android.R.color.white))
                binding.bookName.setTypeface(null, Typeface.BOLD)
                binding.bookName.textSize = 14f
                binding.bookName.setTextColor(Color.parseColor("#DE4C11"))
            }else{
                binding.bookName.setBackgroundColor(context.resources.getColor(android.R.color.transparent))
                binding.bookName.textSize = 12f
                binding.bookName.setTypeface(null, Typeface.NORMAL)
                binding.bookName.setTextColor(Color.parseColor("#666666"))
            }

            // The listener field is read at click time, so a listener set after binding still
            // fires. The position is the one captured at bind time.
            binding.root.setOnClickListener {
                onItemClickListener?.onItemClick(binding.root, position, itemData)
            }
        }
    }

    override fun bindCustomItem(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items[position]
        if (holder is ReadViewHolder) {
            holder.bind(item, position)
        }
    }

    fun setOnItemClickListener1(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    override fun getItemType(position: Int): Int {
        return 0
    }
}
