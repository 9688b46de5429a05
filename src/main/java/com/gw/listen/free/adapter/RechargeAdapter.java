/*
 * Lists recharge options as a coin amount and a price, shows the last entry as tv_qt alone, and
 * marks the selected option by background and text colour. setData replaces the list, and
 * changeState moves the selection; both redraw every row. Taps report the bound position to the
 * listener. With a null or empty list the adapter has no rows.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.bean.PayActivityBean;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.HomeActivityViewHolder> {
    private Context context;
    private List<PayActivityBean.DataBean.InfoBean> dataList;

    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    /**
     * -1 matches no position, so nothing is highlighted until changeState runs.
     */
    private int selectorPosition = -1;

    public RechargeAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.pay_adapter_item, parent, false);
        return new HomeActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, int position) {
        // An empty list needs no check here: getItemCount then reports zero, so no bind happens.
        if (dataList == null) {
            return;
        }
        // The last index is handled on its own. With three entries, position 2 hides the coin and
        // price views and shows tv_qt, while positions 0 and 1 show the coin amount with the 听币
        // suffix and the price after ¥.
        if (position == dataList.size() - 1) {
            holder.tv_tingdou.setVisibility(View.GONE);
            holder.tv_qian.setVisibility(View.GONE);
            holder.tv_qt.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tingdou.setVisibility(View.VISIBLE);
            holder.tv_qian.setVisibility(View.VISIBLE);
            holder.tv_qt.setVisibility(View.GONE);
            holder.tv_tingdou.setText(dataList.get(position).getCoin() + "听币");
            holder.tv_qian.setText("¥" + dataList.get(position).getPrice());

        }
        // The background and both text colours are set in each branch, because a recycled holder
        // may have been the selected one. The selected row gets orange_orange_12 with color_FF663C
        // text; other rows get gray_12 with color_999 and color_333.
        if (position == selectorPosition) {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.orange_orange_12));
            holder.tv_tingdou.setTextColor(context.getResources().getColor(R.color.color_FF663C));
            holder.tv_qian.setTextColor(context.getResources().getColor(R.color.color_FF663C));

        } else {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.gray_12));
            holder.tv_tingdou.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.tv_qian.setTextColor(context.getResources().getColor(R.color.color_333));
        }
        // The position comes from bind time; the listener is read when clicked, so one set after
        // binding still receives the tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return (dataList != null && dataList.size() > 0) ? dataList.size() : 0;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        TextView tv_tingdou, tv_qian, tv_qt;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_qt = (TextView) itemView.findViewById(R.id.tv_qt);
            tv_tingdou = (TextView) itemView.findViewById(R.id.tv_tingdou);
            tv_qian = (TextView) itemView.findViewById(R.id.tv_qian);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }


    /**
     * A full redraw removes the old highlight and adds the new one in one pass; -1 clears the
     * selection entirely.
     */
    public void changeState(int position) {
        selectorPosition = position;
        notifyDataSetChanged();
    }


    public void setData(List<PayActivityBean.DataBean.InfoBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

}
