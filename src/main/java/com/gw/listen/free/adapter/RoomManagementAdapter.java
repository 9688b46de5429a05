/*
 * Lists room members in a RecyclerView, one row each with a Glide-loaded avatar, the user id as
 * text, and an action button. setData keeps a reference to the caller's list. A button tap reports
 * the row's current adapter position to the listener. removePositon animates a removal that the
 * caller has already made in that list.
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

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.live.MemberEntity;

import java.util.List;

public class RoomManagementAdapter extends RecyclerView.Adapter<RoomManagementAdapter.HomeActivityViewHolder> {
    private List<MemberEntity> dataList;
    private final Context context;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;

    public RoomManagementAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);

    }

    public void setData(List<MemberEntity> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives no rows.
        return (dataList != null && dataList.size() != 0) ? dataList.size() : 0;
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.roommanagement_item_layout, parent, false);
        return new HomeActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, int position) {
        if (dataList != null && dataList.size() > 0) {
            Glide.with(context).load(dataList.get(position).userAvatar).into(holder.img);
            holder.tv_name.setText(dataList.get(position).userId);
        }
        // Only the tv_sure button forwards taps. The listener is read when clicked, so one set
        // after binding still works.
        holder.tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the position at click time keeps it correct after earlier rows are
                // removed. NO_POSITION during a pending layout update is skipped, so no invalid
                // index reaches the listener.
                int current = holder.getAdapterPosition();
                if (listener != null && current != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, current);
                }
            }
        });
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        ImageView img, img_isVip;
        TextView tv_name, tv_sure;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            img = itemView.findViewById(R.id.img_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_sure = itemView.findViewById(R.id.tv_sure);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    /**
     * Only notifies RecyclerView. Remove the element at the same index from the list given to
     * setData first, because this adapter reads that list for its row count.
     */
    public void removePositon(int position) {
        notifyItemRemoved(position);
    }
}
