/*
 * Shows books as rows with cover, name and author and forwards row taps to a listener. setData
 * replaces the list and rebinds all rows. Until the list holds items, getItemCount reports ten
 * rows, which bind with only a click handler, so the layout's default content is shown. Taps on
 * those rows still reach the listener with positions 0 to 9.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.bean.HomeBtnBean;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

public class MyConcernsAdapter extends RecyclerView.Adapter<MyConcernsAdapter.HomeActivityViewHolder> {

    private final Context context;

    private final LayoutInflater layoutInflater;

    private List<HomeBtnBean.DataBean.CommendarrayBean> dataList;

    private OnItemClickListener listener;

    public MyConcernsAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<HomeBtnBean.DataBean.CommendarrayBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null or empty data yields 10 rows, not 0; any non-empty list yields its own size.
        return dataList == null || dataList.size() == 0 ? 10 : dataList.size();
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.myconcerns_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
        // Guards the placeholder rows: with no data nothing is read from the list, so indexing
        // stays within bounds.
        if (dataList != null && dataList.size() > 0) {
            String img = dataList.get(position).getBookpic_url();
            Glide.with(context).load(img).into(holder.img);
            holder.tv_name.setText(dataList.get(position).getBookname());
            holder.tv_gxqm.setText(dataList.get(position).getBookauthor());
        }
        // The listener field is read when the row is tapped, so one set later still applies; the
        // position reported is the one bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        TextView tv_name, tv_gxqm, tv_sure;
        ImageView img, img_isVip;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            // The cover image goes into the view with id img_head.
            img = itemView.findViewById(R.id.img_head);
            tv_gxqm = itemView.findViewById(R.id.tv_gxqm);
            tv_sure = itemView.findViewById(R.id.tv_sure);

        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

}
