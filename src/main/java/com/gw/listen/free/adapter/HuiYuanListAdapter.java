/*
 * Binds a RecyclerView of books from the home data's collection entries. Each row shows cover,
 * name, announcer, play count and a VIP mark that is always shown. setData swaps the list and
 * rebinds every row. Each bind also sets a tap listener that reports the row's position to the
 * registered OnItemClickListener.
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
import com.gw.listen.free.bean.HomeBean;
import com.gw.listen.free.utils.StringUtils;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

/** 会员专区book*/
public class HuiYuanListAdapter extends RecyclerView.Adapter<HuiYuanListAdapter.HomeActivityViewHolder> {
    private final Context context;
    private OnItemClickListener listener;
    private final LayoutInflater layoutInflater;
    private List<HomeBean.DataBean.CommendsBean.CollectsarrayBean> dataList;
    /**
     * A scratch value shared by all binds. Each bind sets it before reading it, so nothing carries
     * over between rows.
     */
    private int playcount;

    public void setData(List<HomeBean.DataBean.CommendsBean.CollectsarrayBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public HuiYuanListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.home_jp_item, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
        if (dataList != null && dataList.size() > 0) {
            String img = dataList.get(position).getBookpic_url();
            Glide.with(context).load(img).into(holder.img);
            holder.tv_name.setText(dataList.get(position).getBookname());
            holder.tv_author.setText(dataList.get(position).getAnnouncer());
            // A null or empty playcount counts as 0; any other text is parsed as an int.
            if (TextUtils.isEmpty(dataList.get(position).getPlaycount())) {
                playcount = 0;
            } else {
                playcount = Integer.parseInt(dataList.get(position).getPlaycount());
            }
            // Above 10000, the count is scaled by 1/10000, passed to StringUtils.formatNumber with
            // 1 and suffixed with 万; 123456 goes in as 12.3456. 10000 itself stays as digits.
            if (playcount > 10000) {
                String playNum = StringUtils.formatNumber(playcount / 10000.0f, 1);
                holder.tv_bfl.setText(playNum + "万");
            } else {
                holder.tv_bfl.setText(playcount + "");
            }

            // Every row in this list shows the VIP mark, whatever its fee type.
            holder.img_isVip.setVisibility(View.VISIBLE);
        }
        // Set on each bind, capturing the position as it was then. With no listener registered,
        // taps do nothing.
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
        return dataList != null && dataList.size() != 0 ? dataList.size() : 0;
    }


    /**
     * Replaces any earlier listener. Taps read the field when they happen, so a listener set after
     * binding still receives them.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * The argument is not used; every row is rebound.
     */
    public void changeState(int position) {
        notifyDataSetChanged();
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView img,img_isVip;
        TextView tv_name, tv_bfl,tv_author;

        private View itemView;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_bfl = itemView.findViewById(R.id.tv_bfl);
            img = itemView.findViewById(R.id.home_jp_img);
            img_isVip = itemView.findViewById(R.id.img_isVip);
        }
    }
}
