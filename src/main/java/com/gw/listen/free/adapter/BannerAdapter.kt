/*
 * Feeds banner items to the banner library's RecyclerView-based adapter. Each page inflates
 * item_home_type_banner and loads the item's banner_image into its round image view through
 * GlideUtil.
 */
package com.gw.listen.free.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.R
import com.gw.listen.free.beans.NoverlListBeanAudioAudio
import com.gw.listen.free.utils.GlideUtil
import com.gw.listen.free.view.CircleImageView

open class BannerAdapter(mDatas: List<NoverlListBeanAudioAudio>) :
    com.youth.banner.adapter.BannerAdapter<NoverlListBeanAudioAudio, BannerAdapter.BannerViewHolder?>(mDatas) {

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var bookCover: CircleImageView = view.findViewById(R.id.bookCover)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_type_banner, parent, false)
        )
    }

    override fun onBindView(holder: BannerViewHolder?, data: NoverlListBeanAudioAudio?, position: Int, size: Int) {
        // Nothing is loaded when the holder is null; a null data item passes a null image value to
        // GlideUtil.
        holder?.let { GlideUtil.setImageMediumBanner(it.bookCover, data?.banner_image) }
    }


}
