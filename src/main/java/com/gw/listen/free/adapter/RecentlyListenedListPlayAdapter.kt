/*
 * Lists recently watched shows from PlayInfoBean items in a RecyclerView with a single row type,
 * each row bound through RecentlyreadItemPlayLayoutBinding. The base MultiTypeAdapter asks
 * createCustomViewHolder and bindCustomItem for rows. ReadViewHolder.bind then fills in the cover,
 * the watched and updated episode lines, and a click that opens VideoActivity for that show.
 */
package com.gw.listen.free.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.R
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.PlayInfoBean
import com.gw.listen.free.databinding.RecentlyreadItemPlayLayoutBinding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.play.VideoActivity
import com.gw.listen.free.utils.GlideUtil

class RecentlyListenedListPlayAdapter(private val context: Context, items: MutableList<PlayInfoBean>) :
    MultiTypeAdapter<PlayInfoBean>(items) {

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RecentlyreadItemPlayLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReadViewHolder(binding)
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        // Only ReadViewHolder rows are bound; any other holder type is left as is.
        if (holder is ReadViewHolder) {
            holder.bind(bean, position)
        }
    }

    /**
     * Every position reports type 0, so only one row layout is used.
     */
    override fun getItemType(position: Int): Int {
        return 0
    }

    inner class ReadViewHolder(private val binding: RecentlyreadItemPlayLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: PlayInfoBean, position: Int) {
            binding.recendlyBean = itemData
            // Applies the new bean to the layout immediately rather than on the next frame.
            binding.executePendingBindings()
            // The cover's tag holds the last image loaded into it. An unchanged image is not
            // reloaded on rebind; a null image cancels the old load and shows the fallback cover.
            if (binding.cover.tag != itemData.tv_image) {
                binding.cover.tag = itemData.tv_image
                GlideUtil.setImageMedium(binding.cover, itemData.tv_image)
            }
            var watchedTo = context.getString(R.string.watchedTo)


            val whichEpisode = context.getString(R.string.whichEpisode)
            // Both lines reuse the whichEpisode format, filling in the watched count
            // user_history_several and, below, the latest update_witch, each prefixed with its own
            // label.
            val watchedEpisode = String.format(whichEpisode, itemData.user_history_several.toString())
            binding.Watchedchapter.text = watchedTo + watchedEpisode

            val updated = context.getString(R.string.Updated)
            val updatedEpisode = String.format(whichEpisode, itemData.update_witch.toString())
            binding.tvActor.text = updated + updatedEpisode

            // Computed once per bind and captured by the click listener, so every tap passes it as
            // page_fr.
            val current_page_fr = PageEvent.filterStr("recent", "list", "1")
            val root = binding.root
            root.setOnClickListener {
                val intent = Intent(
                    context, VideoActivity::class.java
                )
                // The show id is passed as a string under the novelid key.
                intent.putExtra("novelid", itemData.tv_id.toString())
                intent.putExtra("page_fr", current_page_fr)
                context.startActivity(intent)
            }
        }

        /**
         * A value of 1 picks ic_play_shoucang2; any other value, including 0, picks
         * ic_play_shoucang.
         */
        fun setOnCollectLayoutChange(collectionIv: ImageView, isusercollect: Int) {
            if (isusercollect == 1) {
                collectionIv.setImageResource(R.drawable.ic_play_shoucang2)
            } else {
                collectionIv.setImageResource(R.drawable.ic_play_shoucang)
            }
        }
    }
}
