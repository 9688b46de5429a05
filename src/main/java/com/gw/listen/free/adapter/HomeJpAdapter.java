/*
 * Feeds a grid of recommended books, each cell showing a cover picture, the book name and the
 * announcer. The host hands in the list through setData. getView reuses cells through a holder
 * kept in the view tag and binds the item at the requested position, choosing an SVG or a default
 * image load from the cover address.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.bean.HomeBean;
import com.gw.listen.free.utils.svg.SvgSoftwareLayerSetter;

import java.util.List;

public class HomeJpAdapter extends BaseAdapter {

    private final Context context;
    private List<HomeBean.DataBean.CommendsBean.CommendarrayBean> dataList;

    public HomeJpAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HomeBean.DataBean.CommendsBean.CommendarrayBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero cells.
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

        ViewHodler viewHodler=null;

        if(convertView==null) {
            viewHodler = new ViewHodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.home_jp_item, null);
            // Inflating without a parent drops the layout's own size, so each new cell is given
            // full width and a fixed height read in pixels from the x420 dimension.
            int height = context.getResources().getDimensionPixelSize(R.dimen.x420);
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
            viewHodler.tv_name = convertView.findViewById(R.id.tv_name);
            viewHodler.tv_author = convertView.findViewById(R.id.tv_author);
            viewHodler.img = convertView.findViewById(R.id.home_jp_img);
            convertView.setTag(viewHodler);
        }else{
            viewHodler = (ViewHodler) convertView.getTag();
        }

        // Binding runs only while the list has items; with none, the cell keeps whatever it
        // already showed.
        if (null != dataList && dataList.size() > 0) {
            String url = dataList.get(position).getBookpic_url();
            // A cover address ending in .svg is decoded as a PictureDrawable with the
            // SvgSoftwareLayerSetter listener. Any other address uses Glide's default loading.
            // Loading into a recycled ImageView replaces the request an earlier position started
            // there.
            if (url.endsWith(".svg")) {
                Glide.with(context).as(PictureDrawable.class).listener(new SvgSoftwareLayerSetter()).load(url).into(viewHodler.img);
            } else {
                Glide.with(context).load(url).into(viewHodler.img);
            }
            viewHodler.tv_name.setText(dataList.get(position).getBookname());
            viewHodler.tv_author.setText(dataList.get(position).getAnnouncer());
        }

        return convertView;
    }

    /**
     * Holds the three child views found once for each inflated cell, so rebinding never searches
     * the view tree again.
     */
    class   ViewHodler{
        TextView tv_name;
        TextView tv_author;
        ImageView img;
    }
}
