/*
 * Shows a list of recommended books, one home_more_item row per entry of the list given to
 * setData, and reports row taps to the OnItemClickListener set by setOnItemClickListener. Binding
 * loads the cover with Glide, shortens the announcer, strips line breaks from the synopsis and
 * formats the play count in units of ten thousand above 10000. It also shows the VIP badge for fee
 * type "3" and hides the divider under the last row.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.bean.HomeBtnBean;
import com.gw.listen.free.utils.StringUtils;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

public class HomeBootnAdapter extends RecyclerView.Adapter<HomeBootnAdapter.HomeActivityViewHolder> {
    private final LayoutInflater layoutInflater;
    /**
     * Null until setData is called; getItemCount treats null and empty alike and returns 0.
     */
    private List<HomeBtnBean.DataBean.CommendarrayBean> dataList;
    private final Context context;
    private OnItemClickListener listener;


    public HomeBootnAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<HomeBtnBean.DataBean.CommendarrayBean> newPictureList) {
        this.dataList = newPictureList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // 判断列表是否不为空
        if (dataList != null && dataList.size() != 0) {
            // 返回条目数
            return dataList.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // 创建Item视图，并返回
        View view = layoutInflater.inflate(R.layout.home_more_item, viewGroup, false);
        return new HomeActivityViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, final int position) {
        if (dataList != null && dataList.size() > 0) {
            String url = dataList.get(position).getBookpic_url();
            Glide.with(context).load(url).into(holder.img);
            holder.tv_name.setText(dataList.get(position).getBookname());
            // Announcers longer than 8 characters are cut to the first 8 plus "...", so a
            // 10-character name shows 8 characters and the ellipsis.
            if (dataList.get(position).getAnnouncer().length() > 8) {
                holder.tv_author.setText(dataList.get(position).getAnnouncer().substring(0, 8) + "...");
            } else {
                holder.tv_author.setText(dataList.get(position).getAnnouncer());
            }

            holder.tv_zuozhe.setText(dataList.get(position).getBookauthor());
            // The regex removes every carriage return and line feed from the synopsis.
            holder.tv_context.setText(dataList.get(position).getNote().replaceAll("\r|\n", ""));
            int playcount;
            // An empty play count and the literal text "null" both count as 0 plays; any other
            // value goes to Integer.parseInt.
            if (TextUtils.isEmpty(dataList.get(position).getPlaycount()) || dataList.get(position).getPlaycount().equals("null")) {
                playcount = 0;
            } else {
                playcount = Integer.parseInt(dataList.get(position).getPlaycount());
            }


            // Uses the same scale as the home feed: 25300 plays become 2.53 before formatting and
            // get the "万" suffix, while 10000 or fewer are printed as is.
            if (playcount > 10000) {
                float fen = (float) playcount / 10000;
                String result = StringUtils.formatNumber(fen, 1);
                holder.tv_bfl.setText(result + "万");
            } else {
                holder.tv_bfl.setText("" + playcount);
            }
            // The divider is hidden only on the last row and set visible on every other row, since
            // holders are recycled.
            if (position == dataList.size() - 1) {
                holder.view.setVisibility(View.GONE);
            } else {
                holder.view.setVisibility(View.VISIBLE);
            }
            if (dataList.get(position).getBookfeetype().equals("3")) {
                holder.img_isVip.setVisibility(View.VISIBLE);
            } else {
                holder.img_isVip.setVisibility(View.GONE);
            }
        }
        // The listener is read when the tap happens, so it may be set after binding, and without
        // one a tap does nothing. The reported position is the one captured when the row was
        // bound.
        holder.itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView img, img_isVip;
        TextView tv_name, tv_author, tv_context, tv_type, tv_bfl, tv_zuozhe;
        /**
         * References the same view as the base class's itemView; holder.itemView in
         * onBindViewHolder resolves to this field.
         */
        private View itemView;

        public HomeActivityViewHolder(@NonNull View itemView) {
            super(itemView);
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }
}
