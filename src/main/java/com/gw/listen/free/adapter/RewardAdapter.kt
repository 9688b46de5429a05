/*
 * Shows a row of ad-reward steps, each an Ad_config, where status 2 marks an unlocked step and
 * selectedPositon marks the step that may be claimed next. Binding picks a card background and
 * icon from these two values, and clicks only show a toast explaining the row's state. The host
 * sets selectedPositon, calls unlockCurrentAndMoveNext to flag a step unlocked, and reads progress
 * through getUnlockcount.
 */
package com.gw.listen.free.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gw.listen.free.R
import com.gw.listen.free.beans.Ad_config
import com.gw.listen.free.databinding.ItemRewardBinding
import com.gw.listen.free.utils.toast.AppToastUtils
import com.lib.common.util.LogUtils

class RewardAdapter(
    private val items: List<Ad_config>?
) : RecyclerView.Adapter<RewardAdapter.VH>() {

    private var selectedPositon = 0
    fun setSelectedPositon(isSelectedPos: Int) {
        // Setting the index does not redraw any rows; it takes effect on the next bind, such as
        // the full refresh in unlockCurrentAndMoveNext.
        this.selectedPositon = isSelectedPos
    }

    fun getSelectedPositon(): Int {
        return selectedPositon
    }

    inner class VH(val binding: ItemRewardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemRewardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // A null list binds nothing.
        val item = items?.get(position) ?: return

        // 标题
        holder.binding.tvRewardTitle.text = item.text_time
        /**
         * 规则：
         * - status == 2 ：已解锁
         * - 当前选中且 status == 1 ：可领取
         * - 其余 ：置灰
         */
        LogUtils.errorInfo(">>>>>>>>>>isSelectedPos=$selectedPositon,position=$position,item.status=${item.status}")

        if (item.status==2) {
            holder.itemView.setBackgroundResource(R.drawable.bg_reward_card)
            holder.binding.imgIcon.setImageResource(R.drawable.icon_reward_unlock_sel)
        }else {
            if (selectedPositon == position ){
                if (item.status==1){
                    holder.itemView.setBackgroundResource(R.drawable.bg_reward_card_selected)
                    holder.binding.imgIcon.setImageResource(R.drawable.icon_reward_unlock)
                }else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_reward_card_disabled)
                    holder.binding.imgIcon.setImageResource(R.drawable.icon_reward_unlock)
                }
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_reward_card_disabled)
                holder.binding.imgIcon.setImageResource(R.drawable.icon_reward_unlock)
            }
        }

        // 点击时按状态提示
        holder.itemView.setOnClickListener {
            // status and selectedPositon are read when the row is clicked, not when it is bound,
            // so the toast follows the latest values.
            if (item.status==2){
                AppToastUtils.show("已经解锁过啦")
            }else if (selectedPositon == position ){
                AppToastUtils.show("点击下方按钮领取免费时长")
            }else AppToastUtils.show("请按顺序看广告")
        }
    }

    override fun getItemCount() = items?.size ?:0


    fun unlockCurrentAndMoveNext(pos:Int) {
        if (items.isNullOrEmpty())return

        // The guard checks selectedPositon rather than pos, so pos must itself be a valid index.
        // selectedPositon is not advanced here; the caller moves it through setSelectedPositon.
        if (selectedPositon >= items.size) return
        // This mutates the Ad_config object held in the caller's list, so the caller sees the new
        // status too.
        items[pos].status = 2
        notifyDataSetChanged()
    }

    fun getUnlockcount():Int{
        var unlockCount = 0
        if (items.isNullOrEmpty())return 0
        for (i in items.indices){
            // Counts steps with status 2 anywhere in the list, e.g. statuses [2, 2, 1, 0] give 2.
            if (items[i].status==2){
                unlockCount+=1;
            }
        }
        return unlockCount;
    }
}
