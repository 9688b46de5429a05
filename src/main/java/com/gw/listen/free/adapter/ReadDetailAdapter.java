/*
 * Binds a list of recommended book entries into a BaseAdapter-backed list, one row per entry:
 * title, cover loaded through Glide, announcer, a formatted play count and a badge chosen by fee
 * type. setData swaps in the caller's list and triggers a redraw. getView reuses recycled rows
 * through a holder stored as the view tag. The play count for a row is parsed into an instance
 * field that each getView call overwrites before reading it.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.bean.TuiJainBean;
import com.gw.listen.free.utils.StringUtils;

import java.util.List;

public class ReadDetailAdapter extends BaseAdapter {
    private final Context context;
    private List<TuiJainBean.DataBean.RecommendBean.RecommendArrayBean> dataList;

    public ReadDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list show on the
     * next redraw.
     */
    public void setData(List<TuiJainBean.DataBean.RecommendBean.RecommendArrayBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (dataList != null && dataList.size() > 0) ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler viewHodler;
        // A null convertView means no recycled row is available, so a row is inflated and its
        // child views are looked up once and cached; recycled rows get their holder back from the
        // tag.
        if (convertView == null) {
            viewHodler = new ViewHodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.readdetail_adapter_item, null);
            viewHodler.tv_name = convertView.findViewById(R.id.tv_name);
            viewHodler.img = convertView.findViewById(R.id.home_jp_img);
            viewHodler.tv_author = convertView.findViewById(R.id.tv_author);
            viewHodler.tv_bfl = convertView.findViewById(R.id.tv_bfl);
            viewHodler.img_isVip = convertView.findViewById(R.id.img_isVip);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }

        if (dataList != null && dataList.size() > 0) {
            viewHodler.tv_name.setText(dataList.get(position).getBookname());
            Glide.with(context).load(dataList.get(position).getBookpic()).into(viewHodler.img);
            viewHodler.tv_author.setText(dataList.get(position).getAnnouncer());
            // A null or empty play count counts as zero; a non-numeric string makes
            // Integer.parseInt throw NumberFormatException.
            if (TextUtils.isEmpty(dataList.get(position).getPlaycount())) {
                playcount = 0;
            } else {
                playcount = Integer.parseInt(dataList.get(position).getPlaycount());
            }
            // Only counts strictly above 10000 are scaled: 123456 becomes 12.3456, passed to
            // StringUtils.formatNumber with 1, then suffixed with 万. Exactly 10000 prints as the
            // plain number.
            if (playcount > 10000) {
                String playNum = StringUtils.formatNumber((float) playcount / 10000, 1);
                viewHodler.tv_bfl.setText(playNum + "万");
            } else {
                viewHodler.tv_bfl.setText(playcount + "");
            }
            // Only a fee type equal to "3" shows the badge; any other value hides it with GONE so
            // it takes no space.
            if (dataList.get(position).getBookfeetype().equals("3")) {
                viewHodler.img_isVip.setVisibility(View.VISIBLE);
            } else {
                viewHodler.img_isVip.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Scratch value that getView writes just before reading it; it carries nothing from one row to
     * the next.
     */
    private int playcount;

    class ViewHodler {
        TextView tv_name;
        ImageView img;
        TextView tv_author, tv_bfl;
        ImageView img_isVip;
    }
}
