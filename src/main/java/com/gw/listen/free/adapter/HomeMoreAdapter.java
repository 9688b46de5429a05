/*
 * Fills a BaseAdapter grid with collection entries. setData swaps the list and refreshes, and
 * getView reuses cells through a holder kept in the view tag before filling each cell from its
 * entry. Announcer names are cut to eight characters, play counts above ten thousand are rescaled
 * to units of 万, and the divider and VIP mark are switched per row. When a tap listener is set, it
 * is attached to each cell with that row's position.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.bean.HomeBean;
import com.gw.listen.free.utils.StringUtils;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

/**
 * Lists collects entries with cover, title, announcer, author, note, play count and VIP mark, as
 * the cells of a grid. Only taps are reported.
 */
public class HomeMoreAdapter extends BaseAdapter {
    private final Context context;
    private OnItemClickListener listener;
    private final LayoutInflater layoutInflater;
    private List<HomeBean.DataBean.CommendsBean.CollectsarrayBean> dataList;

    public HomeMoreAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<HomeBean.DataBean.CommendsBean.CollectsarrayBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return dataList != null && dataList.size() != 0 ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw entry; positions come from the range that getCount reports.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HomeActivityViewHolder holder;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false gives the cell the grid's layout
            // params without adding it to the grid here.
            convertView = layoutInflater.inflate(R.layout.home_more_item, parent, false);
            holder = new HomeActivityViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HomeActivityViewHolder) convertView.getTag();
        }
        if (dataList != null && dataList.size() > 0) {
            String img = dataList.get(position).getBookpic_url();
            Glide.with(context).load(img).into(holder.img);
            holder.tv_name.setText(dataList.get(position).getBookname());
            // A name longer than eight characters is cut to its first eight characters plus "...".
            // A ten-character name shows eight characters and the ellipsis, and a name of exactly
            // eight characters stays whole.
            if (dataList.get(position).getAnnouncer().length() > 8) {
                String substring = dataList.get(position).getAnnouncer().substring(0, 8);
                holder.tv_author.setText(substring + "...");
            } else {
                holder.tv_author.setText(dataList.get(position).getAnnouncer());
            }
            holder.tv_zuozhe.setText(dataList.get(position).getBookauthor());
            holder.tv_context.setText(dataList.get(position).getNote());
            // The play count starts at 0 and stays there when the field is empty or holds the
            // literal text "null"; otherwise it is parsed as an int.
            int playcount = 0;
            if (!TextUtils.isEmpty(dataList.get(position).getPlaycount()) && !dataList.get(position).getPlaycount().equals("null"))
                playcount = Integer.parseInt(dataList.get(position).getPlaycount());
            // Above 10000, the count is divided by 10000, passed to StringUtils.formatNumber with
            // 1, and 万 is appended; 25000 goes in as 2.5. Exactly 10000 is shown as "10000".
            if (playcount > 10000) {
                String playNum = StringUtils.formatNumber(playcount / 10000.0f, 1);
                holder.tv_bfl.setText(playNum + "万");
            } else {
                holder.tv_bfl.setText(playcount + "");
            }
            // Only the last cell hides its divider; the visible branch resets a reused cell.
            if (position == dataList.size() - 1) {
                holder.view.setVisibility(View.GONE);
            } else {
                holder.view.setVisibility(View.VISIBLE);
            }
            // Fee type "3" shows the VIP mark, and any other value hides it.
            if (dataList.get(position).getBookfeetype().equals("3")) {
                holder.img_isVip.setVisibility(View.VISIBLE);
            } else {
                holder.img_isVip.setVisibility(View.GONE);
            }

        }
        // The listener captures the position at bind time and is replaced on every bind. Without
        // one the cell takes no click of its own, so the grid's item click gets it.
        if (listener != null) holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }

            }
        });
        return convertView;
    }

    /**
     * Cells bound while this is null get no click listener on that bind.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public class HomeActivityViewHolder {
        ImageView img,img_isVip;
        TextView tv_name, tv_type, tv_bfl;
        TextView tv_context, tv_author, tv_zuozhe;
        View view;
        private View itemView;

        public HomeActivityViewHolder(View itemView) {
            this.itemView = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_context = itemView.findViewById(R.id.tv_context);
            tv_bfl = itemView.findViewById(R.id.tv_bfl);
            img = itemView.findViewById(R.id.home_jp_img);
            tv_zuozhe = itemView.findViewById(R.id.tv_zuozhe);
            view = itemView.findViewById(R.id.view);
            img_isVip = itemView.findViewById(R.id.img_isVip);
        }
    }
}
