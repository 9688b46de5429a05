/*
 * Lists VIP price options in a RecyclerView and keeps one highlighted row by index. setData fills
 * dataList and picks the selection, either from the first item flagged is_select or from an
 * explicit index. onBindViewHolder then draws the price, an optional colored corner badge, and a
 * highlighted or plain frame that depends on selectorPosition. Clicks only forward the row index
 * to the registered OnItemClickListener, and the highlight moves only when the host calls
 * changeState. The host reads the chosen item back through getProductId or getSelectBean.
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
import com.gw.listen.free.bean.CZBean
import com.gw.listen.free.utils.OnItemClickListener
import com.gw.listen.free.view.SuperButton

import unnamed.ProductVip

class RechargeOptionsAdapter(private val context: Context) :
    RecyclerView.Adapter<RechargeOptionsAdapter.HomeActivityViewHolder>() {

    private var dataList: List<ProductVip>? = null
    private val layoutInflater: LayoutInflater
    private var listener: OnItemClickListener? = null
    /**
     * Index into dataList of the highlighted row, shared by binding and the getters; -1 (set by
     * changeDefult) matches no row.
     */
    private var selectorPosition: Int = 0
    /**
     * When true, getItemCount shows at most the first four options.
     */
    var isSubLeng:Boolean = false

    init {
        this.layoutInflater = LayoutInflater.from(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeActivityViewHolder {

        val view = layoutInflater.inflate(R.layout.huiyuan_item_layout,parent, false);
        var holder = HomeActivityViewHolder(view) ;
        return  holder ;
    }
    override fun onBindViewHolder(holder: HomeActivityViewHolder, position: Int) {
        dataList?.let {
            if (it.size>0){
                val bean = it.get(position);
                val open = it.get(position).subscript_switch
                // The badge appears only when subscript_switch is exactly 1; any other value hides
                // it, which also clears a badge left on a recycled holder.
                if (open!=1){
                    holder.maskBtn.visibility = View.GONE
                }else {
                    holder.maskBtn.visibility = View.VISIBLE
                    // A missing or malformed color string makes Color.parseColor throw. The
                    // exception is swallowed, so the badge keeps its previous colors but still
                    // gets its text.
                    try {
                        holder.maskBtn.setShapeSolidColor(Color.parseColor(bean.subscript_bkcolor)).setUseShape()
                        holder.maskBtn.setTextColor(Color.parseColor(bean.subscript_text_color))
                    }catch (e:Exception){}
                    // 设置文字
                    holder.maskBtn.setText(bean.subscript_text)
                }

                // The price is concatenated as-is, e.g. price 9.99 shows "USD $9.99".
                holder.money.text = "USD $" + it.get(position).price;

                // Both branches set every styled property, so a recycled holder never keeps the
                // other state's look.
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
        }
        // The position is captured at bind time and is refreshed only when the row is rebound.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(it, position)
        }
    }

    override fun getItemCount(): Int {
        // Null or empty data gives 0. With isSubLeng and at least four items, the count is capped
        // at 4 (six items show four); otherwise every item is shown (three items show three).
        return if (dataList == null||dataList!!.size == 0) 0 else  if (isSubLeng && dataList?.let { it.size>=4 } == true) 4 else dataList?.let { if (it.size>0)dataList!!.size else 0 }!!;
    }

    inner class HomeActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rel: RelativeLayout = itemView.findViewById(R.id.rel)
        var bonusLayout: ViewGroup  = itemView.findViewById(R.id.bonusLayout)
        var tv_type: TextView = itemView.findViewById(R.id.tv_type)
        var money: TextView = itemView.findViewById(R.id.days)
        var maskBtn: SuperButton = itemView.findViewById(R.id.maskBtn);
        var coins: TextView = itemView.findViewById(R.id.coins)
        var bonus: TextView = itemView.findViewById(R.id.bonus)

    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun changeState(pos: Int) {
        selectorPosition = pos
        // The whole list is rebound, so the previously highlighted row is redrawn plain along with
        // the new one.
        notifyDataSetChanged()
    }

    fun changeDefult(pos: Int) {
        // Only row pos is rebound, so it draws unselected while other rows keep their look until
        // their next bind.
        selectorPosition = -1
        notifyItemChanged(pos)
    }

    fun getProductId(): String {
        // When dataList is null, the safe-call chain yields null and toString() returns the text
        // "null".
        return dataList?.get(selectorPosition)?.priceid.toString();
    }

    fun getSelectBean(): ProductVip {
        // The !! throws when dataList is null, and selectorPosition must point into the list.
        return dataList?.let { dataList!!.get(selectorPosition) }!!;
    }


    fun setData(pricearr: List<ProductVip>?){
        dataList = pricearr

        // The first item with is_select == 1 becomes the selection, e.g. flags [0, 1, 1] select
        // index 1. If none is flagged, selectorPosition keeps its earlier value; a null list
        // throws at indices!!.
        for (position in pricearr?.indices!!){
            val bean = dataList?.get(position)
            if (bean?.is_select==1){
                selectorPosition = position
                break
            }
        }
        notifyDataSetChanged()
    }

    /** The old version's VIP prices (bean.CZBean): each shows its title2 as the price. */
    fun setData(pricearr: Iterable<CZBean.DataBean.PricearrBean>) =
        setData(pricearr.map { ProductVip(priceid = it.feetype, price = it.title2) })

    /**
     * Takes the selection index directly and ignores any is_select flags.
     */
    fun setData(pricearr: List<ProductVip>?,select:Int){
        dataList = pricearr
        selectorPosition = select
        notifyDataSetChanged()
    }

}
