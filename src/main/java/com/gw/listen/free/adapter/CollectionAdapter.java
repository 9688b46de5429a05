/*
 * Shows a user's collected books in a RecyclerView, using one maxi_adapter_item row per entry.
 * setData replaces the list and redraws every row. onBindViewHolder first attaches the click
 * handler, then loads the cover with Glide and sets name, author and profile. It then shows the
 * play count, in units of 万 above 10000, and shows the VIP badge for fee type "3". Clicks go, with
 * their position, to the OnItemClickListener registered through setOnItemClickListener.
 */
package com.gw.listen.free.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.bean.CollectionListBean;
import com.gw.listen.free.utils.StringUtils;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolderMore> {
    /**
     * Kept by reference. Null means no rows.
     */
    private List<CollectionListBean.DataBean.CollectsarrayBean> dataList;
    private final Context context;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;

    public CollectionAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged rebinds all rows, so each click handler captures an up-to-date
     * position.
     */
    public void setData(List<CollectionListBean.DataBean.CollectsarrayBean> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, which keeps onBindViewHolder from being called
        // without data.
        if (dataList!=null && dataList.size()>0){
            return  dataList.size();
        }else{
            return  0;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @NonNull
    @Override
    public ViewHolderMore onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //实例化布局
        View root = layoutInflater.inflate(R.layout.maxi_adapter_item, viewGroup, false);
        return new ViewHolderMore(root);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolderMore holder,final int position) {
        // RecyclerView binds only positions below getItemCount, and that count is 0 for a null
        // list, so this get runs only when entries exist.
        CollectionListBean.DataBean.CollectsarrayBean bottomBean =  dataList.get(position);
        // The handler reads listener when the click happens, so a listener set later still
        // receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v,position);
                }
            }
        });
        String picurl = bottomBean.getBookpic();
        Glide.with(context).load(picurl).into(holder.img);
        holder.tv_name.setText(bottomBean.getBookname());
        // The author text comes from getBookauthor here, whereas the classification lists use
        // getAnnouncer.
        holder.tv_author.setText(bottomBean.getBookauthor());
        holder.tv_context.setText(bottomBean.getProfile());
        int playCount = 0;
        // Null or empty means 0. Other text must parse as an int, or NumberFormatException is
        // thrown.
        if(TextUtils.isEmpty(bottomBean.getPlaycount())){
            playCount = 0;
        }else{
            playCount = Integer.parseInt(bottomBean.getPlaycount());

        }
        // Example: 12345 becomes 1.2345, which is formatted with 1 as the second argument and
        // shown with 万. A count of 10000 or less is shown unchanged.
        if (playCount>10000){
            float inTenThousands = (float)playCount/10000;
            String playNum = StringUtils.formatNumber(inTenThousands, 1);
            holder.tv_bfl.setText(playNum+"万");
        }else {
            holder.tv_bfl.setText(""+playCount);
        }
        // getBookfeetype must be non-null. "3" shows the badge, and anything else sets GONE.
        if (bottomBean.getBookfeetype().equals("3")){
            holder.img_isVip.setVisibility(View.VISIBLE);
        }else {
            holder.img_isVip.setVisibility(View.GONE);
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * 缓存View
     */
    public class ViewHolderMore extends RecyclerView.ViewHolder {
        /**
         * Bound to the home_jp_img id in maxi_adapter_item, and used for the cover image.
         */
        ImageView img;
        TextView tv_name;
        TextView tv_author;
        TextView tv_context;
        TextView tv_bfl;
        ImageView img_isVip;
    private View itemView;
        public ViewHolderMore(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            img= itemView.findViewById(R.id.home_jp_img);
            tv_name= itemView.findViewById(R.id.tv_name);
            tv_author= itemView.findViewById(R.id.tv_author);
            tv_context= itemView.findViewById(R.id.tv_context);
            tv_bfl= itemView.findViewById(R.id.tv_bfl);
            img_isVip= itemView.findViewById(R.id.img_isVip);
        }
    }
}
