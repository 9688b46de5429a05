/*
 * Fills a list-style view with timer choices and marks one chosen row with an accent color and a
 * visible check image. The rows start as a fixed list: off, then times from 15 minutes to 4 hours.
 * setData(List) can replace them with names taken from SelectDsBean items. changeState records the
 * chosen index and redraws.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gw.listen.free.R;
import com.gw.listen.free.bean.SelectDsBean;

import java.util.ArrayList;
import java.util.List;

public class PlayerSelectAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Index into dataList of the marked row. The value 0 marks the first entry, 不开启 (off), at
     * start.
     */
    private int selectorPosition = 0;

    // 使用不可变列表初始化数据
    private List<String> dataList = List.of(
            "不开启", "15分钟", "30分钟", "45分钟",
            "1小时", "1.5小时", "2小时", "3小时", "4小时"
    );

    public PlayerSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * The fixed list is unmodifiable, and add or remove on it throws
     * UnsupportedOperationException. Its indices are the positions passed to changeState.
     */
    public List<String> getDataList() {
        return dataList;
    }

    public void setData() {
        notifyDataSetChanged();
    }

    /** The old player's own timer choices, shown in its order in place of the fixed list. */
    public void setData(List<SelectDsBean> choices) {
        // Copies each name in order into a new list that can be modified. An empty choices list
        // gives zero rows.
        List<String> names = new ArrayList<>();
        for (SelectDsBean choice : choices) {
            names.add(choice.getName());
        }
        dataList = names;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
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
        ViewHodler hodler;
        // Inflates the row and looks up its views only when the row is new. A reused convertView
        // brings its holder back through its tag.
        if (convertView == null) {
            hodler = new ViewHodler();

            convertView = LayoutInflater.from(context).
                    inflate(R.layout.catalogselect_adapter_item, null);

            hodler.tv_name = convertView.findViewById(R.id.tv_name);
            hodler.img_select = convertView.findViewById(R.id.img_select);

            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }

        hodler.tv_name.setText(dataList.get(position));


        // Both branches set the color and the image, so a reused row never keeps the previous
        // row's mark.
        if (selectorPosition == position) {
            hodler.tv_name.setTextColor(context.getResources().getColor(R.color.color_FFFF5C1F));
            hodler.img_select.setVisibility(View.VISIBLE);
        } else {
            hodler.tv_name.setTextColor(context.getResources().getColor(R.color.color_333));
            hodler.img_select.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * pos is not checked. A value outside 0 to count-1 leaves no row marked.
     */
    public void changeState(int pos) {
        selectorPosition = pos;
        notifyDataSetChanged();
    }

    class ViewHodler {
        TextView tv_name;
        ImageView img_select;
    }
}
