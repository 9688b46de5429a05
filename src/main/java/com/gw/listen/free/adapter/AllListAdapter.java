/*
 * Renders a ranked book list with a Glide-loaded cover, title, announcer, note, play count, badge,
 * rank marker and state for each row. setPages replaces the list and rebinds everything. A row's
 * position doubles as its rank, so the order of the list the caller supplies is the ranking shown.
 * Clicks forward only the position to the OnItemClickListener.
 */
package com.gw.listen.free.adapter;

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
import com.gw.listen.free.bean.ListBean;
import com.gw.listen.free.utils.StringUtils;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

public class AllListAdapter extends RecyclerView.Adapter<AllListAdapter.HomeActivityViewHolder>  {
    private Context context;
    private List<ListBean.DataBean.RankarrayBean> pages;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    public void setPages(List<ListBean.DataBean.RankarrayBean> list) {
       this.pages = list;
        notifyDataSetChanged();
    }

    public AllListAdapter(Context ctx) {
        this.context = ctx;
        layoutInflater = LayoutInflater.from(ctx);
    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.alllist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, final int position) {
        if (pages!=null&&pages.size()>0){
            ListBean.DataBean.RankarrayBean pagesBean = pages.get(position);
            Glide.with(context).load(pagesBean.getBookpic_url()).into(holder.home_jp_img);
            holder.tv_name.setText(pagesBean.getBookname());
            holder.tv_author.setText(pagesBean.getAnnouncer());
            holder.tv_context.setText(pagesBean.getNote());

            // A null or empty play count shows as 0. Any other value must parse as an int.
            int bfl=0;
            if (TextUtils.isEmpty(pagesBean.getPlaycount())){
                bfl=0;
            }else {
                bfl = Integer.parseInt(pagesBean.getPlaycount());
            }
            // Counts above 10000 are shown in units of ten thousand, with formatNumber asked for
            // one decimal place and the unit suffix appended. For example, 25300 is passed as
            // 25300 / 10000 = 2.53. Exactly 10000 still takes the else branch and prints as a
            // plain number.
            if (bfl>10000){

                String playNum = StringUtils.formatNumber(bfl/10000.00f,1);
                holder.tv_bfl.setText(playNum+"万");
            }else {
                holder.tv_bfl.setText(bfl+"");
            }
            // A fee type of "3" shows the img_isVip badge. Any other value hides it, which also
            // clears a badge left on a recycled holder.
            if (pagesBean.getBookfeetype().equals("3")){
                holder.img_isVip.setVisibility(View.VISIBLE);
            }else {
                holder.img_isVip.setVisibility(View.GONE);
            }
            // The first three positions show their own rank images and hide the number text. From
            // the fourth row on the image is hidden and the one-based rank is printed, e.g.
            // position 3 prints 4.
            if (position==0){
                holder.img_phb.setVisibility(View.VISIBLE);
                holder.tv_phb.setVisibility(View.GONE);
                holder.img_phb.setBackground(context.getResources().getDrawable(R.mipmap.img_phb_dy));
            }else if (position==1){
                holder.img_phb.setVisibility(View.VISIBLE);
                holder.tv_phb.setVisibility(View.GONE);
                holder.img_phb.setBackground(context.getResources().getDrawable(R.mipmap.img_phb_de));
            }else if (position==2){
                holder.img_phb.setVisibility(View.VISIBLE);
                holder.tv_phb.setVisibility(View.GONE);
                holder.img_phb.setBackground(context.getResources().getDrawable(R.mipmap.img_phb_ds));
            }else {
                holder.img_phb.setVisibility(View.GONE);
                holder.tv_phb.setVisibility(View.VISIBLE);
                holder.tv_phb.setText((position+1)+"");
            }
            // Concatenating with an empty string passes setText the value as text, whatever type
            // getState returns.
            holder.tv_zt.setText(pagesBean.getState()+"");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(v,position);
                }
            }
        });
        // The separator view is hidden under the last row only. pages is non-null here because
        // getItemCount reports zero rows for a null list, so no bind happens.
        if (position==pages.size()-1){
            holder.view.setVisibility(View.GONE);
        }else {
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return pages != null && pages.size() != 0 ? pages.size() : 0;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        ImageView home_jp_img, img_isVip,img_phb;
        TextView tv_name, tv_author, tv_context, tv_type,tv_bfl,tv_phb,tv_zt;
        View view;
        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            home_jp_img = itemView.findViewById(R.id.home_jp_img);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_context = itemView.findViewById(R.id.tv_context);
            tv_bfl = itemView.findViewById(R.id.tv_bfl);
            img_isVip = itemView.findViewById(R.id.img_isVip);
            view = itemView.findViewById(R.id.view);
            img_phb = itemView.findViewById(R.id.img_phb);
            tv_phb = itemView.findViewById(R.id.tv_phb);
            tv_zt = itemView.findViewById(R.id.tv_zt);
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
