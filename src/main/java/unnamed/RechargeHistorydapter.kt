/*
 * Lists recharge orders in a RecyclerView with a single view type. Each RechargeHistoryBean goes
 * to the row's data binding, and its time, order number, price and status text are then written by
 * hand.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.base.MultiTypeAdapter
import com.gw.listen.free.beans.RechargeHistoryBean
import com.gw.listen.free.databinding.ItemRechargeHistory2Binding
import com.gw.listen.free.utils.DateUtil

class RechargeHistorydapter(
    private val context: Context,
    items:MutableList<RechargeHistoryBean>
) : MultiTypeAdapter<RechargeHistoryBean>(items) {

    override fun createCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRechargeHistory2Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ReadViewHolder(binding)
    }

    override fun bindCustomItem(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = items[position]
        if (holder is ReadViewHolder) {
            holder.bind(itemData,position)
        }
    }

    override fun getItemType(position: Int): Int = 0

    inner class ReadViewHolder(private val binding: ItemRechargeHistory2Binding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(itemData: RechargeHistoryBean,position:Int) {
            binding.run {
                // Set and flushed before the manual text below, so those later assignments win on
                // any view that a binding expression also fills.
                itemCategory=itemData
                executePendingBindings()
                // Only goodstype 1 rows get the title written here.
                if(itemData.goodstype==1){
                    tvVipName.text=itemData.title
                }
                // The non-null assertion throws if _add_time is null.
                val add_time=DateUtil.timestampToDate1(itemData._add_time!!)
                val order_no=itemData.orderid
                tvPayTime.text="订单时间："+add_time
                tvDateTitle.text="订单号 "+order_no
                // Actual and original price both show the same itemData.price.
                tvActualPrice.text="¥ "+itemData.price
                tvOriginalPrice.text="¥ "+itemData.price
                // Status 3 and 1 each get their own label. Status 2, 0 and any other value all
                // share the same label.
                if(itemData.status==3){
                    tvStatus.text="支付成功"
                }else if(itemData.status==1){
                    tvStatus.text="已取消"
                }else if(itemData.status==2){
                    tvStatus.text="支付失败"
                }else if(itemData.status==0){
                    tvStatus.text="支付失败"
                }else{
                    tvStatus.text="支付失败"
                }



            }
        }
    }


}
