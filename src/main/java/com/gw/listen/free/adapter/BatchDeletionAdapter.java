/*
 * Shows downloaded chapters with a checkbox each, for picking which to delete. The checkbox is
 * display-only. Tapping the row flips the DownloadBean's flag and reports the position and the new
 * flag through ItemClickListener. The click itself does not repaint the checkbox, so the new state
 * shows on the next bind.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.bean.DownloadBean;
import com.gw.listen.free.utils.clicklistener.ItemClickListener;

import java.util.List;

public class BatchDeletionAdapter extends RecyclerView.Adapter<BatchDeletionAdapter.HomeActivityViewHolder>  {
    private Context context;
    private List<DownloadBean> pages;
    private final LayoutInflater layoutInflater;
    private ItemClickListener listener;
    public void setPages(List<DownloadBean> list) {
       this.pages = list;
        notifyDataSetChanged();
    }

    public BatchDeletionAdapter(Context ctx) {
        this.context = ctx;
        layoutInflater = LayoutInflater.from(ctx);
    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.batch_adapter_item2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, final int position) {
        if (pages!=null&&pages.size()>0){
            DownloadBean pagesBean = pages.get(position);
            holder.tv_name.setText(pagesBean.getName());
            // Drops the last two characters of the stored size and appends M, e.g. "12.5MB"
            // becomes "12.5M". The size string needs at least two characters.
            holder.tv_size.setText(pagesBean.getChar_size().substring(0,pagesBean.getChar_size().length()-2)+"M");
            holder.tv_dc.setText("时长"+pagesBean.getChar_time());
            // Making the checkbox non-clickable lets taps fall through to the row handler, so the
            // bean's flag stays the only source of the checked state.
            holder.totalCheck.setClickable(false);
            if (pagesBean.isFlag()){
                holder.totalCheck.setChecked(true);
            }else {
                holder.totalCheck.setChecked(false);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the flag is not toggled at all, so selection works only
                // after setItemClickListener has been called.
                if (listener != null) {
                    if (pages.get(position).isFlag()) {
                        pages.get(position).setFlag(false);
                    } else {
                        pages.get(position).setFlag(true);
                    }
                    // The listener receives the flag after the flip, that is, the row's new
                    // selected state.
                    listener.onItemClick(v, position, pages.get(position).isFlag());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return pages != null && pages.size() != 0 ? pages.size() : 0;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        CheckBox totalCheck;
        TextView tv_name, tv_size, tv_dc;
        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            totalCheck = itemView.findViewById(R.id.totalCheck);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_size = itemView.findViewById(R.id.tv_size);
            tv_dc = itemView.findViewById(R.id.tv_dc);
        }
    }
    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
