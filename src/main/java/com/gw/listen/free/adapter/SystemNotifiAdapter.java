/*
 * Binds system notification entries to RecyclerView rows, each showing a title, a time string and
 * a body text. setData replaces the list and triggers a full rebind. getItemCount reports zero for
 * a null or empty list, and onBindViewHolder reads the entry at the bound position.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.bean.SystemNotifiBean;
import com.gw.listen.free.utils.date.AllDateUtil;

import java.util.List;

public class SystemNotifiAdapter extends RecyclerView.Adapter<SystemNotifiAdapter.HomeActivityViewHolder> {

    private final LayoutInflater layoutInflater;
    /**
     * Holds the caller's list object itself; later changes to it appear only after setData or
     * changeState triggers a rebind.
     */
    private List<SystemNotifiBean.UserListBean> dataList;
    private Context context;

    public void setData(List<SystemNotifiBean.UserListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    public SystemNotifiAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.tongzhixiaoxi_layout, parent, false);
        return new HomeActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
      if (dataList != null && dataList.size() > 0) {
            holder.tv_name.setText(dataList.get(position).getTitle());
            // The raw settime value is turned into display text by AllDateUtil.dayOrTime rather
            // than shown as is.
            String s = AllDateUtil.dayOrTime(dataList.get(position).getSettime());
            holder.tv_time.setText(s);
            // Appending an empty string turns the value into a String whatever its type; a null
            // value shows as the text null.
            holder.tv_context.setText(dataList.get(position).getText() + "");
       }

    }

    @Override
    public int getItemCount() {
        // Null and empty lists both yield zero, so the binder is never asked for a row that does
        // not exist.
        if (dataList == null || dataList.size() == 0) {
            return 0;
        } else {
            return dataList.size();
        }
    }


    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_time;
        TextView tv_context;
        private View itemView;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_context = itemView.findViewById(R.id.tv_context);
        }

    }

   /**
    * Rebinds every row, re-reading all entries from the current list.
    */
   public void changeState(int position) {
        notifyDataSetChanged();

    }

}
