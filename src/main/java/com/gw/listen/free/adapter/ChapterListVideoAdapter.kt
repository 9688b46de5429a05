/*
 * Lists a chapter's episodes as numbered cells, each with a lock badge and a selection marker. The
 * badge shows an unlock icon when ad_lock is 1. Otherwise it shows a lock icon when u2c_status is
 * 2, and otherwise it is hidden, so ad_lock wins when both hold. The marked cell is the one whose
 * position equals selectPos. Clicks pass the position to the listener set by setOnItemListener.
 */
package com.gw.listen.free.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.R
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.PlayChapterListBean
import com.gw.listen.free.databinding.ChapterVideoItemLayoutBinding

import unnamed.OnAppClickListener

class ChapterListVideoAdapter(
    private val context: Context,
    items: MutableList<PlayChapterListBean>
) :
    MultiTypeAdapter<PlayChapterListBean>(items) {
    /**
     * Defaults to 0, so the first episode is marked until setSelectPos changes it.
     */
    private var selectPos: Int = 0
    private var onItemClickListener: OnAppClickListener? = null

    /**
     * Only stores the index and notifies nothing, so the marker moves only after the caller
     * refreshes the adapter.
     */
    fun setSelectPos(selectPos: Int) {
        this.selectPos = selectPos
    }

    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChapterVideoItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReadViewHolder(binding)
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items!![position]
        if (holder is ReadViewHolder) {
            holder.bind(bean, position)
        }
    }

    inner class ReadViewHolder(private val binding: ChapterVideoItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: PlayChapterListBean, position: Int) {
            binding.executePendingBindings()
            if (itemData.ad_lock != null && itemData.ad_lock == 1) {
                binding.unlcokStatus.setImageResource(R.drawable.play_unlock)
                binding.unlcokStatus.visibility = View.VISIBLE
            } else if (itemData.u2c_status != null && itemData.u2c_status == 2) {
                binding.unlcokStatus.setImageResource(R.drawable.play_lock)
                binding.unlcokStatus.visibility = View.VISIBLE
            } else {
                binding.unlcokStatus.visibility = View.GONE
            }
            if (selectPos == position) {
                binding.selectStatus.visibility = View.VISIBLE
            } else {
                binding.selectStatus.visibility = View.GONE
            }
            binding.textEpisode.text = itemData.series.toString()
            // The listener receives the position captured at bind time; with no listener set, the
            // click does nothing.
            binding.root.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener!!.OnAppClickListener(position)
                }
            }
        }


    }

    fun setOnItemListener(onAppClickListener: OnAppClickListener) {
        this.onItemClickListener = onAppClickListener
    }
}
