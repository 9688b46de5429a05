/*
 * Shows a row of tag labels from ClassBean_ items, drawing the one at selectRankPos larger and
 * bold and passing taps to an OnItemClickListener. Every row uses one layout: bindCustomItem binds
 * the item through Type1ViewHolder and then reattaches the click handler. The listener must
 * therefore be set, through setTagOnItemClickListener or the property, before any row binds.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.ClassBean_
import com.gw.listen.free.databinding.ItemHomeChildTagBinding
import com.gw.listen.free.utils.OnItemClickListener
import com.lib.common.util.LogUtils

class HomeChildTagAdapter(private val context: Context, items: List<ClassBean_>) :
    MultiTypeAdapter<ClassBean_>(items) {
    /**
     * Index of the highlighted tag; it is read only in bind, so after changing it the caller must
     * refresh the list for the highlight to move.
     */
    var selectRankPos: Int = 0
    var onItemClickListener: OnItemClickListener? = null
    private var page_fr = ""


    fun setpage_fr(page_fr: String) {
        this.page_fr = page_fr
    }

    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHomeChildTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Type1ViewHolder(binding)
    }

    fun setTagOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val contentItem = items[position]
        val typeHolder = holder as Type1ViewHolder
        typeHolder.bind(contentItem, position)
        // Asserted non-null, so binding throws if no listener has been set; each bind replaces the
        // root view's previous click handler.
        typeHolder.setOnClickListener(onItemClickListener!!)
    }

    inner class Type1ViewHolder(private val binding: ItemHomeChildTagBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var itemData: ClassBean_? = null
        var pos = 0
        fun bind(itemData: ClassBean_, position: Int) {
            binding.itemChild3x1 = itemData
            binding.executePendingBindings()
            binding.introduction.text = itemData.class_name
            // Kept so the click handler reports the position this holder was last bound to.
            this.pos = position
            this.itemData = itemData

            // Example: with selectRankPos 2, row 2 gets 20sp bold text in the darker color and
            // every other row gets 16sp normal text; both branches set all three properties, so a
            // recycled row keeps no earlier style.
            if (this@HomeChildTagAdapter.selectRankPos != position) {
                binding.introduction.textSize = 16f
                binding.introduction.setTypeface(null, Typeface.NORMAL)
                binding.introduction.setTextColor(Color.parseColor("#999999"))
            } else {
                binding.introduction.setTypeface(null, Typeface.BOLD)
                binding.introduction.textSize = 20f
                binding.introduction.setTextColor(Color.parseColor("#333333"))
            }
        }

        fun setOnClickListener(listener: OnItemClickListener) {
            binding.root.setOnClickListener {
                LogUtils.errorInfo(">>>>>>>>>>>>>setOnClickListener>>${pos}")
                listener.onItemClick(binding.root, pos)
            }
        }
    }
}
