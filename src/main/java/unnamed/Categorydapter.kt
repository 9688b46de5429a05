/*
 * Shows NoverInfoPlayBean items as single-type category rows with a cover and a formatted play
 * count. Clicking a row opens AudioDetailActivity with the item's novel_id and the adapter's
 * page_fr tag.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.ItemCategoryBinding
import com.gw.listen.free.ui.player.AudioDetailActivity
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.GlideUtil

class Categorydapter(private val context:Context,items: MutableList<NoverInfoPlayBean>)
    : MultiTypeAdapter<NoverInfoPlayBean>(items) {

    /**
     * The click listener reads this, so the value sent is the one current at click time, not at
     * bind time.
     */
    private var page_fr="";

    fun setpage_fr(page_fr: String) {
        this.page_fr = page_fr
    }

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReadViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItems()[position]
        when (holder) {
            is ReadViewHolder -> holder.bind(item, position)

        }
    }

    /**
     * Always type 0, so every holder is a ReadViewHolder and bindCustomItem's when has only one
     * branch.
     */
    override fun getItemType(position: Int): Int {
        return 0
    }

    inner class ReadViewHolder(private val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: NoverInfoPlayBean, position: Int) {
            // Setting the binding variable and executing pending bindings applies the layout
            // expressions at once, before the views below are set by hand.
            binding?.itemCategory = itemData
            binding.executePendingBindings()

            GlideUtil.setImageMedium(binding.bookCover,itemData.novel_cover)

            // Both play_num and play_num1 must be non-null. Their sum is formatted, so 1200 plus
            // 300 gives formatNumber(1500).
            binding.likes.setText(AppUtils.formatNumber(itemData.play_num!! + itemData.play_num1!!))

            binding.root.setOnClickListener {
                val intent = Intent(context, AudioDetailActivity::class.java)
                intent.putExtra("novelid", itemData.novel_id)
                intent.putExtra("page_fr", page_fr)
                context.startActivity(intent)
            }
        }
    }
}
