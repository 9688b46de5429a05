/*
 * Shows BookInfoBean items as single-type rows, each inflated from ItemBookHomeChild2xnBinding and
 * filled with cover, name, author and introduction. The owner can set a page_fr tag, and a click
 * on a row passes that tag with the book id to ReadActivity.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.databinding.ItemBookHomeChild2xnBinding
import com.gw.listen.free.ui.read.ReadActivity
import com.gw.listen.free.utils.GlideUtil

class BookHomeChild2xnAdapter(private val context:Context,items: MutableList<BookInfoBean>)
    : MultiTypeAdapter<BookInfoBean>(items) {
    /**
     * The listener reads this when a row is clicked, not when the row is bound, so a setpage_fr
     * call made after binding still reaches rows already on screen.
     */
    private var page_fr="";

    fun setpage_fr(page_fr: String) {
        this.page_fr = page_fr
    }

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Type1ViewHolder(ItemBookHomeChild2xnBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItems()[position]
        when (holder) {
            is Type1ViewHolder -> holder.bind(item, position)

        }
    }

    /**
     * Every position reports type 0, so createCustomViewHolder always builds a Type1ViewHolder.
     */
    override fun getItemType(position: Int): Int {
        return 0
    }

    inner class Type1ViewHolder(private val binding: ItemBookHomeChild2xnBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: BookInfoBean, position: Int) {
            binding?.itemChild2xn = itemData
            binding?.executePendingBindings()

            // Strips square brackets from the author's text form, so "[X, Y]" becomes "X, Y".
            binding.playerAuthor.setText(itemData.author_name.toString().replace("[","").replace("]",""))

            GlideUtil.setImageMedium(binding.bookCover,itemData.novel_cover)

            binding.bookName.setText(itemData.novel_name)

            binding.introduction.setText(itemData.novel_intro)
            binding.root.setOnClickListener {
                val intent = Intent(context, ReadActivity::class.java)
                // The book's book_id is sent under the key novelid.
                intent.putExtra("novelid", itemData.book_id)
                intent.putExtra("page_fr", page_fr)
                context.startActivity(intent)
            }
        }
    }

}
