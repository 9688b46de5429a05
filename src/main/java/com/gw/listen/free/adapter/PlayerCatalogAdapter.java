/*
 * Lists a book's chapters with name, size, duration and a state indicator, and highlights one
 * chapter by name. setData installs the chapter list. changeState rewrites one chapter's state
 * string, changeState2 records a shared total and progress, and changeColor sets the chapter name
 * to highlight; each is followed by a full rebind. onBindViewHolder picks the indicator from the
 * login status, the chapter's fee and VIP flags, the user's VIP flag and the state string. Row
 * taps go to one listener and taps on img_load2 go to a second.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.bean.CatalogBean;
import com.gw.listen.free.utils.PrefUtilsData;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

//听书目录
public class PlayerCatalogAdapter extends RecyclerView.Adapter<PlayerCatalogAdapter.ViewHolderMore> {

    private final Context context;

    private final LayoutInflater layoutInflater;

    /**
     * Stored by reference in setData, so changeState writes into the same chapter objects the
     * caller's list holds.
     */
    private List<CatalogBean.DataBean.ChapterArrayBean> dataList;

    private OnItemClickListener listener;
    private OnItemClickListener listener2;

    /**
     * size and mProgress are adapter-wide, not per chapter: every row in state "2" shows the same
     * percentage.
     */
    private long size;
    private long mProgress;
    /**
     * Holds a chapter name, which onBindViewHolder compares with getChaptername to choose the
     * highlight colour.
     */
    private String mUrl;

    public PlayerCatalogAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<CatalogBean.DataBean.ChapterArrayBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    @Override
    public ViewHolderMore onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderMore viewHolder = new ViewHolderMore(layoutInflater.inflate(R.layout.playcatalog_adapter_item, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolderMore holder, final int position) {
        if (dataList != null && dataList.size() > 0) {
            CatalogBean.DataBean.ChapterArrayBean data = dataList.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });
            // islock decides the logged-out path; equals is called on it directly, so it must be
            // non-null there.
            String islock = dataList.get(position).getIslock();

            // For logged-out users, a chapter with islock "0" shows the state indicator, and any
            // other value shows the lock icon.
            if (!PrefUtilsData.getIsLogin()) {
                if (islock.equals("0")) {
                    if (dataList.get(position).getSate() != null) {
                        // State mapping used in every branch: "0" or "4" shows img_xiazaihei, "1"
                        // or "3" shows xiazai_wite, "2" swaps the icon for the text view, any
                        // other value shows img_yxiazai, and a null state shows img_xiazaihei.
                        if (dataList.get(position).getSate().equals("0") || dataList.get(position).getSate().equals("4")) {
                            holder.img_load.setVisibility(View.VISIBLE);
                            holder.tv_load.setVisibility(View.GONE);
                            holder.img_load.setImageResource(R.mipmap.img_xiazaihei);

                        } else if (dataList.get(position).getSate().equals("1") || dataList.get(position).getSate().equals("3")) {
                            holder.img_load.setVisibility(View.VISIBLE);
                            holder.tv_load.setVisibility(View.GONE);
                            holder.img_load.setImageResource(R.mipmap.xiazai_wite);
                        } else if (dataList.get(position).getSate().equals("2")) {
                            // In this logged-out branch, state "2" makes tv_load visible without
                            // writing a percentage into it.
                            holder.img_load.setVisibility(View.GONE);
                            holder.tv_load.setVisibility(View.VISIBLE);
                        } else {
                            holder.img_load.setVisibility(View.VISIBLE);
                            holder.tv_load.setVisibility(View.GONE);
                            holder.img_load.setImageResource(R.mipmap.img_yxiazai);

                        }
                    } else {
                        holder.img_load.setVisibility(View.VISIBLE);
                        holder.tv_load.setVisibility(View.GONE);
                        holder.img_load.setImageResource(R.mipmap.img_xiazaihei);
                    }
                } else {
                    holder.img_load.setVisibility(View.VISIBLE);
                    holder.tv_load.setVisibility(View.GONE);
                    holder.img_load.setImageResource(R.mipmap.ic_contents_lock);
                }

            } else {
                // For logged-in users and bookfeetype "3", a non-VIP user sees the 会员 label and
                // neither state view, while a VIP user gets the label hidden and the state
                // indicator shown.
                if (!TextUtils.isEmpty(dataList.get(position).getBookfeetype()) && dataList.get(position).getBookfeetype().equals("3")) {
                    // Only a value equal to "false" from PrefUtilsData.getIsVip counts as non-VIP,
                    // and equals is called on it, so it must be non-null.
                    if (!TextUtils.isEmpty(dataList.get(position).getBookfeetype()) && dataList.get(position).getBookfeetype().equals("3") && PrefUtilsData.getIsVip().equals("false")) {
                        holder.tv_biaoshi.setText("会员");
                        holder.tv_biaoshi.setVisibility(View.VISIBLE);
                        holder.img_load.setVisibility(View.GONE);
                        holder.tv_load.setVisibility(View.GONE);
                    } else {
                        holder.tv_biaoshi.setVisibility(View.GONE);
                        if (dataList.get(position).getSate() != null) {
                            if (dataList.get(position).getSate().equals("0") || dataList.get(position).getSate().equals("4")) {
                                holder.img_load.setVisibility(View.VISIBLE);
                                holder.tv_load.setVisibility(View.GONE);
                                holder.img_load.setImageResource(R.mipmap.img_xiazaihei);

                            } else if (dataList.get(position).getSate().equals("1") || dataList.get(position).getSate().equals("3")) {
                                holder.img_load.setVisibility(View.VISIBLE);
                                holder.tv_load.setVisibility(View.GONE);
                                holder.img_load.setImageResource(R.mipmap.xiazai_wite);
                            } else if (dataList.get(position).getSate().equals("2")) {
                                holder.img_load.setVisibility(View.GONE);
                                holder.tv_load.setVisibility(View.VISIBLE);
                                // The percentage comes from the shared totals, and size 0 gives 0:
                                // progress 512 of 2048 gives 512*100/2048 = 25, shown as "25%".
                                // Multiplying before dividing keeps the integer result from
                                // collapsing to 0.
                                int percent = size == 0 ? 0 : (int) (mProgress * 100 / size);
                                holder.tv_load.setText(percent + "%");
                            } else {
                                holder.img_load.setVisibility(View.VISIBLE);
                                holder.tv_load.setVisibility(View.GONE);
                                holder.img_load.setImageResource(R.mipmap.img_yxiazai);

                            }
                        } else {
                            holder.img_load.setVisibility(View.VISIBLE);
                            holder.tv_load.setVisibility(View.GONE);
                            holder.img_load.setImageResource(R.mipmap.img_xiazaihei);
                        }

                    }

                } else {
                    // For other logged-in chapters, isvip "1" with a non-VIP user shows 会员抢先 and
                    // hides both state views; otherwise the same state mapping applies, with the
                    // percentage shown for state "2".
                    if (!TextUtils.isEmpty(dataList.get(position).getIsvip()) && dataList.get(position).getIsvip().equals("1") && PrefUtilsData.getIsVip().equals("false")) {
                        holder.tv_biaoshi.setText("会员抢先");
                        holder.tv_biaoshi.setVisibility(View.VISIBLE);
                        holder.img_load.setVisibility(View.GONE);
                        holder.tv_load.setVisibility(View.GONE);
                    } else {
                        holder.tv_biaoshi.setVisibility(View.GONE);
                        if (dataList.get(position).getSate() != null) {
                            if (dataList.get(position).getSate().equals("0") || dataList.get(position).getSate().equals("4")) {
                                holder.img_load.setVisibility(View.VISIBLE);
                                holder.tv_load.setVisibility(View.GONE);
                                holder.img_load.setImageResource(R.mipmap.img_xiazaihei);

                            } else if (dataList.get(position).getSate().equals("1") || dataList.get(position).getSate().equals("3")) {
                                holder.img_load.setVisibility(View.VISIBLE);
                                holder.tv_load.setVisibility(View.GONE);
                                holder.img_load.setImageResource(R.mipmap.xiazai_wite);
                            } else if (dataList.get(position).getSate().equals("2")) {
                                holder.img_load.setVisibility(View.GONE);
                                holder.tv_load.setVisibility(View.VISIBLE);
                                int percent = size == 0 ? 0 : (int) (mProgress * 100 / size);
                                holder.tv_load.setText(percent + "%");
                            } else {
                                holder.img_load.setVisibility(View.VISIBLE);
                                holder.tv_load.setVisibility(View.GONE);
                                holder.img_load.setImageResource(R.mipmap.img_yxiazai);

                            }
                        } else {
                            holder.img_load.setVisibility(View.VISIBLE);
                            holder.tv_load.setVisibility(View.GONE);
                            holder.img_load.setImageResource(R.mipmap.img_xiazaihei);
                        }
                    }
                }
            }
            // Taps on img_load2 go to listener2 with the bound position, separately from the
            // whole-row listener set above.
            holder.img_load2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener2 != null) {
                        listener2.onItemClick(view, position);
                    }
                }
            });
            // The highlight matches by chapter name against mUrl: while mUrl is null no row
            // matches, and getChaptername must be non-null because equals is called on it.
            if (data.getChaptername().equals(mUrl)) {
                //选中的颜色
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_FFFF7D10));

            } else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_333));

            }
            holder.tv_name.setText(data.getChaptername());

            // Drops the last character of a non-empty size string, so a six-character value shows
            // its first five characters; null or empty gives an empty label.
            String filesize = TextUtils.isEmpty(data.getFilesize()) ? "" : data.getFilesize().substring(0, data.getFilesize().length() - 1);

            holder.tv_size.setText(filesize);

            // The duration is appended after the 时长 prefix exactly as returned, with no
            // formatting.
            holder.tv_dc.setText("时长" + data.getDuration());

        }

    }

    public class ViewHolderMore extends RecyclerView.ViewHolder {
        private View itemView;
        ImageView img_load, img_load2;
        TextView tv_load, tv_name, tv_size, tv_dc, tv_biaoshi;

        public ViewHolderMore(View itemView) {
            super(itemView);
            this.itemView = itemView;
            img_load = itemView.findViewById(R.id.img_load);
            img_load2 = itemView.findViewById(R.id.img_load2);
            tv_load = itemView.findViewById(R.id.tv_load);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_size = itemView.findViewById(R.id.tv_size);
            tv_dc = itemView.findViewById(R.id.tv_dc);
            tv_biaoshi = itemView.findViewById(R.id.tv_biaoshi);
        }
    }

    public void setOnItemClickListener2(OnItemClickListener l) {
        this.listener2 = l;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.listener = l;
    }

    /**
     * Overwrites the state of the chapter at position in the shared list and rebinds all rows;
     * setData must have run and the position must be within the list, because dataList is
     * dereferenced directly.
     */
    public void changeState(String state, int position) {
        dataList.get(position).setSate(state);
        notifyDataSetChanged();
    }

    /**
     * Records total and progress for the percentage shown on state-"2" rows, then rebinds every
     * row so the text updates.
     */
    public void changeState2(long total, long progress) {
        this.mProgress = progress;
        this.size = total;
        notifyDataSetChanged();
    }

    /**
     * Sets the chapter name to highlight and rebinds, so the previously highlighted row loses the
     * colour.
     */
    public void changeColor(String url) {
        this.mUrl = url;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
