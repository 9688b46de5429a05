/*
 * Shows a list of FileListEntity items as selectable labels in a RecyclerView, styling each one by
 * its isSlect flag. A tap does not change the flag; it reports the position and the state the item
 * should switch to. The caller must update the entity and then call changeState or setData so
 * every row is rebound with the new styling.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.bean.FileListEntity;
import com.gw.listen.free.utils.clicklistener.ItemClickListener;

import java.util.List;

public class XqSelectAdapter extends RecyclerView.Adapter<XqSelectAdapter.HomeActivityViewHolder> {

    private final LayoutInflater layoutInflater;
    /**
     * Null until setData is called; getItemCount then reports zero, so no row is bound or tapped.
     */
    private List<FileListEntity> dataList;

    private Context context;
    private ItemClickListener listener;

    public void setData(List<FileListEntity> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    public XqSelectAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.xq_item_layout, parent, false);
        return new HomeActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
      if (dataList != null && dataList.size() > 0) {
            holder.tv_age.setText(dataList.get(position).name);
            // Both branches set the background and the text color, since a recycled row may still
            // carry the other style.
            if (dataList.get(position).isSlect()) {
                holder.tv_age.setBackground(context.getResources().getDrawable(R.drawable.yellow_qianseline90));
                holder.tv_age.setTextColor(context.getResources().getColor(R.color.color_FFFF5C1F));
            } else {
                holder.tv_age.setBackground(context.getResources().getDrawable(R.drawable.gray_white_90));
                holder.tv_age.setTextColor(context.getResources().getColor(R.color.color_666));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The boolean passed is the opposite of the current flag: tapping a selected
                    // item sends false, and tapping an unselected one sends true. dataList is read
                    // at tap time, so it reflects the list current at that moment.
                    if (dataList.get(position).isSlect()) {
                        listener.onItemClick(v, position, false);
                    } else {
                        listener.onItemClick(v, position, true);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if (dataList == null || dataList.size() == 0) {
            return 0;
        } else {
            return dataList.size();
        }
    }


    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tv_age;
        private View itemView;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_age = itemView.findViewById(R.id.tv_age);
        }

    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

   /**
    * Rebinds every row so each label re-reads its entity's isSlect flag.
    */
   public void changeState(int position, boolean ischeck) {
        notifyDataSetChanged();

    }

}
