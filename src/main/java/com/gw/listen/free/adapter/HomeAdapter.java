/*
 * Builds the home feed as one RecyclerView: position 0 and position 1 hold two header views
 * supplied by the caller, each following position shows one recommendation section from the
 * HomeBean passed to setData, and the last position holds a footer view supplied by the caller.
 * getItemViewType maps each section's showtype string to a view type, onCreateViewHolder inflates
 * the matching section layout, and onBindViewHolder fills it, mostly by building a nested
 * three-column grid adapter over that section's collectsarray. Every branch that reads a section
 * uses index position - 2, and getItemCount adds 3 to the section count for the two headers and
 * the footer. Taps on books open ReadDetailsActivity with the book id, and the "more" controls
 * open MaximumCollectionActivity with the section title.
 */
package com.gw.listen.free.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.activity.MaximumCollectionActivity;
import com.gw.listen.free.activity.ReadDetailsActivity;
import com.gw.listen.free.bean.HomeBean;
import com.gw.listen.free.utils.StringUtils;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolderMore> {
    private final LayoutInflater layoutInflater;
    public static final int TYPE_HEADER = 0; //说明是带有HeaderView的
    public static final int TYPE_HEADER2 = 1; //说明是带有HeaderView的
    /**
     * Footer type: getItemViewType returns it for the last position, and onCreateViewHolder
     * reaches its final return for it and wraps mBtnView.
     */
    public static final int TYPE_BTOOM = 7;
    private View mHeaderView;
    private View mHeaderView2;
    private View mBtnView;
    private final Context mContext;
    /**
     * Holds the whole feed. It is null until setData is called, and while it is null getItemCount
     * reports only the two header rows.
     */
    private HomeBean dataList;
    /**
     * Scratch value shared by every type1 bind: it is written from the featured book's play count
     * and read in the same bind, so it carries nothing from one row to the next.
     */
    private int playcount;
    /**
     * View type values run from 0 to 8 and must stay distinct. The number in a constant's name
     * does not match its value: type5 is 4 and type3 is 5.
     */
    private static final int type1 = 2;
    private static final int type5 = 4;
    private static final int type2 = 3;
    private static final int type3 = 5;
    private static final int type4 = 6;
    /**
     * Returned for any showtype other than "1", "2", "3", "4" and "6"; such rows get an empty View
     * and are not bound.
     */
    private static final int TYPE_UNKNOWN = 8;

    public HomeAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replacing the header rebinds every row. A non-null header is also what turns on the header,
     * section and footer layout in getItemViewType.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    public View getHeaderView() {
        return this.mHeaderView;
    }

    public void setHeaderView2(View headerView) {
        mHeaderView2 = headerView;
        notifyDataSetChanged();
    }

    /**
     * Sets the view wrapped for the last position; like the header setters it redraws the whole
     * list.
     */
    public void setBtnView(View headerView) {
        mBtnView = headerView;
        notifyDataSetChanged();
    }

    public View getHeaderView2() {
        return this.mHeaderView2;
    }

    /**
     * Layout when a header is set: 0 is TYPE_HEADER, 1 is TYPE_HEADER2, 2 up to getItemCount() - 2
     * are sections, and the last position is TYPE_BTOOM. Example: with 4 sections getItemCount()
     * is 7, positions 2 to 5 read sections 0 to 3, and position 6 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // Without a header view every position reports type1, and no position check runs.
        if (mHeaderView == null) return type1;
        if (position == 0) return TYPE_HEADER;

        if (position == 1) return TYPE_HEADER2;

        // Only positions before the last one read a section, so the footer position never indexes
        // the section list.
        if (position < getItemCount() - 1) {
            // Maps showtype to a layout: "1" to type1, "2" to type2, "3" to type3, "4" to type4
            // and "6" to type5.
            if (dataList.getData().getCommends().get(position - 2).getShowtype().equals("1")) {
                return type1;
            } else if (dataList.getData().getCommends().get(position - 2).getShowtype().equals("2")) {
                return type2;
            } else if (dataList.getData().getCommends().get(position - 2).getShowtype().equals("3")) {
                return type3;
            } else if (dataList.getData().getCommends().get(position - 2).getShowtype().equals("4")) {
                return type4;
            } else if (dataList.getData().getCommends().get(position - 2).getShowtype().equals("6")) {
                return type5;
            }
            return TYPE_UNKNOWN;
        }
        return TYPE_BTOOM;
    }

    @NonNull
    @Override
    public ViewHolderMore onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header types wrap the views given to setHeaderView and setHeaderView2 instead of
        // inflating a layout.
        if (viewType == TYPE_HEADER) {
            //获取到HeaderView，并传递给ViewHolder去处理
            return new ViewHolderMore(mHeaderView);
        }
        if (viewType == TYPE_HEADER2) {
            //获取到HeaderView，并传递给ViewHolder去处理
            return new ViewHolderMore(mHeaderView2);
        }
        if (viewType == type1) {
            //如果是item的类型，则创建一个item返回给ViewHolder
            return new ViewHolderMore(layoutInflater.inflate(R.layout.home_rebo_layout, parent, false));
        }

        if (viewType == type2) {
            //如果是item的类型，则创建一个item返回给ViewHolder
            return new ViewHolderMore(layoutInflater.inflate(R.layout.home_huiyuan_layout, parent, false));
        }

        if (viewType == type3) {
            //如果是item的类型，则创建一个item返回给ViewHolder
            return new ViewHolderMore(layoutInflater.inflate(R.layout.home_xinpin_layout, parent, false));
        }
        if (viewType == type4) {
            //如果是item的类型，则创建一个item返回给ViewHolder
            return new ViewHolderMore(layoutInflater.inflate(R.layout.home_jp_layout2, parent, false));
        }
        // type5, reached by showtype "6", uses the hyqx layout and binds through tv_title_hyzq and
        // gridView_hyqx.
        if (viewType == type5) {
            //如果是item的类型，则创建一个item返回给ViewHolder
            return new ViewHolderMore(layoutInflater.inflate(R.layout.home_hyqx_layout, parent, false));
        }
        // Unrecognised showtypes get a blank View, so every holder field stays null.
        // onBindViewHolder has no branch for this type and binds nothing.
        if (viewType == TYPE_UNKNOWN) {
            return new ViewHolderMore(new View(parent.getContext()));
        }
        //其余类型都使用已设置的FooterView
        return new ViewHolderMore(mBtnView);
    }

    /**
     * Each branch reads its section at index position - 2 and builds a new grid layout manager and
     * child adapter on every bind, so a recycled holder does not keep the previous section's grid.
     * Header, footer and unknown rows bind nothing.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HomeAdapter.ViewHolderMore holder, final int position) {
        if (getItemViewType(position) == TYPE_HEADER)
            return;
        else if (getItemViewType(position) == TYPE_HEADER2)
            return;
        else if (getItemViewType(position) == type1) {
            // Stops a type1 bind before setData has supplied a feed. Without a header view, both
            // default rows report type1, so this return keeps them empty.
            if (dataList == null) return;
            //如果是RecyclerView的Item,则按照原来的子项去绑定数据
            holder.tv_title_rb.setText(dataList.getData().getCommends().get(position - 2).getNotename());
            // Both "more" controls start MaximumCollectionActivity with the section's notename as
            // the "type" extra. The listener reads dataList at tap time, so it sees whatever feed
            // is current then.
            holder.img_more_rb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MaximumCollectionActivity.class);
                    intent.putExtra("type", dataList.getData().getCommends().get(position - 2).getNotename());

                    mContext.startActivity(intent);
                }
            });
            holder.tv_more_rb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MaximumCollectionActivity.class);
                    intent.putExtra("type", dataList.getData().getCommends().get(position - 2).getNotename());

                    mContext.startActivity(intent);
                }
            });
            // The section's first book fills the large featured card, and the remaining books go
            // to the grid below it.
            Glide.with(mContext).load(dataList.getData().getCommends().get(position - 2).getCollectsarray().get(0).getBookpic_url()).into(holder.home_jp_img);
            // A bookfeetype of "3" shows the VIP badge and any other value hides it, which also
            // resets a recycled holder.
            if (dataList.getData().getCommends().get(position - 2).getCollectsarray().get(0).getBookfeetype().equals("3")) {
                holder.img_isVip.setVisibility(View.VISIBLE);
            } else {
                holder.img_isVip.setVisibility(View.GONE);
            }
            // An empty play count counts as 0; any other value goes to Integer.parseInt.
            if (TextUtils.isEmpty(dataList.getData().getCommends().get(position - 2).getCollectsarray().get(0).getPlaycount())) {
                playcount = 0;
            } else {
                playcount = Integer.parseInt(dataList.getData().getCommends().get(position - 2).getCollectsarray().get(0).getPlaycount());
            }

            // Counts above 10000 are shown in units of ten thousand with the "万" suffix: 25300
            // becomes 2.53 before StringUtils.formatNumber formats it with argument 1. A count of
            // exactly 10000, or anything lower, is shown as the plain integer.
            if (playcount > 10000) {
                float fen = (float) playcount / 10000;
                String result = StringUtils.formatNumber(fen, 1);
                holder.tv_bfl.setText(result + "万");


            } else {
                holder.tv_bfl.setText("" + playcount);
            }
            holder.tv_name.setText(dataList.getData().getCommends().get(position - 2).getCollectsarray().get(0).getBookname());
            holder.tv_context.setText(dataList.getData().getCommends().get(position - 2).getCollectsarray().get(0).getNote());
            holder.tv_author.setText(dataList.getData().getCommends().get(position - 2).getCollectsarray().get(0).getAnnouncer());
            // The book author goes into tv_type, and the announcer goes into tv_author.
            holder.tv_type.setText(dataList.getData().getCommends().get(position - 2).getCollectsarray().get(0).getBookauthor());


            GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            holder.recyclerView_rb.setLayoutManager(mLayoutManager);
            JingpinListAdapter rebo = new JingpinListAdapter(mContext);
            holder.recyclerView_rb.setAdapter(rebo);
            holder.recyclerView_rb.setFocusable(false);
            // The grid gets collectsarray from index 1 to the end, so the featured book is not
            // repeated. A section with a single book gives an empty sublist.
            rebo.setData(dataList.getData().getCommends().get(position - 2).getCollectsarray().subList(1, dataList.getData().getCommends().get(position - 2).getCollectsarray().size()));
            rebo.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    // Grid positions are one less than list indexes: grid item 0 is collectsarray
                    // element 1.
                    ReadDetailsActivity.jumpTo(mContext, dataList.getData().getCommends().get(position - 2).getCollectsarray().get(pos + 1).getBookid(), "0");
                }
            });
            // Tapping the featured card opens the details of collectsarray element 0.
            holder.lin_rebo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReadDetailsActivity.jumpTo(mContext, dataList.getData().getCommends().get(position - 2).getCollectsarray().get(0).getBookid(), "0");
                }
            });
        } else if (getItemViewType(position) == type2) {
            if (dataList == null) return;
            // type2 and type5 bind the same way, each into its own layout's title and grid, with
            // the whole collectsarray and no featured book.
            holder.tv_title1.setText(dataList.getData().getCommends().get(position - 2).getNotename());
            GridLayoutManager mLayoutManager1 = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            mLayoutManager1.setOrientation(GridLayoutManager.VERTICAL);
            holder.recyclerViewhy1.setLayoutManager(mLayoutManager1);
            HuiYuanListAdapter adapter1 = new HuiYuanListAdapter(mContext);
            holder.recyclerViewhy1.setAdapter(adapter1);
            holder.recyclerViewhy1.setFocusable(false);
            //如果是RecyclerView的Item,则按照原来的子项去绑定数据
            adapter1.setData(dataList.getData().getCommends().get(position - 2).getCollectsarray());
            adapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    // Grid position equals the list index here because no book is skipped.
                    ReadDetailsActivity.jumpTo(mContext, dataList.getData().getCommends().get(position - 2).getCollectsarray().get(pos).getBookid(), "0");
                }
            });
        } else if (getItemViewType(position) == type5) {
            if (dataList == null) return;
            holder.tv_title_hyzq.setText(dataList.getData().getCommends().get(position - 2).getNotename());
            GridLayoutManager mLayoutManager1 = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            mLayoutManager1.setOrientation(GridLayoutManager.VERTICAL);
            holder.gridView_hyqx.setLayoutManager(mLayoutManager1);
            HuiYuanListAdapter adapter1 = new HuiYuanListAdapter(mContext);
            holder.gridView_hyqx.setAdapter(adapter1);
            holder.gridView_hyqx.setFocusable(false);
            //如果是RecyclerView的Item,则按照原来的子项去绑定数据
            adapter1.setData(dataList.getData().getCommends().get(position - 2).getCollectsarray());
            adapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    ReadDetailsActivity.jumpTo(mContext, dataList.getData().getCommends().get(position - 2).getCollectsarray().get(pos).getBookid(), "0");
                }
            });
        } else if (getItemViewType(position) == type3) {
            // type3 binds no title; it only fills the grid.
            if (dataList == null) return;
            GridLayoutManager mLayoutManager1 = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            mLayoutManager1.setOrientation(GridLayoutManager.VERTICAL);
            holder.recyclerView1.setLayoutManager(mLayoutManager1);
            JingpinListAdapter adapter1 = new JingpinListAdapter(mContext);
            holder.recyclerView1.setAdapter(adapter1);
            holder.recyclerView1.setFocusable(false);
            //如果是RecyclerView的Item,则按照原来的子项去绑定数据
            adapter1.setData(dataList.getData().getCommends().get(position - 2).getCollectsarray());
            adapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    ReadDetailsActivity.jumpTo(mContext, dataList.getData().getCommends().get(position - 2).getCollectsarray().get(pos).getBookid(), "0");
                }
            });
        } else if (getItemViewType(position) == type4) {
            if (dataList == null) return;
            holder.tv_title.setText(dataList.getData().getCommends().get(position - 2).getNotename());
            // Sections whose title equals this literal hide both "more" controls. Any other title
            // shows them again, which matters when holders are recycled.
            if (dataList.getData().getCommends().get(position - 2).getNotename().equals("猜你喜欢")) {
                holder.tv_more.setVisibility(View.GONE);
                holder.img_more.setVisibility(View.GONE);
            } else {
                holder.tv_more.setVisibility(View.VISIBLE);
                holder.img_more.setVisibility(View.VISIBLE);
            }
            holder.tv_more.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MaximumCollectionActivity.class);
                    intent.putExtra("type", dataList.getData().getCommends().get(position - 2).getNotename());

                    mContext.startActivity(intent);
                }
            });

            holder.img_more.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MaximumCollectionActivity.class);
                    intent.putExtra("type", dataList.getData().getCommends().get(position - 2).getNotename());

                    mContext.startActivity(intent);
                }
            });
            GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            holder.recyclerView.setLayoutManager(mLayoutManager);
            JingpinListAdapter adapter = new JingpinListAdapter(mContext);
            holder.recyclerView.setAdapter(adapter);
            holder.recyclerView.setFocusable(false);
            //如果是RecyclerView的Item,则按照原来的子项去绑定数据
            adapter.setData(dataList.getData().getCommends().get(position - 2).getCollectsarray());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    ReadDetailsActivity.jumpTo(mContext, dataList.getData().getCommends().get(position - 2).getCollectsarray().get(pos).getBookid(), "0");
                }
            });
        }
    }

    /**
     * Two header rows and one footer row wrap the sections. A null feed or an empty section list
     * gives just the two header rows and no footer, and a non-null feed must have non-null
     * getData().
     */
    @Override
    public int getItemCount() {
        if (dataList != null && dataList.getData().getCommends().size() != 0) {
            return dataList.getData().getCommends().size() + 3;
        }
        return 2;
    }

    /**
     * Replaces the whole feed and rebinds every row; passing null returns to the header-only
     * count.
     */
    public void setData(HomeBean newsDataBeanList) {
        this.dataList = newsDataBeanList;
        notifyDataSetChanged();
    }

    /**
     * One holder type serves every row type. The constructor looks up every id that any section
     * layout may use, and findViewById leaves a field null when its id is absent from the row's
     * view, so each bind branch touches only the fields of its own layout.
     */
    public class ViewHolderMore extends RecyclerView.ViewHolder {
        TextView tv_title_hyzq;

        RecyclerView recyclerView;
        RecyclerView recyclerView_shu, recyclerView_rb;
        RecyclerView gridView_hyqx;

        TextView tv_title;
        TextView tv_title_rb, tv_more_rb;

        TextView tv_title2;
        TextView tv_mostmore;
        TextView tv_more;
        ImageView img_more_rb;

        RecyclerView recyclerViewhy1;

        RecyclerView recyclerView1;
        TextView tv_title1;
        ImageView home_jp_img, img_isVip;
        TextView tv_name, tv_author, tv_context, tv_type, tv_bfl;

        ImageView img_more, img_more2;
        LinearLayout lin_rebo;

        public ViewHolderMore(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_title_rb = itemView.findViewById(R.id.tv_title_rb);
            tv_title2 = itemView.findViewById(R.id.tv_title2);
            img_more = itemView.findViewById(R.id.img_more);
            img_more2 = itemView.findViewById(R.id.img_more2);
            tv_mostmore = itemView.findViewById(R.id.tv_mostmore);
            tv_more = itemView.findViewById(R.id.tv_more);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView_rb = itemView.findViewById(R.id.recyclerView_rb);
            recyclerView_shu = itemView.findViewById(R.id.recyclerView_shu);
            img_more_rb = itemView.findViewById(R.id.img_more_rb);
            tv_more_rb = itemView.findViewById(R.id.tv_more_rb);
            home_jp_img = itemView.findViewById(R.id.home_jp_img);
            img_isVip = itemView.findViewById(R.id.img_isVip);
            tv_bfl = itemView.findViewById(R.id.tv_bfl);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_context = itemView.findViewById(R.id.tv_context);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_title1 = itemView.findViewById(R.id.tv_title1);
            recyclerView1 = itemView.findViewById(R.id.recyclerView1);
            recyclerViewhy1 = itemView.findViewById(R.id.recyclerViewhy1);
            lin_rebo = itemView.findViewById(R.id.lin_rebo);
            tv_title_hyzq = itemView.findViewById(R.id.tv_title_hyzq);
            gridView_hyqx = itemView.findViewById(R.id.gridView_hyqx);


        }
    }
}
