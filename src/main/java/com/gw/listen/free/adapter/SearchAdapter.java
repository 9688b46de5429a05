/*
 * Feeds an AdapterView such as a ListView with a ranked list of hot search titles. setData swaps
 * in the list and asks for a redraw, getCount sizes the view from it, and getView fills each row
 * through a holder cached in the row's tag. Each row shows its title with a 1-based rank number.
 * The first three ranks each get their own badge image and darker text, and every later rank
 * shares one drawable and lighter text.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.bean.PopularBean;

import java.util.List;

public class SearchAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Null until setData is called; getCount reports zero rows for both null and empty lists.
     */
    private List<PopularBean.DataBean.HotsearchitemarrayBean> dataList;

    public SearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it appear only after another
     * notify.
     */
    public void setData(List<PopularBean.DataBean.HotsearchitemarrayBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (dataList != null && dataList.size() > 0) {
            return dataList.size();
        } else {
            return 0;
        }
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
        ViewHodler hodler = null;
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it. The holder saved as the tag spares repeated findViewById calls
        // on recycled rows.
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.search_item, viewGroup, false);

            hodler.tv_name = convertView.findViewById(R.id.tv_name);
            hodler.tv_number = convertView.findViewById(R.id.tv_number);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }

        hodler.tv_name.setText(dataList.get(position).getTitle());
        // The rank is the position plus one, so position 0 shows "1" and position 4 shows "5".
        hodler.tv_number.setText(String.valueOf(position + 1));

        // Every branch sets both the badge and the text color because recycled rows keep their old
        // styling. A row first used for rank 1 and reused at position 5 would otherwise keep the
        // first badge.
        if (position == 0) {
            hodler.tv_number.setBackground(context.getResources().getDrawable(R.mipmap.img_rmss1));
            hodler.tv_name.setTextColor(context.getResources().getColor(R.color.color_333));
        } else if (position == 1) {
            hodler.tv_number.setBackground(context.getResources().getDrawable(R.mipmap.img_rmss2));
            hodler.tv_name.setTextColor(context.getResources().getColor(R.color.color_333));
        } else if (position == 2) {
            hodler.tv_number.setBackground(context.getResources().getDrawable(R.mipmap.img_rmss3));
            hodler.tv_name.setTextColor(context.getResources().getColor(R.color.color_333));
        } else {
            hodler.tv_number.setBackground(context.getResources().getDrawable(R.drawable.rmss4_rad8));
            hodler.tv_name.setTextColor(context.getResources().getColor(R.color.color_666));
        }

        return convertView;
    }

    class ViewHodler {

        TextView tv_name;
        TextView tv_number;

    }
}
