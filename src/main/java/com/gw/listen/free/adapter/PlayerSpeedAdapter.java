/*
 * Shows six playback speeds as rows and marks one as chosen. The labels in pages and the factors
 * in pagesNum are parallel arrays, so one row position picks both; for example, position 3 gives
 * 1.25倍 and 1.25f. A tap goes to the listener with its position, and changeState sets the marked
 * row and redraws.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.OnItemClickListener;

public class PlayerSpeedAdapter extends RecyclerView.Adapter<PlayerSpeedAdapter.HomeActivityViewHolder> {

    private final LayoutInflater layoutInflater;
    private String[] pages = {"0.5倍","0.75倍","正常","1.25倍","1.5倍","2倍"};
    /**
     * Kept in the same order as pages, so a caller maps a picked position to its speed factor by
     * index.
     */
    private Float[] pagesNum = {0.5f,0.75f,1.0f,1.25f,1.5f,2.0f};
    //选中倍速
    private int selcetSpeed = 2;
    private OnItemClickListener listener;

    private Context context;

    public String[] getPages() {
        return pages;
    }

    public Float[] getPagesNum() {
        return pagesNum;
    }

    public void changeState(int pos) {
        selcetSpeed = pos;
        notifyDataSetChanged();
    }

    public PlayerSpeedAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.layout_select_bs, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, int position) {
        holder.cache_nv.setText(pages[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                    // The click records the new index only when a listener is set, and it does not
                    // redraw. The mark moves on the next bind, for example after changeState.
                    selcetSpeed = position;
                }
            }
        });

        if (position == selcetSpeed) {
            holder.cache_nv.setTextColor(context.getResources().getColor(R.color.color_FFFF5C1F));
            holder.img_select.setVisibility(View.VISIBLE);
        } else {
            holder.cache_nv.setTextColor(context.getResources().getColor(R.color.color_333));
            holder.img_select.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Fixed at 6, the length of both arrays. If either array changes, this count must change
        // with it.
        return 6;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        TextView cache_nv;
        ImageView img_select;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            img_select = (ImageView) itemView.findViewById(R.id.img_select);
            cache_nv = (TextView) itemView.findViewById(R.id.cache_nv);
        }
    }
}
