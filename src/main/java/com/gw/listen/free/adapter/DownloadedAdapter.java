/*
 * Shows the book rows handed in by setData. That call replaces the list and redraws every row.
 * Each bind loads the cover with Glide from the bean's URL and fills the text fields from the
 * bean. Taps are passed out with the row's position: a tap on the row goes to listener and a tap
 * on the delete button to listener2. The owner decides what each tap does and then supplies a new
 * list.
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
import com.gw.listen.free.bean.DownloadDetailsBean;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

/**
 * The downloaded books: cover, name, author and how many chapters are downloaded (js). A tap on
 * the row goes to the first listener, a tap on its delete button to the second.
 */
public class DownloadedAdapter extends RecyclerView.Adapter<DownloadedAdapter.HomeActivityViewHolder> {
    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Null until setData; getItemCount then counts zero rows.
     */
    private List<DownloadDetailsBean> dataList;
    /**
     * Either listener may be unset, and then its taps are ignored.
     */
    private OnItemClickListener listener;
    private OnItemClickListener listener2;

    public DownloadedAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<DownloadDetailsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener2(OnItemClickListener listener) {
        this.listener2 = listener;
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.old_item_downloaded, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
        DownloadDetailsBean bean = dataList.get(position);
        // Glide ties the load to context, and a later bind of the same holder replaces it.
        Glide.with(context).load(bean.getUrl()).into(holder.home_jp_img);
        holder.tv_name.setText(bean.getName());
        holder.tv_author.setText(bean.getAuthor());
        // With js of 3, this shows "已下载3集".
        holder.tv_jiNum.setText("已下载" + bean.getJs() + "集");
        // New listeners replace those of the holder's previous row, so each tap reports the
        // position of the row shown now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener2 != null) {
                    listener2.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView home_jp_img, img_delete;
        TextView tv_name, tv_author, tv_jiNum;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            home_jp_img = itemView.findViewById(R.id.home_jp_img);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_jiNum = itemView.findViewById(R.id.tv_jiNum);
            img_delete = itemView.findViewById(R.id.img_delete);
        }
    }
}
