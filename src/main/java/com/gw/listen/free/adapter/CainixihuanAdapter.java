/*
 * Feeds a RecyclerView with recommended books, one readdetail_adapter_item per entry, filling
 * cover, name, announcer, play count and a VIP badge from each RecommendArrayBean. setData keeps
 * the caller's list reference and redraws every row. getItemCount returns 0 until a list is set,
 * so binding never runs on a null list. Row taps are forwarded to the registered
 * OnItemClickListener with the position captured at bind time.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.bean.TuiJainBean;
import com.gw.listen.free.utils.StringUtils;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

public class CainixihuanAdapter extends RecyclerView.Adapter<CainixihuanAdapter.HomeActivityViewHolder> {
    private Context context;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    private List<TuiJainBean.DataBean.RecommendBean.RecommendArrayBean> dataList;
    /**
     * Scratch value reused by every bind; it only ever holds the count of the row currently being
     * bound.
     */
    private int playcount;

    public void setData(List<TuiJainBean.DataBean.RecommendBean.RecommendArrayBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public CainixihuanAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.readdetail_adapter_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {

        if (dataList != null && dataList.size() > 0) {
            if (dataList != null && dataList.size() > 0) {
                holder.tv_name.setText(dataList.get(position).getBookname());

                Glide.with(context).load(dataList.get(position).getBookpic()).into(holder.img);
                holder.tv_author.setText(dataList.get(position).getAnnouncer());

                // A null or empty count shows as 0; any other value is parsed as a decimal int.
                if (TextUtils.isEmpty(dataList.get(position).getPlaycount())) {
                    playcount = 0;
                } else {
                    playcount = Integer.parseInt(dataList.get(position).getPlaycount());
                }
                // Counts above 10000 are shown in units of ten thousand. For example, 25000
                // becomes 2.5f, is formatted by StringUtils.formatNumber with 1 and gets the
                // suffix 万. Exactly 10000 still prints as "10000".
                if (playcount > 10000) {
                    String s = StringUtils.formatNumber(playcount / 10000f, 1);
                    holder.tv_bfl.setText(s + "万");
                } else {
                    holder.tv_bfl.setText("" + playcount);

                }

                // Only a fee type of exactly "3" shows the badge. The else branch hides it, so a
                // recycled view does not keep the badge from an earlier row.
                if (dataList.get(position).getBookfeetype().equals("3")) {
                    holder.img_isVip.setVisibility(View.VISIBLE);
                } else {
                    holder.img_isVip.setVisibility(View.GONE);
                }
            }
            // The captured position is the one at bind time. setData and changeState both call
            // notifyDataSetChanged, so rows rebind and capture it again after a data change.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return dataList != null && dataList.size() != 0 ? dataList.size() : 0;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        ImageView img;
        ImageView img_isVip;
        TextView tv_author;
        TextView tv_bfl;
        TextView tv_name;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            img = itemView.findViewById(R.id.home_jp_img);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_bfl = itemView.findViewById(R.id.tv_bfl);
            img_isVip = itemView.findViewById(R.id.img_isVip);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds all rows; the index argument does not narrow the redraw.
     */
    public void changeState(int index) {
        this.notifyDataSetChanged();
    }

}
