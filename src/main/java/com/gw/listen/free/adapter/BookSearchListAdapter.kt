/*
 * Shows search results as a list with a single view type and highlights the current query inside
 * each book name. setTextHighlight stores the query and rebinds every row. bind finds the query
 * case-insensitively and colors the match through HTML. Clicking a row opens ReadActivity with the
 * book id and a search page tag.
 */
package com.gw.listen.free.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.BookInfoBean
import com.gw.listen.free.databinding.BookHavesearchItemLayoutBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.read.ReadActivity
import com.gw.listen.free.utils.GlideUtil

import java.util.Locale

class BookSearchListAdapter(

    private val context: Context,
    items: MutableList<BookInfoBean>
) :
    MultiTypeAdapter<BookInfoBean>(items) {
    /**
     * Current search query; while it is empty, names are shown without highlighting.
     */
    private var bookname = ""
    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BookHavesearchItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReadViewHolder(binding)
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items!![position]
        if (holder is ReadViewHolder) {
            holder.bind(bean,position)
        }
    }

    inner class ReadViewHolder(private val binding: BookHavesearchItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: BookInfoBean, position: Int) {
            binding.recendlyBean = itemData
            binding.executePendingBindings()
            // Looks the item up again by position with getOrNull, so an out-of-range position
            // skips the cover, intro and name updates instead of throwing.
            items?.getOrNull(position)?.let { data->
                GlideUtil.setImageMedium(binding.imgHead, itemData.novel_cover)
                binding.novelIntro.text=data.novel_intro
                val bookName = data.novel_name ?: ""
                if (bookName.isNotEmpty() && bookname.isNotEmpty()) {
                    // Lowercasing with Locale.ROOT makes matching independent of the device
                    // locale; the index found in the lowercase copy is used to cut the original
                    // name.
                    val lowerCaseText = bookName.lowercase(Locale.ROOT)
                    val lowerCaseQuery = bookname.lowercase(Locale.ROOT)
                    val index = lowerCaseText.indexOf(lowerCaseQuery)
                    if (index != -1) {
                        val precedingText = bookName.substring(0, index)
                        // For the name "Deep Sea" and query "sea", index is 5, giving "Deep ",
                        // "Sea" and "", so only the first match is colored and the original
                        // capitals are kept.
                        val highlightedText = bookName.substring(index, index + lowerCaseQuery.length)
                        val remainingText = bookName.substring(index + lowerCaseQuery.length)

                        // Escape the name parts so only the highlight tag is interpreted as markup
                        val htmlText = TextUtils.htmlEncode(precedingText) + "<font color='#DE4C11'>" +
                            TextUtils.htmlEncode(highlightedText) + "</font>" + TextUtils.htmlEncode(remainingText)
                        val spanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
                        binding.tvName.text = spanned
                    } else {
                        binding.tvName.text = bookName
                    }
                }else{
                    binding.tvName.text = bookName
                }

            }

            // Built on each bind and captured by the click listener, together with the itemData
            // passed to bind.
            val page_fr= PageEvent.filterStr("search", "list","1")
            binding.root.setOnClickListener {
                val intent = Intent(context, ReadActivity::class.java)
                intent.putExtra("novelid", itemData.book_id)
                intent.putExtra("page_fr", page_fr)
                context.startActivity(intent)
            }
        }


    }

    fun setTextHighlight(bookname: String) {
        this.bookname=bookname
        // Rebinds every row, because any visible name may contain the new query.
        this.notifyDataSetChanged()
    }


}
