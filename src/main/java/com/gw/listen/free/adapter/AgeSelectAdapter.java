/*
 * Lists age options as text chips and highlights the one at selectorPosition, which starts at the
 * first option. A click is only reported to the listener. The highlight moves only when the caller
 * passes the chosen position to changeState, which rebinds every row so the old chip loses its
 * highlight.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

public class AgeSelectAdapter extends RecyclerView.Adapter<AgeSelectAdapter.HomeActivityViewHolder>  {
    private Context context;
    private String[] dataList;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    /**
     * Index of the highlighted chip. It starts at 0 so the first option is selected, and a value
     * outside the array highlights nothing.
     */
    private int selectorPosition=0;

    public AgeSelectAdapter(Context ctx) {
        this.context = ctx;
        layoutInflater = LayoutInflater.from(ctx);
    }
    public void setData(String[] data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.age_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, final int position) {
        // Each bind sets both the background and the text color for either state, because a
        // recycled holder may still carry the other look.
        if (dataList!=null&&dataList.length>0){
            holder.tv_age.setText(dataList[position].toString());
            if (selectorPosition==position){
                holder.tv_age.setBackground(context.getResources().getDrawable(R.drawable.yellow_qianseline90));
                holder.tv_age.setTextColor(context.getResources().getColor(R.color.color_FFFF5C1F));
            }else {
                holder.tv_age.setBackground(context.getResources().getDrawable(R.drawable.gray_white_90));
                holder.tv_age.setTextColor(context.getResources().getColor(R.color.color_666));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null && dataList.length > 0 ? dataList.length: 0;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        TextView tv_age;
        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_age = itemView.findViewById(R.id.tv_age);
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A full data-set change is used instead of a single-item update, because both the previously
     * highlighted chip and the new one need redrawing.
     */
    public void changeState(int position){
        selectorPosition=position;
        notifyDataSetChanged();
    }
}
