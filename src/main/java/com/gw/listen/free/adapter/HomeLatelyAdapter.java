/*
 * Binds a RecyclerView of recently played books, one row per entry with cover, name, a note whose
 * tail is highlighted, announcer, episode count and a VIP mark. getItemViewType sorts rows by the
 * entry's txtoraudio field. A value of "1" gets one badge drawable and sends taps to listener3,
 * and any other value gets the other badge and sends taps to listener. Long presses on any row go
 * to listener2. Both types share one layout, so the type only steers binding. removePosition drops
 * one row and rebinds the rows after it so that the positions they captured stay current.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.bean.LatelyBean;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

public class HomeLatelyAdapter extends RecyclerView.Adapter<HomeLatelyAdapter.ViewHolderMore> {
    private final Context context;
    private OnItemClickListener listener;
    private OnItemClickListener listener2;
    private OnItemClickListener listener3;
    private final LayoutInflater layoutInflater;
    /**
     * These are the view-type codes returned by getItemViewType: "1" in txtoraudio maps to type1
     * (0), and any other value maps to type2 (1).
     */
    private static final int type1 = 0;
    private static final int type2 = 1;

    /**
     * Null until setData is called; getItemCount treats a null or empty list as zero rows.
     */
    private List<LatelyBean.DataBean.BookinfoarrayBean> dataList;

    public HomeLatelyAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<LatelyBean.DataBean.BookinfoarrayBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Removing at 2 from five rows deletes the entry, animates row 2 out and rebinds the rows from
     * 2 on, so each click listener captures its new index instead of the old one.
     */
    public void removePosition(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position,dataList.size());
    }
    @Override
    public int getItemCount() {
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int type = dataList.get(position).getTxtoraudio().equals("1") ? type1 : type2;
        return type;
    }

    @Override
    public ViewHolderMore onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used here. Both row types inflate the same layout and differ only in
        // what onBindViewHolder sets.
        return new ViewHolderMore(layoutInflater.inflate(R.layout.home_lately_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolderMore viewHolderMore, final int position) {
        // Listeners are set again on every bind and close over the position as it was at that
        // bind; the range refresh in removePosition keeps that value in step.
        viewHolderMore.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener2 != null) {
                    listener2.onItemClick(v,position);
                }
                return true;
            }
        });
        if (getItemViewType(position) == type1) {
            viewHolderMore.img_bs.setBackground(context.getResources().getDrawable(R.mipmap.img_zjbfyd));
            viewHolderMore.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener3 != null) {
                        listener3.onItemClick(v, position);
                    }
                }
            });
        } else {
            viewHolderMore.img_bs.setBackground(context.getResources().getDrawable(R.mipmap.img_zjbf));
            viewHolderMore.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }
        if (dataList != null && dataList.size() > 0) {
            String img = dataList.get(position).getBookpic_url();
            Glide.with(context).load(img).into(viewHolderMore.img);
            viewHolderMore.tv_name.setText(dataList.get(position).getBookname());
            // Everything from the sixth character of the note to its end is drawn in #DE4C11 and
            // bold. For an eight-character note, indices 5 to 7 (the last three characters) are
            // styled and the first five keep the default look.
            SpannableString spannableString = new SpannableString(dataList.get(position).getNote());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#DE4C11")), 5, dataList.get(position).getNote().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 5, dataList.get(position).getNote().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolderMore.tv_context.setText(spannableString);
            viewHolderMore.tv_author.setText(dataList.get(position).getAnnouncer());
            // The episode count is shown with 集 appended.
            viewHolderMore.tv_num.setText(dataList.get(position).getBookchapternum() + "集");
            // The divider under a row is hidden only on the last row. The else branch is needed
            // because a recycled holder may come from a row that was last before.
            if (position == dataList.size() - 1) {
                viewHolderMore.view.setVisibility(View.GONE);
            } else {
                viewHolderMore.view.setVisibility(View.VISIBLE);
            }
            // Fee type "3" shows the VIP mark and every other value hides it, which also resets
            // any state a recycled holder carries.
            if (dataList.get(position).getBookfeetype().equals("3")) {
                viewHolderMore.img_isVip.setVisibility(View.VISIBLE);
            } else {
                viewHolderMore.img_isVip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The three setters fill separate slots, in this order: tap on non-"1" rows, long press on
     * every row, and tap on "1" rows.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public void setOnItemClickListener2(OnItemClickListener listener) {
        this.listener2 = listener;
    }
    public void setOnItemClickListener3(OnItemClickListener listener) {
        this.listener3 = listener;
    }

    public class ViewHolderMore extends RecyclerView.ViewHolder {
        ImageView img,img_bs,img_isVip;
        TextView tv_name;
        TextView tv_context, tv_author, tv_num;
        View view;
        private View itemView;
        public ViewHolderMore(View itemView) {
            super(itemView);
            this.itemView = itemView;
            img = itemView.findViewById(R.id.home_jp_img);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_context = itemView.findViewById(R.id.tv_context);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_num = itemView.findViewById(R.id.tv_type);
            view = itemView.findViewById(R.id.view);
            img_isVip = itemView.findViewById(R.id.img_isVip);
            img_bs = itemView.findViewById(R.id.img_bs);
        }
    }
}
