/*
 * Lists books from ReadingHistorySucBean.DataDTO items, showing the cover, name, intro and author
 * in each row. Tapping a row opens AudioDetailActivity for that book, passing its novel id under
 * "novelid" and a source tag built by PageEvent from "collect", "list" and "1" under "page_fr".
 * setPages replaces the list and refreshes all rows; with a null or empty list no rows appear.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.log.PageEvent;
import com.gw.listen.free.ui.player.AudioDetailActivity;
import com.gw.listen.free.utils.GlideUtil;
import com.gw.listen.free.utils.ItemClickListener1;
import com.gw.listen.free.utils.OnItemClickListener;
import com.elrelia.app.ui.beans.reflexbean.ReadingHistorySucBean;

import java.util.List;

public class ShouCangListAdapter extends RecyclerView.Adapter<ShouCangListAdapter.HomeActivityViewHolder> {
    private List<ReadingHistorySucBean.DataDTO> pages;
    private Context context;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    private ImageView img_sc;
    private ItemClickListener1 listener1;

    public void setPages(List<ReadingHistorySucBean.DataDTO> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    public List<ReadingHistorySucBean.DataDTO> getPages() {
        return pages;
    }


    /**
     * Hides the img_sc view if one has been assigned; otherwise it does nothing.
     */
    public void setYincang() {
        if (img_sc != null) {
            img_sc.setVisibility(View.GONE);
        }
    }

    public ShouCangListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recentlyread_item_layout, parent, false);
        return new HomeActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
        if (pages != null && pages.size() > 0) {

            ReadingHistorySucBean.DataDTO bean = pages.get(position);
            // Loads the cover through GlideUtil's medium-size image helper.
            GlideUtil.INSTANCE.setImageMedium(holder.coverIv, bean.getNovel_cover());
            holder.tv_name.setText(bean.getNovel_name());
            holder.tv_zuozhe.setText(bean.getNovel_intro());
            // Appending "" turns the author value into text, so a null value shows as "null".
            holder.tv_actor.setText(bean.getAuthor_name() + "");
        }

        // The same source tag is built for every row and captured by the click handler below.
        String page_fr = PageEvent.INSTANCE.filterStr("collect", "list", "1");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads pages at click time using the bound position, so the list must still hold
                // that index when the row is tapped.
                Intent intent = new Intent(context, AudioDetailActivity.class);
                intent.putExtra("novelid", pages.get(position).getNovel_id());
                intent.putExtra("page_fr", page_fr);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        if (pages != null && pages.size() > 0) {
            return pages.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener1(ItemClickListener1 listener) {
        this.listener1 = listener;

    }


    /**
     * Caches the cover container, the cover image and the three text views of one row.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout cover;
        ImageView coverIv;
        TextView tv_name;
        TextView tv_zuozhe;
        TextView tv_actor;
        private View itemView;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            cover = itemView.findViewById(R.id.cover);
            coverIv = itemView.findViewById(R.id.coverIv);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_actor = itemView.findViewById(R.id.tv_actor);
            tv_zuozhe = itemView.findViewById(R.id.tv_zuozhe);
        }
    }

}
