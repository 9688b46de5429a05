/*
 * Adapter over a list of SelectJsBean entries that inflates one commentmine_layout row per entry.
 * Binding attaches only a click handler, which passes the row view and its position to the
 * OnItemClickListener set through setOnItemClickListener. setData replaces the list and redraws
 * all rows. changeState records a chosen position and redraws all rows.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.SelectJsBean;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

public class CommentMineAdapter extends RecyclerView.Adapter<CommentMineAdapter.HomeActivityViewHolder>{
    private Context context;
    /**
     * Kept by reference. Null or empty gives zero rows.
     */
    private List<SelectJsBean> dataList;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    private int selectorPosition;
    /**
     * notifyDataSetChanged rebinds every row, so each click handler gets its current position.
     */
    public void setData(List<SelectJsBean> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }
    public CommentMineAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //实例化布局
        View root = layoutInflater.inflate(R.layout.commentmine_layout, viewGroup, false);
        return new HomeActivityViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, int position) {
     int size = 0;
                  if (dataList != null) {
                      size= dataList.size();
                  }
                      // listener is read at click time, so it may be set before or after the data.
                      holder.itemView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      if (listener != null) {
                          listener.onItemClick(v,position);
                      }
                  }
              });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so onBindViewHolder only runs with data present.
        if (dataList!=null && dataList.size()!=0){
                    return  dataList.size();
                }else{
                    return  0;
                }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * Saves position in selectorPosition and rebinds every row through notifyDataSetChanged. No
     * bounds check is made on position.
     */
    public void changeState(int position){
        selectorPosition=position;
        notifyDataSetChanged();
    }
    /**
     * 缓存View
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;


        ImageView img_select;
        TextView tv_name;
        public HomeActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;

        }
    }
}
