/*
 * Shows a list of books as rows with cover, name, author, profile and a formatted play count, and
 * reports row taps to a listener. Callers pass in the list through setPages, which replaces it and
 * rebinds everything. onBindViewHolder then reads the list by position, loads the cover with Glide
 * and hides the divider on the last row. setOnItemClickListener may be called before or after data
 * arrives, because each click reads the listener field at tap time.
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
import com.gw.listen.free.bean.MaximumCollectionBean;
import com.gw.listen.free.utils.StringUtils;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

public class MaxiActivityAdapter extends RecyclerView.Adapter<MaxiActivityAdapter.HomeActivityViewHolder> {
    private final Context context;

    /**
     * Null until setPages is called; getItemCount treats null as empty, so no row binds before
     * then.
     */
    private List<MaximumCollectionBean.DataBean.CollectsarrayBean> pages;

    private OnItemClickListener listener;


    public MaxiActivityAdapter(Context context) {
        this.context = context;
    }

    public void setPages(List<MaximumCollectionBean.DataBean.CollectsarrayBean> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(LayoutInflater.from(context).inflate(R.layout.maxi_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
        ImageView home_jp_img = holder.home_jp_img;

        MaximumCollectionBean.DataBean.CollectsarrayBean collectsarrayBean = pages.get(position);
        String bookpic =  collectsarrayBean.getBookpic();
        Glide.with(context).load(bookpic).into(home_jp_img);

        holder.tv_name.setText(collectsarrayBean.getBookname());
        holder.tv_author.setText(collectsarrayBean.getBookauthor());
        holder.tv_context.setText(collectsarrayBean.getProfile());

        // An empty or null count becomes 0; a value that isn't a plain integer makes parseInt
        // throw NumberFormatException.
        int playcount = (TextUtils.isEmpty(collectsarrayBean.getPlaycount()) ? 0 : Integer.parseInt(collectsarrayBean.getPlaycount()));
        // Only counts above 10000 are scaled: 25300 passes 2.53 to StringUtils.formatNumber with 1
        // as the second argument and gets 万 appended, while exactly 10000 is shown as "10000".
        if (playcount > 10000) {
            float inTenThousands = playcount / 10000f;
            String numberFormat = StringUtils.formatNumber(inTenThousands, 1);
            holder.tv_bfl.setText(numberFormat + "万");
        } else {
            holder.tv_bfl.setText(playcount + "");
        }
        // The captured position is the one at bind time; it stays current because setPages
        // refreshes through notifyDataSetChanged, which rebinds every row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
        // The divider is hidden only under the last row; the else branch resets it because
        // recycled holders keep the visibility of the row they last showed.
        if (position == pages.size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return pages == null || pages.size() == 0 ? 0 : pages.size();
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView home_jp_img;
        TextView tv_name, tv_author, tv_context, tv_bfl, tv_type;
        private View itemView;

        View view;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            home_jp_img = itemView.findViewById(R.id.home_jp_img);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_context = itemView.findViewById(R.id.tv_context);
            tv_bfl = itemView.findViewById(R.id.tv_bfl);

            view = itemView.findViewById(R.id.view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

}
