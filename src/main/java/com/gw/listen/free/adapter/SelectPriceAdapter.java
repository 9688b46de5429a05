/*
 * Shows a fixed set of six price choices in a RecyclerView and highlights one of them. Labels come
 * from two parallel arrays indexed by position, except in the last slot, which hides both labels
 * and shows a separate custom view instead. A tap only reports the position to the registered
 * listener. The highlight moves when the caller then calls changeState, which stores the index and
 * rebinds every row.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

public class SelectPriceAdapter extends RecyclerView.Adapter<SelectPriceAdapter.HomeActivityViewHolder> {

    private final LayoutInflater layoutInflater;

    private Context context;
    private int playcount;
    /**
     * Defaults to 0, so the first choice is highlighted until changeState is called.
     */
    private int selectorPosition;
    private OnItemClickListener listener;
    /**
     * yuan and dou must stay the same length and in step: index 3, for example, pairs 后30集 with
     * 60听豆. Their last entries are never displayed, since position 5 takes the custom branch.
     */
    private String[] yuan = new String[]{"本集", "后10集", "后20集", "后30集", "后50集", "自定义"};
    private String[] dou = new String[]{"2听豆", "20听豆", "40听豆", "60听豆", "100听豆", "自定义"};

    public SelectPriceAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.selectprice_adapter_item, parent, false);
        return new HomeActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {

        // 5 is the last index of the six-entry arrays, so adding or removing choices means
        // changing this number too.
        if (position == 5) {
            holder.tv_tingdou.setVisibility(View.GONE);
            holder.tv_qian.setVisibility(View.GONE);
            holder.tv_zdy.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in both branches because a recycled holder may arrive from the
            // custom slot with its labels hidden.
            holder.tv_tingdou.setVisibility(View.VISIBLE);
            holder.tv_qian.setVisibility(View.VISIBLE);
            holder.tv_zdy.setVisibility(View.GONE);
            holder.tv_tingdou.setText(dou[position]);
            holder.tv_qian.setText(yuan[position]);
        }

        // Background and all three text colors are reset on every bind, so a recycled holder never
        // keeps the highlight of a row that lost it.
        if (position == selectorPosition) {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.orange_orange_12));
            holder.tv_tingdou.setTextColor(context.getResources().getColor(R.color.color_FF663C));
            holder.tv_qian.setTextColor(context.getResources().getColor(R.color.color_FF663C));
            holder.tv_zdy.setTextColor(context.getResources().getColor(R.color.color_FF663C));
        } else {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.gray_12));
            holder.tv_tingdou.setTextColor(context.getResources().getColor(R.color.color_333));
            holder.tv_qian.setTextColor(context.getResources().getColor(R.color.color_999));
            holder.tv_zdy.setTextColor(context.getResources().getColor(R.color.color_333));
        }

        // The listener is looked up at tap time, so it may be registered after rows are bound. The
        // captured position stays correct because the set of choices is fixed.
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
        // The row count comes from dou alone, so yuan must be at least as long or binding would
        // index past its end.
        return dou.length;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tingdou;
        TextView tv_qian;
        TextView tv_zdy;
        private View itemView;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_tingdou = itemView.findViewById(R.id.tv_tingdou);
            tv_qian = itemView.findViewById(R.id.tv_qian);
            tv_zdy = itemView.findViewById(R.id.tv_zdy);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Tapping does not move the highlight by itself; only this call changes selectorPosition and
     * redraws the old and new rows.
     */
    public void changeState(int position) {
        selectorPosition = position;
        notifyDataSetChanged();

    }

}
