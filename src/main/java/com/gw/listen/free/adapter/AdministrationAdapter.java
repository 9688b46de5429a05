/*
 * Shows administration action rows, each an icon and a label taken from an AdministrationBean,
 * where positions 0, 1 and 2 act as toggles. Until setData supplies a list, getItemCount reports
 * zero rows. Each bind installs a click handler that flips the bean's select flag for those three
 * positions and redraws that row in place with the matching icon and label. It then reports the
 * click through the OnItemClickListener. The bean list is shared with the caller, so the flags the
 * caller reads afterwards reflect the toggles.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.bean.AdministrationBean;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

public class AdministrationAdapter extends RecyclerView.Adapter<AdministrationAdapter.HomeActivityViewHolder>  {
    private Context context;
    private List<AdministrationBean>dataList;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    private int selectorPosition;

    public AdministrationAdapter(Context ctx) {
        this.context = ctx;
        layoutInflater = LayoutInflater.from(ctx);
    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.admin_item_layout, parent, false));
    }

    /**
     * Binding draws the row's own name and icon, or the alternate look of a selected toggle row;
     * the click handler applies the same looks when toggling.
     */
    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, final int position) {
        boolean selected = dataList.get(position).isSelect();
        // Selected rows 0, 1 and 2 each replace the bean's name and image with their own fixed
        // icon and label. Any other row, and any unselected row, shows the bean's name and its
        // image resource.
        if (selected && position==0){
            holder.img_wlj.setBackground(context.getResources().getDrawable(R.mipmap.img_guanli_ysm));
            holder.tv_wkq.setText("已上麦");
        }else if (selected && position==1){
            holder.img_wlj.setBackground(context.getResources().getDrawable(R.mipmap.img_guanli_qxgly));
            holder.tv_wkq.setText("取消管理员");
        }else if (selected && position==2){
            holder.img_wlj.setBackground(context.getResources().getDrawable(R.mipmap.img_guanli_jy2));
            holder.tv_wkq.setText("取消禁言");
        }else {
            holder.tv_wkq.setText(dataList.get(position).getName());
            holder.img_wlj.setBackground(context.getResources().getDrawable(dataList.get(position).getImgPic()));
        }
        // Only row 0 changes text color with selection. Every other row is reset to the color
        // captured from the layout when the holder was built, so a recycled holder that last
        // showed row 0 does not carry that color over.
        if (position==0){
            holder.tv_wkq.setTextColor(context.getResources().getColor(selected ? R.color.color_ccc : R.color.color_333));
        }else {
            holder.tv_wkq.setTextColor(holder.defaultTextColor);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle changes the bean first and then paints this holder directly, with no
                // adapter notification, so the row changes without a rebind. The looks set here
                // must match the selected and unselected branches in onBindViewHolder, or a later
                // rebind would draw the row differently from what the click showed.
                if (position==0){
                    if (dataList.get(position).isSelect()){
                        dataList.get(position).setSelect(false);
                        holder.img_wlj.setBackground(context.getResources().getDrawable(dataList.get(position).getImgPic()));
                        holder.tv_wkq.setText(dataList.get(position).getName());
                        holder.tv_wkq.setTextColor(context.getResources().getColor(R.color.color_333));
                    }else {
                        dataList.get(position).setSelect(true);
                        holder.img_wlj.setBackground(context.getResources().getDrawable(R.mipmap.img_guanli_ysm));
                        holder.tv_wkq.setText("已上麦");
                        holder.tv_wkq.setTextColor(context.getResources().getColor(R.color.color_ccc));
                    }
                }else if (position==1){
                    if (dataList.get(position).isSelect()){
                        dataList.get(position).setSelect(false);
                        holder.img_wlj.setBackground(context.getResources().getDrawable(dataList.get(position).getImgPic()));
                        holder.tv_wkq.setText(dataList.get(position).getName());
                    }else {
                        dataList.get(position).setSelect(true);
                        holder.img_wlj.setBackground(context.getResources().getDrawable(R.mipmap.img_guanli_qxgly));
                        holder.tv_wkq.setText("取消管理员");
                    }
                }else if (position==2){
                    if (dataList.get(position).isSelect()){
                        dataList.get(position).setSelect(false);
                        holder.img_wlj.setBackground(context.getResources().getDrawable(dataList.get(position).getImgPic()));
                        holder.tv_wkq.setText(dataList.get(position).getName());
                    }else {
                        dataList.get(position).setSelect(true);
                        holder.img_wlj.setBackground(context.getResources().getDrawable(R.mipmap.img_guanli_jy2));
                        holder.tv_wkq.setText("取消禁言");
                    }
                }
                // The listener fires after the flag has been flipped, so it sees the new state.
                // Rows past index 2 only report the click.
                if (listener!=null){
                    listener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList != null && dataList.size() > 0 ? dataList.size(): 0;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        TextView tv_wkq;
        ImageView img_wlj;
        /**
         * This is read from the freshly inflated layout before any bind changes it. It is the
         * color that rows other than 0 are reset to.
         */
        ColorStateList defaultTextColor;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            img_wlj = itemView.findViewById(R.id.img_wlj);
            tv_wkq = itemView.findViewById(R.id.tv_wkq);
            defaultTextColor = tv_wkq.getTextColors();
        }
    }

    /**
     * Keeps the caller's list by reference and redraws every row. Select flags changed by clicks
     * are written into this same list.
     */
    public void setData(List<AdministrationBean> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void changeGLState(int position){
        selectorPosition=position;
        notifyDataSetChanged();
    }
}
