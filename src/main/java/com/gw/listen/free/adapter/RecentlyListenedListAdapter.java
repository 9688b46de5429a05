/*
 * Lists recently played books with cover, name, intro text and author name, and opens
 * AudioDetailActivity for a tapped book. setPages keeps the given list, and getPages returns that
 * same list. Each tap sends the book's novel_id together with a page_fr tag built from fixed parts
 * for the recent list.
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

public class RecentlyListenedListAdapter extends RecyclerView.Adapter<RecentlyListenedListAdapter.HomeActivityViewHolder> {

    private final LayoutInflater layoutInflater;
    /**
     * Holds the caller's list itself. Null or empty means zero rows.
     */
    private List<ReadingHistorySucBean.DataDTO> pages;
    private OnItemClickListener listener;
    private ItemClickListener1 listener1;
    private ImageView img_sc;
    private Context context;

    public void setPages(List<ReadingHistorySucBean.DataDTO> bookinfoarray) {
        this.pages = bookinfoarray;
        notifyDataSetChanged();
    }

    public List<ReadingHistorySucBean.DataDTO> getPages() {
        return pages;
    }

    /**
     * Hides img_sc if it has been set. When img_sc is null it does nothing.
     */
    public void setYincang() {
        if (img_sc != null) {
            img_sc.setVisibility(View.GONE);
        }
    }

    public RecentlyListenedListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.recentlyread_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {

        // Checks the data before reading it, although getItemCount already gives zero rows when
        // pages is null or empty.
        if (pages != null && pages.size() > 0) {
            ReadingHistorySucBean.DataDTO dataDTO = pages.get(position);
            GlideUtil.INSTANCE.setImageMedium(holder.coverIv, dataDTO.getNovel_cover());

            holder.tv_name.setText(dataDTO.getNovel_name());
            holder.tv_zuozhe.setText(dataDTO.getNovel_intro());
            // Prefixing an empty string turns a null author into the text null, so setText never
            // receives null.
            holder.tv_actor.setText("" + dataDTO.getAuthor_name());

        }
        // Built once per bind. Every row gets the same tag, because the arguments are fixed.
        String page_fr = PageEvent.INSTANCE.filterStr("recent", "list", "1");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads pages at tap time using the bound position, so pages must still hold that
                // index. setPages redraws, which keeps the positions current.
                Intent intent = new Intent(context, AudioDetailActivity.class);
                intent.putExtra("novelid", pages.get(position).getNovel_id());
                intent.putExtra("page_fr", page_fr);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pages != null && pages.size() > 0 ? pages.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener1(ItemClickListener1 listener1) {
        this.listener1 = listener1;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        ImageView coverIv;
        RelativeLayout cover;
        TextView tv_name;
        TextView tv_actor;
        TextView tv_zuozhe;


        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            cover = (RelativeLayout) itemView.findViewById(R.id.cover);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_actor = (TextView) itemView.findViewById(R.id.tv_actor);
            tv_zuozhe = (TextView) itemView.findViewById(R.id.tv_zuozhe);
            coverIv = (ImageView) itemView.findViewById(R.id.coverIv);
        }
    }

}
