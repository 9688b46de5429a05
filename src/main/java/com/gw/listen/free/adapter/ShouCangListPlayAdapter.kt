/*
 * Displays a single-type list of PlayInfoBean rows on top of MultiTypeAdapter, which supplies the
 * item list and delegates holder creation and binding to the overrides here. Each row is filled
 * partly through data binding and partly in code: the cover image, a hidden shoucang view, and
 * "watched to" and "updated" episode labels built from string resources. Tapping a row starts
 * VideoActivity with the item's tv_id and a tracking string.
 */
package com.gw.listen.free.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.R
import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.PlayInfoBean
import com.gw.listen.free.databinding.RecentlyreadItemPlayLayout1Binding
import com.gw.listen.free.log.PageEvent
import com.gw.listen.free.play.VideoActivity
import com.gw.listen.free.utils.GlideUtil

class ShouCangListPlayAdapter(
    private val context: Context,
    items: MutableList<PlayInfoBean>
) : MultiTypeAdapter<PlayInfoBean>(items) {

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false for attachToRoot leaves adding the view to the RecyclerView.
        val binding = RecentlyreadItemPlayLayout1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReadViewHolder(binding)
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]
        when (holder) {
            is ReadViewHolder -> {
                holder.bind(item,position)
            }
        }
    }

    override fun getItemType(position: Int): Int {
        // Every position returns 0, so every row is a ReadViewHolder.
        return 0
    }

    inner class ReadViewHolder(private val binding: RecentlyreadItemPlayLayout1Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(itemData: PlayInfoBean, position: Int) {
            binding.recendlyBean = itemData
            // Applies the new recendlyBean now, so a reused row does not keep the previous item's
            // bound values until the next frame.
            binding.executePendingBindings()

            GlideUtil.setImageMedium(binding.cover, itemData.tv_image)
            binding.shoucang.visibility = View.GONE
            val watchedTo = context.getString(R.string.watchedTo)
            // The whichEpisode resource is a format string whose single placeholder takes
            // user_history_several as text.
            var watchedEpisode = String.format(context.getString(R.string.whichEpisode),
                itemData.user_history_several.toString())
            binding.Watchedchapter.text = watchedTo + watchedEpisode

            //最新更新的集数
            var updated = context.getString(R.string.Updated)
            var updatedEpisode = String.format(context.getString(R.string.whichEpisode),
                itemData.update_witch.toString())
            binding.tvActor.text = updated +updatedEpisode

            //埋点用
            val page_fr = PageEvent.filterStr(
                "collect",
                "list",
                "1"
            )
            // The listener is set again on each bind, so it always uses the itemData of the row's
            // current item.
            binding.root.setOnClickListener {
                val intent = Intent(context, VideoActivity::class.java)
                intent.putExtra("novelid", itemData.tv_id.toString())
                intent.putExtra("page_fr",page_fr)
                context.startActivity(intent)
            }

        }
    }
}
