/*
 * Renders a book's chapter list, one catalog_adapter_item per chapter. Each row shows the chapter
 * name, size, duration and release time, plus a status area that depends on login, the user's VIP
 * flag, the chapter's lock and fee flags and its download state string. Callers change the list
 * through four methods, each ending in notifyDataSetChanged: setData replaces the list,
 * changeState rewrites one chapter's state, changeState2 stores the shared download counters, and
 * changeColor sets the chapter name to highlight. Row taps go to listener and taps on img_load2 go
 * to listener2, both with the bound position.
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
import com.gw.listen.free.utils.date.AllDateUtil;

import java.util.List;

public class CatalogFragmentAdapter extends RecyclerView.Adapter<CatalogFragmentAdapter.ViewHolderMore> {
    private final Context context;
    private OnItemClickListener listener;
    private OnItemClickListener listener2;
    private List<CatalogBean.DataBean.ChapterArrayBean> dataList;
    private final LayoutInflater layoutInflater;
    /**
     * Total and completed amounts last passed to changeState2. A single pair is shared by every
     * row whose state is "2".
     */
    private long size;
    private long mProgress;

    /**
     * Set by changeColor and compared for equality with each chapter's name in onBindViewHolder.
     */
    private String mUrl;

    public CatalogFragmentAdapter(Context context) {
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
        return new ViewHolderMore(layoutInflater.inflate(R.layout.catalog_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderMore holder, int position) {
        if (dataList != null && dataList.size() > 0) {
            final CatalogBean.DataBean.ChapterArrayBean catalogBean = dataList.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
            // When logged out, an islock of "0" gets the download-state display and any other
            // value gets the lock icon. islock is compared with equals, so it must be non-null.
            String islock = dataList.get(position).getIslock();
            if (!PrefUtilsData.getIsLogin()) {
                if (islock.equals("0")) {
                    // State mapping: null, "0" or "4" shows img_xiazaihei; "1" or "3" shows
                    // xiazai_wite; "2" swaps the icon for the tv_load text; anything else shows
                    // img_yxiazai.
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
                // Logged in with a fee type of "3": the first two tests of the next condition are
                // then always false, so it reduces to the user's VIP flag. Any value other than
                // "false" shows the download state, while "false" shows the 会员 label and hides
                // both download views.
                if (!TextUtils.isEmpty(dataList.get(position).getBookfeetype()) && dataList.get(position).getBookfeetype().equals("3")) {
                    if (TextUtils.isEmpty(dataList.get(position).getBookfeetype()) || (!dataList.get(position).getBookfeetype().equals("3")) || !PrefUtilsData.getIsVip().equals("false")) {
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
                                int mCurrentProgress;
                                // Percentage from the shared counters in long arithmetic. For
                                // example, mProgress 512 and size 2048 give 51200 / 2048 = 25,
                                // shown as "25%". A size of 0, as before changeState2 is first
                                // called, shows 0% instead of dividing by zero.
                                if (size == 0) {
                                    mCurrentProgress = 0;
                                } else {
                                    mCurrentProgress = (int) (mProgress * 100 / size);
                                }

                                holder.tv_load.setText(mCurrentProgress + "%");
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
                        holder.tv_biaoshi.setText("会员");
                        holder.tv_biaoshi.setVisibility(View.VISIBLE);
                        holder.img_load.setVisibility(View.GONE);
                        holder.tv_load.setVisibility(View.GONE);
                    }
                } else {
                    // For other fee types, the chapter is gated only when its isvip is "1" and the
                    // user's VIP flag is "false", which shows 会员抢先. Otherwise the same state
                    // display as the fee type "3" branch runs, including the progress text.
                    if (TextUtils.isEmpty(dataList.get(position).getIsvip()) || !dataList.get(position).getIsvip().equals("1") || !PrefUtilsData.getIsVip().equals("false")) {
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
                                int mCurrentProgress;
                                if (size == 0) {
                                    mCurrentProgress = 0;
                                } else {
                                    mCurrentProgress = (int) (mProgress * 100 / size);
                                }

                                holder.tv_load.setText(mCurrentProgress + "%");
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
                        // As in the "会员" case, the download controls are hidden here.
                        holder.tv_biaoshi.setText("会员抢先");
                        holder.tv_biaoshi.setVisibility(View.VISIBLE);
                        holder.img_load.setVisibility(View.GONE);
                        holder.tv_load.setVisibility(View.GONE);
                    }

                }

            }
            // Taps on img_load2 go to listener2 rather than the row listener. Both receive the
            // position captured at this bind.
            holder.img_load2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener2 != null) {
                        listener2.onItemClick(v, position);
                    }
                }
            });
            // The chapter whose name equals the value given to changeColor is drawn in
            // color_FFFF7D10, and every other one in color_333. Before any changeColor call mUrl
            // is null, so no row matches. getChaptername must be non-null because equals is called
            // on it.
            if (catalogBean.getChaptername().equals(mUrl)) {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_FFFF7D10));
            } else {
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_333));
            }

            holder.tv_name.setText(catalogBean.getChaptername());
            String fileSize = "";
            // The last character of the size string is dropped, so "12.5M" shows as "12.5". The
            // emptiness check keeps substring from getting an end index of -1.
            if (!TextUtils.isEmpty(catalogBean.getFilesize()))
                fileSize = catalogBean.getFilesize().substring(0, catalogBean.getFilesize().length() - 1);
            holder.tv_size.setText(fileSize);
            holder.tv_dc.setText("时长" + catalogBean.getDuration());

            String showTime;
            // The all-zero timestamp is replaced by a fixed fallback time before
            // AllDateUtil.guadianTime formats it. Concatenating "" turns the result into the text
            // passed to setText.
            if (catalogBean.getIsshowtime().equals("0000-00-00 00:00:00")) {
                showTime = "2019-11-18 00:00:00";
            } else {
                showTime = catalogBean.getIsshowtime();
            }
            holder.tv_time.setText(AllDateUtil.guadianTime(showTime) + "");
            // Only the last row shows view_di; every other row hides it, so recycled views stay
            // correct.
            if (position == dataList.size() - 1) {
                holder.view_di.setVisibility(View.VISIBLE);
            } else {
                holder.view_di.setVisibility(View.GONE);
            }


        }


    }


    /**
     * Looks up each row's views once, so binding only sets their content; img_load2 is used only
     * for its click.
     */
    public class ViewHolderMore extends RecyclerView.ViewHolder {
        private View itemView;
        ImageView img_load;
        ImageView img_load2;

        TextView tv_dc;
        TextView tv_name;

        TextView tv_size;
        TextView tv_load;
        TextView tv_biaoshi;
        TextView tv_time;

        View view_di;

        public ViewHolderMore(View itemView) {
            super(itemView);
            this.itemView = itemView;
            img_load = itemView.findViewById(R.id.img_load);
            img_load2 = itemView.findViewById(R.id.img_load2);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_size = itemView.findViewById(R.id.tv_size);
            tv_dc = itemView.findViewById(R.id.tv_dc);
            tv_load = itemView.findViewById(R.id.tv_load);
            tv_biaoshi = itemView.findViewById(R.id.tv_biaoshi);
            tv_time = itemView.findViewById(R.id.tv_time);

            view_di = itemView.findViewById(R.id.view_di);


        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener2(OnItemClickListener listener2) {
        this.listener2 = listener2;
    }

    /**
     * Sets the state string of the chapter at index, which must be a valid position in the list
     * given to setData. It then rebinds all rows so the state mapping in onBindViewHolder picks up
     * the new value.
     */
    public void changeState(String str, int index) {
        dataList.get(index).setSate(str);
        notifyDataSetChanged();

    }

    /**
     * There is no per-chapter progress: the pair stored here is what every row in state "2" shows,
     * until the next call replaces it.
     */
    public void changeState2(long size, long mProgress) {
        this.mProgress = mProgress;
        this.size = size;
        notifyDataSetChanged();

    }

    /**
     * Stores the chapter name to highlight and redraws. Passing a name that matches no chapter
     * leaves every row in the normal color.
     */
    public void changeColor(String str) {
        this.mUrl = str;
        notifyDataSetChanged();
    }

    /**
     * Every position reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }
}
