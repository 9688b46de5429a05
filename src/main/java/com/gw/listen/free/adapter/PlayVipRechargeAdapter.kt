/*
 * Shows VIP recharge offers as selectable cards in a RecyclerView and tracks which single card is
 * selected through the shared selectorPosition. setData stores the list and takes a flagged item
 * as the starting selection, while changeState and changeDefult move or clear it and trigger a
 * redraw. onBindViewHolder reads selectorPosition to style each card, and clicks are passed with
 * their position to the registered OnItemClickListener. Callers read productId or selectBean for
 * the current selection, so setData must run first.
 */
package com.gw.listen.free.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.R
import com.gw.listen.free.utils.CacheUtil
import com.gw.listen.free.utils.OnItemClickListener
import com.gw.listen.free.view.SuperButton

import unnamed.ProductVip

class PlayVipRechargeAdapter(private val context: Context) :
    RecyclerView.Adapter<PlayVipRechargeAdapter.HomeActivityViewHolder>() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Index of the selected card in dataList, or -1 for none.
     */
    private var selectorPosition: Int
    private var dataList: List<ProductVip?>? = null
    private var listener: OnItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeActivityViewHolder {
        val view = layoutInflater.inflate(R.layout.vip_item_layout1, parent, false)
        return HomeActivityViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: HomeActivityViewHolder, position: Int) {
        if (dataList != null && dataList!!.isNotEmpty()) {
            holder.money.setText(dataList!![position]!!.price)
            val vip = dataList!![position]!!
            val subscriptSwitch = dataList!![position]?.subscript_switch
            // Only a subscript_switch of exactly 1 shows the badge; null or any other value hides
            // it with GONE.
            if (subscriptSwitch != null && subscriptSwitch == 1) {
                holder.maskBtn.setVisibility(View.VISIBLE)
                // If either color string fails to parse, the exception is swallowed and the badge
                // keeps its earlier colors, though its text is still set.
                try {
                    holder.maskBtn.setShapeSolidColor(
                            Color.parseColor(vip.subscript_bkcolor)
                    ).setUseShape()
                    holder.maskBtn.setTextColor(Color.parseColor(vip.subscript_text_color))
                } catch (ignored: Exception) {
                }
                holder.maskBtn.setText(vip.subscript_text)
            } else {
                holder.maskBtn.setVisibility(View.GONE)
            }


            // Labels come from the cached language pack; if the pack is absent, a 30-day item
            // shows "30 null".
            val top_up_read_stories =
                CacheUtil.getNavBean()?.language_pack?.top_up_read_stories
            val  days_days = CacheUtil.getNavBean()?.language_pack?.days_days

            holder.tips.setText(top_up_read_stories)
            holder.days.setText(
                    vip.days.toString() + " " + days_days
            )

            // Both branches set every style, so recycled views never carry an old selection look.
            if (position == selectorPosition) {
                holder.days.setBackground(context.getResources().getDrawable(R.drawable.zbj_bcj_shape))
                holder.rel.setBackground(context.getResources().getDrawable(R.drawable.store_xuanzekuang_15))
                holder.days.setTextColor(Color.parseColor("#ffffff"))
            } else {
                holder.days.setBackground(context.getResources().getDrawable(R.drawable.zbj_bcj_shape2))
                holder.days.setTextColor(Color.parseColor("#84300F"))
                holder.rel.setBackground(context.getResources().getDrawable(R.drawable.store_xuanzekuang2_15))
            }
        }
        // The listener gets the position captured when this row was last bound.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(
                    it,
                    position
            )
        }
    }
    
    override fun getItemCount(): Int {
        return if (dataList != null && dataList!!.isNotEmpty()) dataList!!.size else 0
    }
    
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
    
    /**
     * Full refresh so both the old and the new selected card are restyled.
     */
    fun changeState(pos: Int) {
        selectorPosition = pos
        notifyDataSetChanged()
    }
    
    /**
     * Clears the selection but redraws only the card at pos.
     */
    fun changeDefult(pos: Int) {
        selectorPosition = -1
        notifyItemChanged(pos)
    }
    
    val productId: String
        get() = dataList?.get(selectorPosition)?.priceid.toString()
    /**
     * Throws when nothing is selected or the selected item is null.
     */
    val selectBean: ProductVip
        get() = dataList!![selectorPosition]!!
    
    /**
     * Takes the first item with is_select == 1; if none is flagged, the earlier selection index is
     * kept.
     */
    fun setData(pricearr: List<ProductVip?>?) {
        dataList = pricearr
        for (i in pricearr!!.indices) {
            if (dataList!![i] != null) {
                if (dataList!![i]!!.is_select != null && dataList!![i]!!.is_select == 1) {
                    selectorPosition = i
                    break
                }
            }
        }
        notifyDataSetChanged()
    }
    
    inner class HomeActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var days: TextView = itemView.findViewById(R.id.mymoney)
        var money: TextView = itemView.findViewById(R.id.days)
        var tv_type: TextView = itemView.findViewById(R.id.tv_type)
        var tips: TextView = itemView.findViewById(R.id.tips)
        var rel: RelativeLayout = itemView.findViewById(R.id.rel)
        var maskBtn: SuperButton = itemView.findViewById(R.id.maskBtn)

    }
    
    
    init {
        selectorPosition = -1
    }
}
