/*
 * setData replaces the whole list and redraws it. Each row copies the teller's name, the duration
 * and the time it was told straight from the bean, as text.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.bean.FunnyListBean;

import java.util.List;

/**
 * The told jokes: who told each, its duration as the server gives it, and when it was told.
 */
public class FunnyListAdapter extends RecyclerView.Adapter<FunnyListAdapter.HomeActivityViewHolder> {
    private final LayoutInflater layoutInflater;
    /**
     * Null until setData; getItemCount then counts zero rows.
     */
    private List<FunnyListBean.CollectsarrayBean> dataList;

    public FunnyListAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<FunnyListBean.CollectsarrayBean> dataList) {
        this.dataList = dataList;
        // Every row rebinds, because there is no per-item change tracking.
        notifyDataSetChanged();
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.old_item_funny, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, int position) {
        FunnyListBean.CollectsarrayBean bean = dataList.get(position);
        holder.tv_name.setText(bean.getUsername());
        // The duration is shown exactly as the server sent it, with no formatting.
        holder.tv_time.setText(bean.getDuration());
        holder.tv_date.setText(bean.getAddtime());
    }

    @Override
    public int getItemCount() {
        // A null list counts as no pages of rows.
        return dataList == null ? 0 : dataList.size();
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_time, tv_date;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
