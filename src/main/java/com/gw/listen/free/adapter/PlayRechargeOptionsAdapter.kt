/*
 * Lists ProductVip purchase options as price cells, each with an optional colored badge, and keeps
 * one index as the selection. setData picks the selection either from the first item flagged
 * is_select == 1 or from an index the caller passes. changeState moves the selection, and
 * getProductId or getSelectBean read the selected item back. A tap only forwards its position to
 * the listener; the caller decides whether to call changeState. isSubLeng caps the number of cells
 * shown at 4.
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
import com.gw.listen.free.utils.OnItemClickListener
import com.gw.listen.free.view.SuperButton

import unnamed.ProductVip

class PlayRechargeOptionsAdapter(private val context: Context) :
    RecyclerView.Adapter<PlayRechargeOptionsAdapter.HomeActivityViewHolder>() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private var dataList: List<ProductVip>? = null

    private var listener: OnItemClickListener? = null
    /**
     * Selected index; 0 by default and -1 after changeDefult, in which case no cell matches and
     * getProductId gives "null".
     */
    private var selectorPosition = 0

    // 为true时最多只显示4个
    var isSubLeng = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeActivityViewHolder {
        return HomeActivityViewHolder(
            layoutInflater.inflate(
                R.layout.huiyuan_item_layout1,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: HomeActivityViewHolder, position: Int) {
        if (dataList != null && dataList!!.size > 0) {
            val vip = dataList!![position]
            // The badge is shown only when subscript_switch is exactly 1; null or any other value
            // hides it.
            if (dataList!![position].subscript_switch != null && dataList!![position].subscript_switch == 1) {
                // 显示蒙层
                holder.maskBtn.visibility = View.VISIBLE
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse;
                // the catch lets the badge text still be set, while the recycled view keeps
                // whatever colors it had before.
                try {
                    holder.maskBtn.setShapeSolidColor(Color.parseColor(vip.subscript_bkcolor)).setUseShape()
                    holder.maskBtn.setTextColor(Color.parseColor(vip.subscript_text_color))
                } catch (e: Exception) {

                }
                holder.maskBtn.setText(vip.subscript_text)
            } else {
                // 隐藏蒙层
                holder.maskBtn.visibility = View.GONE
            }

            // For example, a price of 4.99 shows as "USD $4.99".
            holder.money.text = "USD $" + dataList!![position].price


            // The selected cell gets the filled price background, white text and the selected
            // frame; all other cells get the outline versions and brown text.
            if (position == selectorPosition) {
                holder.money.background = context.resources.getDrawable(R.drawable.zbj_bcj_shape)
                holder.rel.background = context.resources.getDrawable(R.drawable.store_xuanzekuang_15)
                holder.money.setTextColor(Color.parseColor("#ffffff"))
            } else {
                holder.money.background = context.resources.getDrawable(R.drawable.zbj_bcj_shape2)
                holder.money.setTextColor(Color.parseColor("#84300F"))
                holder.rel.background = context.resources.getDrawable(R.drawable.store_xuanzekuang2_15)
            }
        }
        holder.itemView.setOnClickListener {
            listener?.onItemClick(
                it,
                position
            )
        }
    }

    /**
     * For example, 6 items with isSubLeng true give 4 cells, 3 items give 3 cells, and a null or
     * empty list gives 0.
     */
    override fun getItemCount(): Int {
        if (dataList == null || dataList!!.size.equals(0)) {
            return 0
        }
        if (isSubLeng) {
            if (dataList != null) {
                if (dataList!!.size >= 4) {
                    return 4
                }
            }
        }
        return if (dataList != null) {
            if (dataList!!.size > 0) {
                dataList!!.size
            } else {
                0
            }
        } else {
            0
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun changeState(pos: Int) {
        selectorPosition = pos
        notifyDataSetChanged()
    }

    /**
     * Clears the selection but redraws only the cell at pos, so pos should be the index that was
     * highlighted; other cells keep their drawn state until they are rebound.
     */
    fun changeDefult(pos: Int) {
        selectorPosition = -1
        notifyItemChanged(pos)
    }


    fun getProductId(): String {
        // A null list, an index outside the list, or a null priceid gives the string "null".
        return dataList?.getOrNull(selectorPosition)?.priceid.toString()
    }


    fun getSelectBean(): ProductVip {
        return dataList!!.get(selectorPosition)
    }

    /**
     * Selects the first item with is_select == 1; if none is flagged, or the list is null,
     * selectorPosition keeps its previous value rather than going back to 0.
     */
    fun setData(pricearr: List<ProductVip>?) {
        dataList = pricearr
        for (i in dataList.orEmpty().indices) {
            if (dataList!!.get(i)?.is_select != null && dataList!!.get(i)?.is_select==1 ) {
                selectorPosition = i
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The index is stored as given, with no check against the list size.
     */
    fun setData(pricearr: List<ProductVip>?, select: Int) {
        dataList = pricearr
        selectorPosition = select
        notifyDataSetChanged()
    }

    inner class HomeActivityViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Assigned in init from R.id.rel; it carries the frame drawable that shows the selection.
         */
        var rel: RelativeLayout

        init {
            rel = itemView.findViewById(R.id.rel)
        }

        var bonusLayout: ViewGroup = itemView.findViewById(R.id.bonusLayout)
        var tv_type: TextView = itemView.findViewById(R.id.tv_type)
        var money: TextView = itemView.findViewById(R.id.days)
        var maskBtn: SuperButton = itemView.findViewById(R.id.maskBtn)
        var coins: TextView = itemView.findViewById(R.id.coins)
        var bonus: TextView = itemView.findViewById(R.id.bonus)
    }
}
