/*
 * Renders search results as cards and highlights the typed query inside each novel title. It
 * builds on MultiTypeAdapter with a single view type, creating ReadViewHolder instances that fill
 * a data-binding layout. Each holder then sets the cover, intro, play count, announcer and title
 * by hand. setTextHighlight stores the query and rebinds every row, and tapping a card opens
 * AudioDetailActivity for that novel.
 */
package com.gw.listen.free.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.NoverInfoPlayBean
import com.gw.listen.free.databinding.HavesearchItemLayoutBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.ui.player.AudioDetailActivity
import com.gw.listen.free.utils.AppUtils
import com.gw.listen.free.utils.GlideUtil

class SearchListAdapter(
    private val context: Context,
    items: List<NoverInfoPlayBean>,
) : MultiTypeAdapter<NoverInfoPlayBean>(items) {

    /**
     * The current search query; while it is empty, titles are shown without highlighting.
     */
    private var bookname = ""
    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = HavesearchItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReadViewHolder(binding)
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Requires a non-null item list holding this position, since the !! throws otherwise.
        val itemData = items?.get(position)!!
        if (holder is ReadViewHolder) {
            holder.bind(itemData, position)
        }
    }

    override fun getItemType(position: Int): Int = 0

    fun setTextHighlight(bookname: String) {
        this.bookname = bookname
        notifyDataSetChanged()
    }

    inner class ReadViewHolder(val binding: HavesearchItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: NoverInfoPlayBean, position: Int) {
            binding.recendlyBean = itemData
            // Applies the binding now, so its updates land before the manual assignments below
            // instead of overwriting them later.
            binding.executePendingBindings()
            items?.getOrNull(position)?.run {
                GlideUtil.setImageMedium(binding.imgHead, itemData.novel_cover)
                binding.tvZuozhe.text = novel_intro
                // Both play counters are summed with null treated as 0, e.g. 1200 and null give
                // 1200.
                val num = (play_num ?: 0L) + (play_num1 ?: 0L)
                binding.playerNum.text = AppUtils.formatNumber(num)
                // Square brackets are stripped from announcer_name's text form, so a value
                // printing as "[A, B]" shows "A, B"; null gives an empty string.
                binding.playerAuthor.text =
                    announcer_name?.toString()?.replace("[", "")?.replace("]", "") ?: ""

                val sequence = novel_name ?: ""
                val bookname = bookname.lowercase()
                if (sequence.isNotEmpty() && bookname.isNotEmpty()) {
                    // Matching is case-insensitive, and only the first occurrence is colored. The
                    // slices come from the original title, so its casing is kept: "The Moon" with
                    // query "moon" splits at 4 into "The ", "Moon" and "".
                    sequence.lowercase().indexOf(bookname).run {
                        when (this) {
                            -1 -> binding.tvName.text = sequence
                            else -> {
                                val front = sequence.substring(0, this)
                                val behind = sequence.substring(this + bookname.length)
                                val index = sequence.substring(this, this + bookname.length)
                                // Each slice is HTML-escaped before the match is wrapped in a font
                                // tag, so characters such as < or & in a title show literally.
                                val htmlStr = Html.escapeHtml(front) + "<font color='#DE4C11'>${Html.escapeHtml(index)}</font>" + Html.escapeHtml(behind)
                                binding.tvName.text = Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY)
                            }
                        }
                    }
                } else {
                    binding.tvName.text = sequence
                }
            }
            // This page-source value is sent with novel_id as the page_fr extra.
            val page_fr = PageEvent.filterStr("search","list","1")
            binding.root.setOnClickListener {
                val intent = Intent(context, AudioDetailActivity::class.java)
                intent.putExtra("novelid", itemData.novel_id)
                intent.putExtra("page_fr",page_fr)
                context.startActivity(intent)
            }
        }
    }
}
