/*
 * Lists ranges as rows, each showing an item's start and end joined by a hyphen, and highlights at
 * most one row. setData swaps the list and changeState moves the highlight. Both call
 * notifyDataSetChanged, so every visible row is bound again with the current highlight.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.SelectJsBean;

import java.util.List;

/**
 * 目录选择
 */
public class CatalogSelecttFragmentAdapter extends BaseAdapter {
    private final Context context;
    private List<SelectJsBean> dataList;
    /**
     * Row index to highlight; -1 matches no position, so nothing is highlighted until changeState
     * is called.
     */
    private int selectorPosition = -1;


    public CatalogSelecttFragmentAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SelectJsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so a list is needed before any row is asked
        // for.
        return (null == dataList || dataList.size() <= 0) ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        // The holder is kept in the row's tag, so a recycled row skips findViewById.
        ViewHodler viewHodler = null;

        if (convertView == null) {
            viewHodler = new ViewHodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.catalogselect_adapter_item, null);
            viewHodler.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }

        // For an item with start 1 and end 50 the row reads "1-50".
        viewHodler.tv_name.setText(dataList.get(position).getStart() + "-" + dataList.get(position).getEnd());

        // Both branches set the text colour and the background, because a recycled row may still
        // carry the highlight of another position.
        if (selectorPosition == position) {
            viewHodler.tv_name.setTextColor(context.getResources().getColor(R.color.color_FFFF5C1F));
            viewHodler.tv_name.setBackground(context.getDrawable(R.drawable.yellow_kuang));
        } else {
            viewHodler.tv_name.setTextColor(context.getResources().getColor(R.color.color_333));
            viewHodler.tv_name.setBackground(context.getDrawable(R.drawable.catalog_selector));
        }

        return convertView;
    }

    /**
     * Takes any int; a position outside the list simply leaves every row unhighlighted.
     */
    public void changeState(int position) {
        selectorPosition = position;
        notifyDataSetChanged();
    }

    class ViewHodler {
        TextView tv_name;
    }
}
