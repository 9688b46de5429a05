/*
 * Shows a list of text labels in a RecyclerView and paints at most one of them as selected.
 * setData swaps the backing list and changeState moves the selection, and both force a full rebind
 * so every visible row repaints from the current list and selectorPosition. A row click only
 * reports the tapped position to the registered OnItemClickListener; moving the highlight happens
 * only through changeState.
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

import java.util.List;

public class LabelListAdapter extends RecyclerView.Adapter<LabelListAdapter.HomeActivityViewHolder> {
    private final Context context;
    private final LayoutInflater layoutInflater;
    private List<String> dataList;
    private OnItemClickListener listener;
    /**
     * Index of the highlighted row. The default -1 matches no position, so nothing is highlighted
     * until changeState is called.
     */
    private int selectorPosition = -1;

    public LabelListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.label_adapter_item, parent, false);
        return new HomeActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        if (dataList != null && dataList.size() > 0) {
            holder.tv_name.setText(dataList.get(position).toString());

            // Both branches set the text color and the background, because a recycled holder keeps
            // whatever style its previous row had. For changeState(2), row 2 gets white text on
            // orange_8 and every other row gets color_333 on gray_8.
            if (selectorPosition == position) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_name.setBackground(context.getResources().getDrawable(R.drawable.orange_8));

            } else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_333));
                holder.tv_name.setBackground(context.getResources().getDrawable(R.drawable.gray_8));
            }
        }

        // The position is captured at bind time. Every data or selection change goes through
        // notifyDataSetChanged, so rows are rebound and the captured value stays current.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null or empty list means RecyclerView never calls onBindViewHolder, so
        // bind never indexes into a missing list.
        if (dataList == null || dataList.size() == 0) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        TextView tv_name;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void changeState(int position) {
        this.selectorPosition = position;
        notifyDataSetChanged();
    }
}
