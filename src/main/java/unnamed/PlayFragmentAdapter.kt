/*
 * Shows each DataListBean as one card whose childRv holds a two-column grid built from the item's
 * tv_list. Both branches of getItemType and createCustomViewHolder give the same view type and
 * binding, so every row goes through Type2xnVideoViewHolder.bind. Vertical grid spacing comes from
 * an item decoration that is added to each child RecyclerView once and kept across rebinds.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.AppApplication
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.DataListBean
import com.gw.listen.free.databinding.ItemHomeType2xnPlayBinding

import net.lucode.hackware.magicindicator.buildins.UIUtil

class PlayFragmentAdapter(private val context: Context, items: MutableList<DataListBean>) : MultiTypeAdapter<DataListBean>(items) {
    private var type =0
    fun settype(type: Int) {
       this.type = type
    }
    override fun getItemType(position: Int): Int {
        return if(getItems()[position].module_style == 1){
            ViewType.PLAY_HISTORY_TYPE_1.value
        }else{
            ViewType.PLAY_HISTORY_TYPE_1.value
        }
    }
    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == ViewType.PLAY_HISTORY_TYPE_1.value){
            val binding =
                ItemHomeType2xnPlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            Type2xnVideoViewHolder(binding)
        }else {
            val binding =
                ItemHomeType2xnPlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            Type2xnVideoViewHolder(binding)
        }
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = getItems()[position]
        when (holder) {
            is Type2xnVideoViewHolder -> {
                holder.bind(bean, position)
            }

        }

    }

    inner class Type2xnVideoViewHolder(private val binding: ItemHomeType2xnPlayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind builds a new two-column child adapter from a copy of tv_list. A null or empty
         * list clears and hides childRv.
         */
        fun bind(item: DataListBean, position: Int) {
            binding.itemType2xn = item
            binding.executePendingBindings()
            if(item.tv_list != null && item.tv_list.size !=0){
                val childAdapter = HomeChild2xnPlayAdapter(context, item.tv_list.toMutableList())

                // A fresh GridLayoutManager and adapter are set on every bind, so a recycled
                // holder never keeps the previous item's grid.
                binding.childRv.layoutManager = GridLayoutManager(context, 2)
                binding.childRv.adapter = childAdapter
                binding.childRv.visibility= View.VISIBLE
                // A recycled holder keeps its childRv and that view's decorations. The count check
                // stops a second decoration from doubling the spacing, but it also skips adding
                // one if any other decoration is already present.
                if (binding.childRv.itemDecorationCount == 0) { // 避免重复添加
                    binding.childRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            // Converted from 12 dp to pixels on every offset query.
                            val spacing = UIUtil.dip2px(AppApplication.getInstance(), 12.0)  // 12dp 的间距

                            // If the layout manager is not a grid, this returns early and leaves
                            // outRect unchanged.
                            parent.layoutManager as? GridLayoutManager ?: return
                            // A view being removed can report -1. Kotlin integer division makes -1
                            // / 2 equal 0, so that view is treated as the first row.
                            val position = parent.getChildAdapterPosition(view)
                            // Worked example: 5 items give totalRows = (5 + 1) / 2 = 3. Position 4
                            // is row 2, the last row, so it gets top spacing only.
                            val itemCount = state.itemCount

                            // 按两列计算所在行
                            val row = position / 2

                            // 计算总行数
                            val totalRows = (itemCount + 1) / 2

                            // 添加间距
                            outRect.left = 0
                            outRect.right = 0

                            // 第一行不添加间距
                            if(row == 0){
                                // With one or two items there is a single row. It is both first
                                // and last, and this branch wins, so there is no spacing at all.
                                outRect.top = 0
                                outRect.bottom = 0
                            }
                            // 最后一行不添加底部间距
                            else if (row == totalRows - 1) {
                                outRect.top = spacing
                                outRect.bottom = 0
                            } else {
                                // Middle rows get spacing on both sides, so two adjacent middle
                                // rows sit 24 dp apart. A gap that touches the first or last row
                                // is only 12 dp.
                                outRect.top = spacing
                                outRect.bottom = spacing
                            }
                        }
                    })
                }

            }else{
                // Removing the adapter keeps a recycled holder from showing the previous item's
                // children.
                binding.childRv.adapter = null
                binding.childRv.visibility= View.GONE
            }

        }
    }
}
