/*
 * Shows recharge options, each with a coin amount and a price, except the final entry, which shows
 * only the tv_qt view. Before data arrives it reports six items so that placeholder cells are laid
 * out. setData replaces the list, and changeState marks one position as selected; both redraw
 * every row. A tap reports the bound position to the listener.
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

public class Recharge2Adapter extends RecyclerView.Adapter<Recharge2Adapter.HomeActivityViewHolder> {
    private Context context;
    private List<PayActivityBean.DataBean.InfoBean> dataList;

    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    /**
     * -1 matches no position, so nothing is highlighted until changeState is called.
     */
    private int selectorPosition = -1;

    public Recharge2Adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recharge2_adapter_item, parent, false);
        return new HomeActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, int position) {
        // Without data the placeholder items keep their layout defaults
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // With four entries, position 3 hides the coin and price views and shows tv_qt. Positions
        // 0 to 2 show the coin amount with the 听币 suffix and the price after ¥.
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
        // The background is set in both branches, because a recycled holder may have been the
        // highlighted one and must lose that background.
        if (position == selectorPosition) {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.orange_blck_12));

        } else {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.white_tmd_10));

        }
        // The click reports the position captured at bind time; the listener field is read at
        // click time, so one set later is still used.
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
        // The count of six applies only while the list is null or empty, and those binds return
        // early.
        return (dataList != null && dataList.size() > 0) ? dataList.size() : 6;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        TextView tv_tingdou, tv_qian, tv_qt;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_tingdou = (TextView) itemView.findViewById(R.id.tv_tingdou);
            tv_qian = (TextView) itemView.findViewById(R.id.tv_qian);
            tv_qt = (TextView) itemView.findViewById(R.id.tv_qt);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }


    /**
     * Storing the position and redrawing every row clears the old highlight and draws the new one
     * in a single pass; passing -1 clears the selection.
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
