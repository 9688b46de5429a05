/*
 * Shows 30-chapter ranges as tabs, drawing the row at selectorPosition bold in a darker color and
 * the others plain in a lighter one. setData builds the ranges from a total count and rebinds all
 * rows. changeState and changeChapterPosState move the selection, and getSelectorPosition reads it
 * back. Taps report the row position to the OnItemClickListener.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.SelectJsBean;
import com.gw.listen.free.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class XuanJiListAdapter1 extends RecyclerView.Adapter<XuanJiListAdapter1.HomeActivityViewHolder> {
    private List<SelectJsBean> dataList;
    private Context context;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    private int selectorPosition = 0;

    public XuanJiListAdapter1(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setData(int pages) {
        // Each getListNum call here returns a new list, so later calls leave dataList untouched.
        dataList = getListNum(pages, 30);
        notifyDataSetChanged();
    }


    public List<SelectJsBean> getDataList() {
        return dataList;
    }

    public List<SelectJsBean> num_List = new ArrayList<>();

    public List<SelectJsBean> getListNum(int id, int pageSize) {
        List<SelectJsBean> result = new ArrayList<>();
        // A zero or negative count or page size gives an empty list, so no rows appear.
        if (id <= 0 || pageSize <= 0) {
            return result;
        } else {
            // Rounds up so that a partial last page still gets a range: 65 chapters at 30 per page
            // gives 3 pages.
            int totalPages = (int) Math.ceil((double) id / pageSize);  // 向上取整得到总页数

            for (int i = 0; i < totalPages; i++) {
                int start = i * pageSize + 1;
                // For 65 chapters this yields 1-30, 31-60 and 61-65.
                int end = Math.min((i + 1) * pageSize, id);  // 确保最后一页不超过总数

                SelectJsBean selectJsBean = new SelectJsBean(start, end, false);
                result.add(selectJsBean);
            }

            return result;
        }

    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.catalogselect_adapter_item2, parent, false);
        return new HomeActivityViewHolder(view);
    }

    @Override

    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
        if (dataList != null && dataList.size() > 0) {
            // A range whose start is -1 shows an empty label instead of numbers.
            if (dataList.get(position).getStart() == -1) {
                holder.tv_name.setText("");
            } else {
                holder.tv_name.setText(dataList.get(position).getStart() + "-" + dataList.get(position).getEnd());
            }
            // Color and bold are set in both branches because recycled rows keep their old paint
            // settings.
            if (selectorPosition == position) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_333));
                holder.tv_name.getPaint().setFakeBoldText(true);
            } else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_999));
                holder.tv_name.getPaint().setFakeBoldText(false);
            }

        }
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
        if (dataList != null && dataList.size() != 0) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void changeState(int position) {
        selectorPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectorPosition() {
        return selectorPosition;
    }

    // Selects the range containing the zero-based chapter index
    public int changeChapterPosState(int num) {
        int pos = -1;

        // The ranges are one-based, hence num + 1: num 0 lands in 1-30 at index 0, and num 30
        // lands in 31-60 at index 1. Without a match it returns -1 and leaves the selection as it
        // is. Rows are not refreshed here, and dataList must be set first.
        for (int i = 0; i < dataList.size(); i++) {
            if (num + 1 >= dataList.get(i).getStart() && num + 1 <= dataList.get(i).getEnd()) {
                selectorPosition = i;
                pos = i;
                return pos;
            }
        }
        return pos;

    }


    /**
     * bodyLayout is looked up, but this adapter styles only the label.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        private View itemView, bodyLayout;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_name = itemView.findViewById(R.id.tv_name);
            bodyLayout = itemView.findViewById(R.id.bodyLayout);
        }
    }


}
