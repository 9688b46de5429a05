/*
 * Shows a ranked list of book names for the search screen, numbering rows from 1 by their
 * position. setPages replaces the list and rebinds everything, and getItemCount is 0 while the
 * list is null or empty. Taps are forwarded to the OnItemClickListener with the bound position;
 * nothing happens if no listener is set.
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
import com.gw.listen.free.beans.NoverInfoPlayBean;
import com.gw.listen.free.utils.OnItemClickListener;

import java.util.List;

//搜索排行
public class SearchRecommendListAdapter extends RecyclerView.Adapter<SearchRecommendListAdapter.HomeActivityViewHolder> {
    private List<NoverInfoPlayBean> pages;
    private Context context;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;

    public List<NoverInfoPlayBean> getPages() {
        return pages;
    }

    /**
     * Keeps the given list reference as it is and refreshes every row.
     */
    public void setPages(List<NoverInfoPlayBean> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    public SearchRecommendListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_search_recoomend, parent, false);
        return new HomeActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
        if (pages != null && pages.size() > 0) {
            NoverInfoPlayBean noverInfoPlayBean = pages.get(position);
            holder.tv_workName.setText(noverInfoPlayBean.getNovel_name());
            // The rank is the zero-based position plus one, so position 0 reads "1" and position 9
            // reads "10".
            holder.index.setText(position + 1 + "");
            // The first three ranks show a medal image instead of the number
            if (position == 0) {
                holder.index.setVisibility(View.GONE);
                holder.level.setVisibility(View.VISIBLE);
                holder.level.setImageResource(R.drawable.ic_search_one);
            } else if (position == 1) {
                holder.index.setVisibility(View.GONE);
                holder.level.setVisibility(View.VISIBLE);
                holder.level.setImageResource(R.drawable.ic_search_two);
            } else if (position == 2) {
                holder.index.setVisibility(View.GONE);
                holder.level.setVisibility(View.VISIBLE);
                holder.level.setImageResource(R.drawable.ic_search_three);
            } else {
                // A holder may be reused from a top-three row, so this branch must hide the medal
                // and show the number again; the branches above likewise hide the number, or
                // recycled rows would show both views or neither.
                holder.level.setVisibility(View.GONE);
                holder.index.setVisibility(View.VISIBLE);
                holder.index.setText(position + 1 + "");
            }

        }

        // The position is captured at bind time; the listener is read at click time, so a later
        // setOnItemClickListener still applies.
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
        if (pages != null && pages.size() > 0) {
            return pages.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the rank number, medal image and name views for one row.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        TextView tv_workName;
        TextView index;
        ImageView level;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            level = itemView.findViewById(R.id.level);
            tv_workName = itemView.findViewById(R.id.tv_name);
            index = itemView.findViewById(R.id.index);
        }
    }

}
