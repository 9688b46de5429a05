/*
 * Shows a row of tab cells, each pairing a title from a NavbarItem list with an icon, and draws
 * one chosen index in a highlight color. The caller supplies the items through setPages and moves
 * the highlight with setColor; both redraw every cell. A tap only hands the cell position to the
 * registered listener and does not move the highlight, so the caller has to call setColor itself.
 * Icons are chosen by cell position, not by item id: cell n takes entry n of the selected or
 * unselected array.
 */
package com.gw.listen.free.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.R
import com.gw.listen.free.beans.NavbarItem
import com.gw.listen.free.utils.OnItemClickListener

class MainTabAdapter(private val context: Context) :
    RecyclerView.Adapter<MainTabAdapter.HomeActivityViewHolder>() {
    /**
     * Null until setPages is called; until then getItemCount reports 3 cells, and they are bound
     * with no title or icon.
     */
    private var pages: List<NavbarItem>? = null

    private var listener: OnItemClickListener? = null
    /**
     * Index of the highlighted cell; starts at the first cell and changes only through setColor.
     */
    private var mColorpostion = 0
    /**
     * Icons for the highlighted cell, indexed by position; slot 2 and slots 5 onward load a color
     * resource, which comes back as a plain color drawable.
     */
    val selectImageArray: Array<Drawable?> = arrayOf(
        ContextCompat.getDrawable(context, R.drawable.ic_home_select),
        ContextCompat.getDrawable(context, R.drawable.ic_bookshelf_select),
        ContextCompat.getDrawable(context, R.color.white),
        ContextCompat.getDrawable(context, R.drawable.ic_main_rank_select),
        ContextCompat.getDrawable(context, R.drawable.ic_me_select),
        ContextCompat.getDrawable(context, R.color.white),
        ContextCompat.getDrawable(context, R.color.white),
        ContextCompat.getDrawable(context, R.color.white),
        ContextCompat.getDrawable(context, R.color.white),
        ContextCompat.getDrawable(context, R.color.white)
    )
    /**
     * Icons for cells that are not highlighted, indexed the same way as selectImageArray.
     */
    val unselectImageArray: Array<Drawable?> = arrayOf(
        ContextCompat.getDrawable(context, R.drawable.ic_home_unselct),
        ContextCompat.getDrawable(context, R.drawable.ic_shelf_bookunselct),
        ContextCompat.getDrawable(context, R.color.white),
        ContextCompat.getDrawable(context, R.drawable.ic_main_rank_unselect),
        ContextCompat.getDrawable(context, R.drawable.ic_me_unselct),
        ContextCompat.getDrawable(context, R.color.white),
        ContextCompat.getDrawable(context, R.color.white),
        ContextCompat.getDrawable(context, R.color.white),
        ContextCompat.getDrawable(context, R.color.white),
        ContextCompat.getDrawable(context, R.color.white),
        ContextCompat.getDrawable(context, R.color.white)
    )

    /**
     * Replaces the whole list and rebinds every cell; the highlight index is kept as it was.
     */
    fun setPages(pages: List<NavbarItem>) {
        this.pages = pages
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeActivityViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_main_tab_item_layout, parent, false)
        return HomeActivityViewHolder(view)
    }

    override fun onBindViewHolder(holder: HomeActivityViewHolder, position: Int) {
        pages?.let {
            holder.tabTitle.text = it[position].title
            // The highlighted title takes color_DE4C11 and every other title takes color_00000,
            // using the same position test as the icon below.
            holder.tabTitle.setTextColor(if (position == mColorpostion) context.resources.getColor(R.color.color_DE4C11) else context.resources.getColor(R.color.color_00000))
            if (position == mColorpostion) {
                holder.tabImage.setImageDrawable(selectImageArray[position])
            } else {
                holder.tabImage.setImageDrawable(unselectImageArray[position])
            }
        }


        // The click handler keeps the position it was bound with; every change in this adapter
        // goes through notifyDataSetChanged, so all handlers are rebound with current positions.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(it, position)
        }
    }

    override fun getItemCount(): Int {
        return pages?.size ?: 3
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * For example, setColor(3) colors the fourth title and gives it selectImageArray[3], while all
     * other cells switch to their unselected icons.
     */
    fun setColor(postion: Int) {
        mColorpostion = postion
        notifyDataSetChanged()
    }

    inner class HomeActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tabTitle: TextView = itemView.findViewById(R.id.tabTitle)
        val tabImage: ImageView = itemView.findViewById(R.id.tabImage)
    }
}
