/*
 * Shows a ranked list of BookInfoBean rows with one view type. The first three positions show a
 * rank badge image instead of a number, and later rows show position + 1 as text. Tapping a row
 * opens AudioDetailActivity with the book's book_id under the "novelid" extra.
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
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.databinding.ItemItemsRankBinding
import com.gw.listen.free.ui.player.AudioDetailActivity
import com.gw.listen.free.utils.GlideUtil

class RankItemsAdapter(private val context: Context, items: MutableList<BookInfoBean>) : MultiTypeAdapter<BookInfoBean>(items){
    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun createCustomViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemItemsRankBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return Type1ViewHolder(binding)
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = getItems()[position]
        when(holder){
            is Type1ViewHolder ->{
                holder.bind(bean,position)
            }
        }
    }
    inner class Type1ViewHolder(private val binding: ItemItemsRankBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(itemData: BookInfoBean,position: Int){
            binding.itemChild3x1 = itemData
            binding.executePendingBindings()
            // The rank comes from the adapter position, so position 0 shows 1 and position 9 shows
            // 10. The text is set even when the number view is hidden.
            binding.index.text = (position+1).toString()
            GlideUtil.setImageMedium(binding.bookCover,itemData.novel_cover)
            // Every branch sets the visibility of both views, so a recycled holder never keeps a
            // badge or a hidden number from an earlier row. Past the top three the badge is
            // INVISIBLE rather than GONE, so it keeps its layout space.
            when (position) {
                0 -> {
                    binding.level.visibility = View.VISIBLE
                    binding.index.visibility =View.GONE
                    binding.level.setImageResource(R.drawable.ic_level1)
                }
                1 -> {
                    binding.level.visibility = View.VISIBLE
                    binding.index.visibility =View.GONE
                    binding.level.setImageResource(R.drawable.ic_levell2)
                }
                2 -> {
                    binding.index.visibility =View.GONE
                    binding.level.setImageResource(R.drawable.ic_level3)
                    binding.level.visibility = View.VISIBLE
                }
                else -> {
                    binding.level.visibility = View.INVISIBLE
                    binding.index.visibility =View.VISIBLE
                }
            }
            binding.bookName.text = itemData.novel_name
            binding.root.setOnClickListener {
                val intent = Intent(context, AudioDetailActivity::class.java)
                // The receiving screen reads the book's book_id from the "novelid" key.
                intent.putExtra("novelid",itemData.book_id)
                context.startActivity(intent)
            }
        }
    }

}
