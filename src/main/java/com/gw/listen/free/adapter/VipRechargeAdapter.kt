/*
 * Shows VIP price options, highlights one selected position and reports row taps to an
 * OnItemClickListener. setData supplies the list and picks the initial selection from the items'
 * is_select flags. Callers then move or clear the highlight with changeState and changeDefult, and
 * read the choice back with getSelectBean or getProductId. The highlight depends only on
 * selectorPosition, which is read in onBindViewHolder, so every change to it is followed by a
 * notify call.
 */
package com.gw.listen.free.adapter

import android.annotation.SuppressLint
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

class VipRechargeAdapter(
    private val context: Context
) : RecyclerView.Adapter<VipRechargeAdapter.HomeActivityViewHolder>() {

    private var dataList: List<ProductVip?>? = null
    private val layoutInflater: LayoutInflater? = LayoutInflater.from(context)
    /**
     * -1 means nothing is selected, and getSelectBean returns null in that case.
     */
    private var selectorPosition = -1
    private var listener: OnItemClickListener? = null


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeActivityViewHolder {
        val view: View = layoutInflater!!.inflate(R.layout.vip_item_layout, parent, false)
        return HomeActivityViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: HomeActivityViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        // getItemCount returns 0 for a null or empty list, so in practice this branch runs for
        // every row that is bound.
        if (dataList != null && dataList!!.size > 0) {

            holder.days.setText(dataList!![position]!!.title)
            val vip = dataList!![position]
            val subscript_switch = dataList!![position]!!.subscript_switch
            // Only a value of 1 shows the corner badge; null or any other value hides it.
            if (subscript_switch != null && subscript_switch == 1) {
                holder.maskBtn.visibility = View.VISIBLE
                // Color.parseColor throws on text it cannot parse. The catch leaves the badge
                // visible with the colors it already had.
                try {
                    holder.maskBtn.setShapeSolidColor(Color.parseColor(vip!!.subscript_bkcolor)).setUseShape()
                    holder.maskBtn.setTextColor(Color.parseColor(vip.subscript_text_color))
                }catch (e:Exception){}
                holder.maskBtn.setText(vip!!.subscript_text)

            }else{
                holder.maskBtn.visibility = View.GONE
            }

            CacheUtil.getNavBean()?.language_pack?.top_up_read_stories
            CacheUtil.getNavBean()?.language_pack?.days_days

            // For example, a price of 30 is shown as "¥30".
            holder.mymoney.setText("¥"+vip!!.price)
            // Both branches set a background because holders are reused; without the else, a
            // recycled row would keep the selected frame.
            if (position == selectorPosition) {
                holder.rel.setBackground(context.resources.getDrawable(R.drawable.store_xuanzekuang_15))
            } else {
                holder.rel.setBackground(context.resources.getDrawable(R.drawable.store_xuanzekuang2_15))
            }
        }
        // The click reports the position captured at bind time. The full refresh in changeState
        // rebinds every row, which keeps these captured positions current.
        holder.itemView.setOnClickListener { view ->
            listener?.onItemClick(
                view!!, position
            )
        }
    }

    override fun getItemCount(): Int {
        return if (dataList != null && dataList!!.size > 0) {
            dataList!!.size
        } else 0
    }

    fun setOnItemClickListener(onItemClickListeners: OnItemClickListener?) {
        listener = onItemClickListeners
    }

    inner class HomeActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    
        var rel: RelativeLayout = itemView.findViewById(R.id.rel)
        var tv_type: TextView = itemView.findViewById(R.id.tv_type)
        var mymoney: TextView = itemView.findViewById(R.id.mymoney)
        var days: TextView = itemView.findViewById(R.id.days)
        var maskBtn: SuperButton = itemView.findViewById(R.id.maskBtn)

    }

    fun changeState(pos: Int) {
        selectorPosition = pos
        // Refreshes every row because the previously highlighted row is not tracked.
        this.notifyDataSetChanged()
    }

    fun changeDefult(pos: Int) {
        // Clears the selection but redraws only pos, so callers should pass the row that is
        // currently highlighted.
        selectorPosition = -1
        this.notifyItemChanged(pos)
    }

    fun getProductId(): String {
        // Expects a selection to exist; the result is the selected item's priceid as text.
        return dataList?.get(selectorPosition)?.priceid.toString()
    }

    fun getSelectBean(): ProductVip? {
        return if (selectorPosition != -1) {
            dataList?.get(selectorPosition)!!
        } else null
    }

    /**
     * pricearr must be non-null. The first item with is_select == 1 becomes the selection, so
     * flags [0, 1, 1] select index 1. If no item is flagged, the earlier selectorPosition is kept.
     */
    fun setData(pricearr: List<ProductVip>?) {
        dataList = pricearr
        val indices = pricearr?.indices
        for (i in indices!!) {
            if (dataList?.get(i)?.is_select == 1) {
                selectorPosition = i
                break
            }
        }
        this.notifyDataSetChanged()
    }


}
