/*
 * Fills a BaseAdapter-backed grid or list with icon cells. setData swaps in a list of icon entries
 * and refreshes the view, and getView loads each entry's icon URL through Glide and shows its
 * title. Cells are reused through a holder kept in the view tag.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.bean.HomeBean;

import java.util.List;

public class HomeFLAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Stays null until setData is called, and getCount reports 0 until then, so getView is not
     * asked for rows.
     */
    private List<HomeBean.DataBean.IconsBean.IconarrayBean> dataList;

    public HomeFLAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HomeBean.DataBean.IconsBean.IconarrayBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Item lookup returns null and every id is 0, so the row data lives only in dataList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler viewHolderMore = null;
        if (convertView == null) {
            viewHolderMore = new ViewHodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.home_fl_item, null);
            viewHolderMore.tv_name = convertView.findViewById(R.id.txt_fl);
            viewHolderMore.img = convertView.findViewById(R.id.img_fl);
            // The holder is kept in the tag so that a recycled convertView skips the findViewById
            // calls.
            convertView.setTag(viewHolderMore);
        } else {
            viewHolderMore = (ViewHodler) convertView.getTag();
        }
        if (dataList != null && dataList.size() > 0) {
            String img = dataList.get(position).getIcon_url();
            Glide.with(context).load(img).into(viewHolderMore.img);
            viewHolderMore.tv_name.setText(dataList.get(position).getIcon_title());
        }
        return convertView;
    }

    class ViewHodler {
        TextView tv_name;
        ImageView img;
    }
}
