/*
 * Lists live rooms in a RecyclerView, one LiveListBean.DataBean.InfoBean per row. setData replaces
 * the list and rebinds every row. onBindViewHolder copies a bean's cover and head images, which
 * Glide loads asynchronously, along with its label, real name, nickname and account into the views
 * that HomeActivityViewHolder caches. Tapping a row reports its position to the listener set with
 * setOnItemClickListener.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.bean.LiveListBean;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.view.RoundImageView;
import com.gw.listen.free.view.RoundImageView5;

import java.util.List;

public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.HomeActivityViewHolder> {
    private final Context context;
    private final LayoutInflater layoutInflater;
    private List<LiveListBean.DataBean.InfoBean> dataList;
    private OnItemClickListener listener;
    private OnItemClickListener listener2;
    private boolean flag;

    public LiveListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<LiveListBean.DataBean.InfoBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (dataList == null || dataList.size() == 0) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.live_list_item_layout, parent, false);
        return new HomeActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        // Binding only happens with a non-empty list, since getItemCount returns 0 otherwise. The
        // guard also means the row click listener is set only when there is data.
        if (dataList != null && dataList.size() > 0) {
            LiveListBean.DataBean.InfoBean bean = dataList.get(position);
            // Glide cancels any earlier request on the same target view, so a recycled holder does
            // not end up showing the previous row's image.
            Glide.with(context).load(bean.getBackground_pic()).into(holder.img_fm);
            Glide.with(context).load(bean.getHeardimgurl()).into(holder.img_head);
            holder.tv_type.setText(bean.getLable());
            holder.tv_homeName.setText(bean.getReal_name());
            holder.tv_ZbName.setText(bean.getNickname());
            // Appending an empty string makes the account into text. setText then receives a
            // CharSequence whatever type getAccount returns, rather than a number it could read as
            // a string resource id.
            holder.tv_ZbNum.setText(bean.getAccount() + "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(v, position);
                }
            });
        }
    }

    /**
     * Looks up all six views once per inflated row, so binding only has to assign values.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        RoundImageView5 img_fm;
        TextView tv_type;
        TextView tv_homeName;
        RoundImageView img_head;
        TextView tv_ZbName;
        TextView tv_ZbNum;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            img_fm = (RoundImageView5) itemView.findViewById(R.id.img_fm);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_homeName = (TextView) itemView.findViewById(R.id.tv_homeName);
            img_head = (RoundImageView) itemView.findViewById(R.id.img_head);
            tv_ZbName = (TextView) itemView.findViewById(R.id.tv_ZbName);
            tv_ZbNum = (TextView) itemView.findViewById(R.id.tv_ZbNum);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener2(OnItemClickListener listener2) {
        this.listener2 = listener2;
    }

}
