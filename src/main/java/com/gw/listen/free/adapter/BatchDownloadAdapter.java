/*
 * Lists a book's chapters for batch download, marking each with an icon chosen from its downloaded
 * flag and its downstate. setPages replaces the list and rebinds. Tapping a row flips its flag,
 * writes downstate "1" when it becomes selected or "2" when it is cleared, and reports the
 * position and new flag to ItemClickListener. The tap changes only the bean, and the icon follows
 * on the next bind.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.utils.clicklistener.ItemClickListener;

import java.util.List;

public class BatchDownloadAdapter extends RecyclerView.Adapter<BatchDownloadAdapter.HomeActivityViewHolder>  {
    private Context context;
    private List<CatalogBean.DataBean.ChapterArrayBean> pages;
    private final LayoutInflater layoutInflater;
    private ItemClickListener listener;

    public void setPages(List<CatalogBean.DataBean.ChapterArrayBean> list) {
       this.pages = list;
        notifyDataSetChanged();
    }

    public BatchDownloadAdapter(Context ctx) {
        this.context = ctx;
        layoutInflater = LayoutInflater.from(ctx);
    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.batch_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, final int position) {
        if (pages!=null&&pages.size()>0){
            CatalogBean.DataBean.ChapterArrayBean pagesBean = pages.get(position);
            holder.tv_name.setText(pagesBean.getChaptername());
            holder.tv_size.setText(pagesBean.getFilesize());
            // The duration text and the divider view stay hidden in this list.
            holder.tv_dc.setVisibility(View.GONE);
            holder.mView.setVisibility(View.GONE);
            holder.tv_dc.setText("时长"+pagesBean.getDuration());
            // Taps are handled by the whole row, not by the icon.
            holder.totalCheck.setClickable(false);
            // Chapters already downloaded are greyed out and get the img_yixiazai icon whatever
            // their downstate. For the others, downstate picks the icon. "0" gives img_yixiazai,
            // "2" or null gives img_noxiazai, and any other value, such as the "1" a tap writes,
            // gives img_quxiazai.
            if (pagesBean.isIsdownload()){
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_999));
                holder.tv_size.setTextColor(context.getResources().getColor(R.color.color_999));
                holder.tv_dc.setTextColor(context.getResources().getColor(R.color.color_999));
                holder.totalCheck.setBackground(context.getResources().getDrawable(R.mipmap.img_yixiazai));
            }else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_333));
                holder.tv_size.setTextColor(context.getResources().getColor(R.color.color_666));
                holder.tv_dc.setTextColor(context.getResources().getColor(R.color.color_666));
                if (pagesBean.getDownstate()!=null){
                    if (pagesBean.getDownstate().equals("0")){
                        holder.totalCheck.setBackground(context.getResources().getDrawable(R.mipmap.img_yixiazai));
                    }else if (pagesBean.getDownstate().equals("2")){
                        holder.totalCheck.setBackground(context.getResources().getDrawable(R.mipmap.img_noxiazai));
                    }else {
                        holder.totalCheck.setBackground(context.getResources().getDrawable(R.mipmap.img_quxiazai));
                    }
                }else {
                    holder.totalCheck.setBackground(context.getResources().getDrawable(R.mipmap.img_noxiazai));
                }

            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // Selecting writes downstate "1" and deselecting writes "2", so the next bind
                    // shows the icon that matches the flag. When the list is null or empty nothing
                    // is flipped or reported.
                    if (pages!=null&&pages.size()>0){
                        if (pages.get(position).isFlag()){
                            pages.get(position).setFlag(false);
                            pages.get(position).setDownstate("2");
                        }else {
                            pages.get(position).setFlag(true);
                            pages.get(position).setDownstate("1");
                        }
                        // The listener receives the flag after the flip, that is, the row's new
                        // selected state.
                        listener.onItemClick(v,position,pages.get(position).isFlag());
                    }

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return pages != null && pages.size() != 0 ? pages.size() : 0;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        ImageView totalCheck;
        TextView tv_name, tv_size, tv_dc;
        View mView;
        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            totalCheck = itemView.findViewById(R.id.totalCheck);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_size = itemView.findViewById(R.id.tv_size);
            tv_dc = itemView.findViewById(R.id.tv_dc);
            mView = itemView.findViewById(R.id.view);
        }
    }
    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
