/*
 * Renders chapters in a RecyclerView, each row being one text view that holds the chapter name and
 * its text, styled from the current reader settings. setData replaces the list and redraws. Each
 * bind reads font size, night mode and page theme from ReadConfig, so a settings change shows up
 * once rows are rebound. Row taps go to the listener set through setOnItemClickListener.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;
import com.gw.listen.free.utils.read.Chapter;
import com.gw.listen.free.utils.read.ReadConfig;
import com.gw.listen.free.utils.readenum.EnumReadTheme;

import java.util.List;

public class ReadZhuItemAdapter extends RecyclerView.Adapter<ReadZhuItemAdapter.ViewHolderMore> {
    private final Context context;
    private List<Chapter> dataList;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;

    public ReadZhuItemAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<Chapter> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (dataList != null && dataList.size() > 0) ? dataList.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolderMore onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.qipao_layout2, parent, false);
        return new ViewHolderMore(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolderMore holder, int position) {
        if (dataList != null && dataList.size() > 0) {
            // The settings are read on every bind, not once in the constructor, so
            // notifyDataSetChanged is enough to apply a new font size and colours to every visible
            // row.
            int fontSize = ReadConfig.getFontSize();
            holder.tv_name.setTextSize(fontSize);
            boolean nightMode = ReadConfig.getNightModel();
            EnumReadTheme enumReadTheme = ReadConfig.getPageTheme();
            // Night mode overrides the page theme: the row uses white text on the heibj colour and
            // ignores the theme's text and background colours.
            if (nightMode) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.heibj));
            } else {
                holder.tv_name.setTextColor(context.getResources().getColor(enumReadTheme.getTextColor()));
                holder.tv_name.setBackgroundColor(context.getResources().getColor(enumReadTheme.getBgColor()));
            }
            // Two leading newlines leave space above the chapter name, and a single newline
            // separates the name from the body text.
            holder.tv_name.setText("\n\n" + dataList.get(position).chapterName + "\n" + dataList.get(position).getText());
            holder.tv_name.setEnabled(true);
            // The listener field is read when the click happens, so a listener set after binding
            // still gets clicks; with none set, clicks do nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }

                }
            });
        }
    }


    public class ViewHolderMore extends RecyclerView.ViewHolder {
        TextView tv_name;

        private View itemView;

        public ViewHolderMore(View view) {
            super(view);
            itemView = view;
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }
}
