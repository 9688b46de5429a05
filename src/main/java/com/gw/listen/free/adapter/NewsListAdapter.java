/*
 * Shows message rows with a per-position icon, a type name, the message text and an indicator
 * shown for unseen entries, and forwards taps to a listener. setData replaces the list and
 * rebinds, and each bind reads the item at its position. changeState stores a selected position
 * and forces a full rebind.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.bean.NewsFragmentListBean;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.HomeActivityViewHolder> {
    private final Context context;

    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;

    private List<NewsFragmentListBean.MessagelistBean> dataList;
    /**
     * Icons are chosen by row position, not by item data: row 0 gets img_xx_xtxq and row 4 gets
     * img_xx_fs, so the list order has to match this order of icons.
     */
    private int[] tp = {R.mipmap.img_xx_xtxq, R.mipmap.img_xx_xh, R.mipmap.img_xx_pl, R.mipmap.img_xx_dy, R.mipmap.img_xx_fs};
    private int selectorPosition;


    public NewsListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<NewsFragmentListBean.MessagelistBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeActivityViewHolder viewHolder = new HomeActivityViewHolder(layoutInflater.inflate(R.layout.news_list_adapter_layout, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
        // Returns early on null or empty data; getItemCount reports 0 in that case, so normally no
        // bind reaches here.
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        // The icon is set as the view's background, indexed by position into tp.
        holder.img_xixx.setBackground(context.getDrawable(tp[position]));

        holder.tv_img_xixx.setText(dataList.get(position).getTypename());

        holder.tv_context_xxtz.setText(dataList.get(position).getMessages());

        // The indicator is hidden for items already seen and shown otherwise; both branches are
        // needed because holders are recycled between rows.
        boolean isee = dataList.get(position).isIsee();
        if (isee) {
            holder.tv_xixx_hd.setVisibility(View.GONE);
        } else {
            holder.tv_xixx_hd.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {

        return dataList == null || dataList.size() == 0 ? 0 : dataList.size();
    }


    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;


        ImageView img_xixx;
        TextView tv_img_xixx, tv_context_xxtz, tv_xixx_hd;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            img_xixx = itemView.findViewById(R.id.img_xixx);
            tv_img_xixx = itemView.findViewById(R.id.tv_img_xixx);
            tv_context_xxtz = itemView.findViewById(R.id.tv_context_xxtz);
            tv_xixx_hd = itemView.findViewById(R.id.tv_xixx_hd);
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    /**
     * Stores changeSelector and rebinds all rows through notifyDataSetChanged.
     */
    public void changeState(int changeSelector) {

        this.selectorPosition = changeSelector;

        notifyDataSetChanged();
    }
}
