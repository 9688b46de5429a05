/*
 * Shows four fixed text labels as selectable report options; no data is supplied from outside.
 * changeState marks one position as selected and redraws every row. A tap sends both its position
 * and the matching label to a StringClickListener.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.clicklistener.StringClickListener;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.HomeActivityViewHolder> {
    private final Context context;
    private final LayoutInflater layoutInflater;
    private StringClickListener listener;
    private boolean flag;
    /**
     * Its length must equal the fixed count from getItemCount, because binding and clicks index it
     * directly by position.
     */
    private String[] name = {"色情暴力", "政治敏感", "低俗", "欺诈"};
    /**
     * -1 means no option is highlighted.
     */
    private int selectorPosition = -1;

    public ReportAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.report_adapter_item, parent, false);
        return new HomeActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, int position) {
        holder.tv_name.setText(name[position].toString());
        // Text colour and background are set in both branches so a recycled row drops a former
        // highlight. The selected row gets white text on orange_8; others get color_666 on
        // gray_12.
        if (selectorPosition == position) {

            holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.bodyLayout.setBackground(context.getResources().getDrawable(R.drawable.orange_8));
        } else {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_666));
            holder.bodyLayout.setBackground(context.getResources().getDrawable(R.drawable.gray_12));

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The label comes from the same array used for display, so the listener
                    // receives exactly the text shown; for example, position 2 passes the third
                    // label.
                    listener.onItemClick(v, position, name[position]);
                }
            }
        });
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        TextView tv_name;
        RelativeLayout bodyLayout;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            bodyLayout = itemView.findViewById(R.id.bodyLayout);
        }
    }

    public void setOnItemClickListener(StringClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    /**
     * Redrawing all four rows leaves only the new position highlighted; -1 clears the highlight.
     */
    public void changeState(int position) {
        selectorPosition = position;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 4;
    }

}
