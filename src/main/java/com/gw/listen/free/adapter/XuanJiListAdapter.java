/*
 * Shows chapter ranges such as "1-20" and "21-40" as selectable chips and highlights the one at
 * selectorPosition. setData(int) builds 20-chapter ranges from a total count with getListNum,
 * while setData(List) takes ranges that are already built; both rebind all rows. changeState moves
 * the highlight and refreshes, and changeChapterPosState finds the range that holds a chapter
 * index. Taps report the row position to the OnItemClickListener, which decides what to select.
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

public class XuanJiListAdapter extends RecyclerView.Adapter<XuanJiListAdapter.HomeActivityViewHolder> {
    private List<SelectJsBean> dataList;
    private Context context;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    /**
     * Index of the highlighted range. It starts at the first range and is not checked against the
     * list size.
     */
    private int selectorPosition = 0;

    public XuanJiListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setData(int pages) {
        // After setData(int), dataList is the shared num_List itself, so any later getListNum call
        // rewrites the list this adapter shows.
        dataList = getListNum(pages, 20);
        notifyDataSetChanged();
    }

    /** Takes the ranges themselves, as AppUtils.getListNum makes them. */
    public void setData(List<SelectJsBean> ranges) {
        dataList = ranges;
        notifyDataSetChanged();
    }


    public List<SelectJsBean> getDataList() {
        return dataList;
    }

    /**
     * Reused by every getListNum call, which clears and refills this same list instead of making a
     * new one.
     */
    public List<SelectJsBean> num_List = new ArrayList<>();

    // Splits the total count into ranges of pageSize items; the last range holds the remainder
    public List<SelectJsBean> getListNum(int id, int pageSize) {
        num_List.clear();
        // This test is false only when pageSize is 0, so a zero size returns an empty list instead
        // of dividing by zero.
        if (pageSize / 20 != 0 || pageSize % 20 != 0) {
            int yushu = id % pageSize;
            // An exact multiple splits evenly: id 40 with pageSize 20 gives 1-20 and 21-40, and id
            // 0 gives no ranges.
            if (yushu == 0) {
                int maxlist = id / pageSize;
                for (int i = 0; i < maxlist; i++) {
                    int start = i * pageSize + 1;
                    SelectJsBean selectJsBean = new SelectJsBean(start, (i + 1) * pageSize, false);
                    num_List.add(selectJsBean);
                }
            } else {
                // For id 45 and pageSize 20, yushu is 5, shang is 40 and maxpage is 2, which gives
                // 1-20, 21-40 and then 41-45.
                int shang = id - yushu;
                int maxpage = shang / pageSize;
                // A total below one page, such as 7, becomes the single range 1-7.
                if (id < pageSize) {
                    num_List.add(new SelectJsBean(1, id, false));
                } else {
                    for (int i = 0; i < maxpage; i++) {
                        int start = i * pageSize + 1;
                        SelectJsBean selectJsBean = new SelectJsBean(start, (i + 1) * pageSize, false);
                        num_List.add(selectJsBean);
                    }
                    num_List.add(new SelectJsBean(maxpage * pageSize + 1, maxpage * pageSize + yushu, false));
                }
            }
        }
        return num_List;
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.catalogselect_adapter_item2, parent, false);
        return new HomeActivityViewHolder(view);
    }

    @Override

    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
        if (dataList != null && dataList.size() > 0) {
            holder.tv_name.setText(dataList.get(position).getStart() + "-" + dataList.get(position).getEnd());
            // Both styles are set on every bind because rows are recycled and would otherwise keep
            // their previous look.
            if (selectorPosition == position) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
                holder.bodyLayout.setBackgroundResource(R.drawable.shap_xuanji_select_bg);
            } else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_333));
                holder.bodyLayout.setBackgroundResource(R.drawable.shap_xuanji_unselect_bg);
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

    // Selects the range containing the zero-based chapter index
    public int changeChapterPosState(int num) {
        // Compares num + 1 because the ranges are one-based: num 44 means chapter 45, which is
        // found in 41-45 at index 2. It returns -1 and keeps the old selection when no range
        // matches. It does not refresh rows, and dataList must already be set.
        int pos = -1;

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
     * Holds the label and the background view whose drawable marks the selection.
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
