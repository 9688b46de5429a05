/*
 * Shows saved books as rows with a cover and a name, and switches between a browse mode and an
 * edit mode for picking books. Each book's pick is kept on its DataDTO through setSelected, so
 * selectAll, deleteSelected and getSelectedItems all work on the list data. Each bind copies that
 * pick back to the check box. In browse mode a tap opens AudioDetailActivity for the book, and in
 * edit mode a tap toggles its box. setPages must supply a non-null list before setItems,
 * selectAll, deleteSelected or getSelectedItems are called, because they read it without a null
 * check.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.ShuJiaBeanSuc;
import com.gw.listen.free.log.PageEvent;
import com.gw.listen.free.ui.player.AudioDetailActivity;
import com.gw.listen.free.utils.GlideUtil;
import com.gw.listen.free.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LibraryListAdapter extends RecyclerView.Adapter<LibraryListAdapter.HomeActivityViewHolder> {

    private final LayoutInflater layoutInflater;
    /**
     * Holds the caller's own list object, so setItems and deleteSelected change the caller's list
     * as well.
     */
    private List<ShuJiaBeanSuc.DataDTO> pages;
    private OnItemClickListener listener;
    private Context context;
    /**
     * False at start. While it is true, every row shows its check box and mask, and a tap selects
     * the book instead of opening it.
     */
    private boolean isEditMode = false;

    public LibraryListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setPages(List<ShuJiaBeanSuc.DataDTO> bookarray) {
        this.pages = bookarray;
        notifyDataSetChanged();
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.library_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeActivityViewHolder holder, final int position) {
        if (pages == null || pages.size() <= 0) {

        } else {
            ShuJiaBeanSuc.DataDTO bookarrayBean = pages.get(position);
            GlideUtil.INSTANCE.setImageMedium(holder.img_head, bookarrayBean.getNovel_cover());
            holder.tv_name.setText(bookarrayBean.getNovel_name());
            // The checked state and both visibilities are set on every bind, because a reused
            // holder still shows the previous row's state.
            holder.checkBox.setChecked(bookarrayBean.isSelected());
            holder.checkBox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            holder.maskBg.setVisibility(isEditMode ? View.VISIBLE : View.GONE);


            // CheckBox事件监听
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time onClick runs, the CheckBox has already flipped itself, so
                    // isChecked gives the new state to store on the bean.
                    bookarrayBean.setSelected(holder.checkBox.isChecked());
                }
            });
        }

        // The tag is built from fixed arguments, so every row gets the same value.
        String page_fr = PageEvent.INSTANCE.filterStr("collect", "list", "1");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time. Every change method here calls
                // notifyDataSetChanged, which rebinds rows with current positions.
                if (isEditMode) {
                    // A tap elsewhere on the row flips the box by hand and then stores the new
                    // state, which matches what a direct tap on the box does.
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    pages.get(position).setSelected(holder.checkBox.isChecked());
                } else {
                    Intent intent = new Intent(context, AudioDetailActivity.class);
                    intent.putExtra("novelid", pages.get(position).getNovel_id());
                    intent.putExtra("page_fr", page_fr);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pages != null && pages.size() > 0 ? pages.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Leaving edit mode clears every book's pick, so the next edit session starts with nothing
     * chosen. Entering edit mode keeps any existing marks.
     */
    public void setEditMode(boolean enable) {
        isEditMode = enable;
        if (!enable) {
            // 清除所有选中状态
            if (pages != null && pages.size() > 0) {
                for (ShuJiaBeanSuc.DataDTO bean : pages) {
                    bean.setSelected(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place and refills it. A null newItems leaves it empty, so
     * setItems(null) after three books shows zero rows.
     */
    public void setItems(List<ShuJiaBeanSuc.DataDTO> newItems) {
        pages.clear();
        if (null != newItems) {
            pages.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void selectAll(boolean select) {
        for (ShuJiaBeanSuc.DataDTO item : pages) {
            item.setSelected(select);
        }
        notifyDataSetChanged();
    }

    /**
     * Iterator.remove is used because removing through the list inside a for-each loop would throw
     * ConcurrentModificationException. For example, books A, B and C with B selected leave A and
     * C.
     */
    public void deleteSelected() {
        Iterator<ShuJiaBeanSuc.DataDTO> iterator = pages.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isSelected()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the picked beans in display order. The beans themselves are the same
     * objects the adapter holds.
     */
    public List<ShuJiaBeanSuc.DataDTO> getSelectedItems() {
        List<ShuJiaBeanSuc.DataDTO> selected = new ArrayList<>();
        for (ShuJiaBeanSuc.DataDTO item : pages) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        ImageView img_head;
        ImageView maskBg;
        TextView tv_name;
        CheckBox checkBox;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            img_head = (ImageView) itemView.findViewById(R.id.img_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            maskBg = (ImageView) itemView.findViewById(R.id.maskBg);
        }
    }
}
