/*
 * Shows recommended book entries in a RecyclerView, with one classification_item row per entry.
 * setPages swaps in a new list and redraws all rows, and getItemCount reports that list's size.
 * onBindViewHolder fills each row with the cover image loaded through Glide, the name, announcer
 * and profile texts, a play count shortened to units of 万 above 10000, and a VIP badge for fee
 * type "3". A row click goes to the listener set through setOnItemClickListener, along with the
 * row's position, and does nothing while no listener is set.
 */
package com.gw.listen.free.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.bean.HomeSearchBean;
import com.gw.listen.free.utils.StringUtils;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

public class ClassificationTjAdapter extends RecyclerView.Adapter<ClassificationTjAdapter.HomeActivityViewHolder>{
    private Context context;
    /**
     * Kept by reference rather than copied. Null or empty shows no rows.
     */
    private List<HomeSearchBean.RecommendDataBean.BookarrayBean> pages;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    /**
     * notifyDataSetChanged rebinds every visible row, which also renews the position captured by
     * each row's click handler.
     */
    public void setPages(List<HomeSearchBean.RecommendDataBean.BookarrayBean> data) {
        this.pages = data;
        notifyDataSetChanged();
    }
    public ClassificationTjAdapter(Context context) {
        this.context = context;
        // Built once from the same context and reused for every row this adapter inflates.
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //实例化布局
        View root = layoutInflater.inflate(R.layout.classification_item, viewGroup, false);
        return new HomeActivityViewHolder(root);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, int position) {
     if (pages != null && pages.size() > 0){
                      HomeSearchBean.RecommendDataBean.BookarrayBean bottomBean = pages.get(position);
                      String picurl = bottomBean.getBookpic();
                      Glide.with(context).load(picurl).into(holder.home_jp_img);
                      holder.tv_name.setText(bottomBean.getBookname());
                      holder.tv_author.setText(bottomBean.getAnnouncer());
                      holder.tv_context.setText(bottomBean.getProfile());
                      // playcount must be a decimal integer string when present. Null or empty
                      // counts as 0. Non-numeric text throws NumberFormatException here.
                      String playCountText = bottomBean.getPlaycount();
                      int playCount = (playCountText == null || playCountText.isEmpty()) ? 0 : Integer.parseInt(playCountText);
                      // Example: 12345 is over 10000, so 1.2345 goes to StringUtils.formatNumber
                      // with 1 as the second argument, and 万 is appended to the result. Exactly
                      // 10000 takes the else branch and shows "10000".
                      if (playCount>10000){
                          float inTenThousands = (float)playCount/10000;
                          String playNum = StringUtils.formatNumber(inTenThousands, 1);
                          holder.tv_bfl.setText(playNum+"万");
                      }else {
                          holder.tv_bfl.setText(""+playCount);
                      }
                      // getBookfeetype must not be null, because equals is called on it. Only the
                      // exact text "3" shows the badge. Any other value sets GONE, so the recycled
                      // row gives the badge no space.
                      if (bottomBean.getBookfeetype().equals("3")){
                          holder.img_isVip.setVisibility(View.VISIBLE);
                      }else {
                          holder.img_isVip.setVisibility(View.GONE);
                      }
                  }
              // Each bind replaces the row's previous handler. The handler captures this bind's
              // position, which stays correct as long as the list is changed through setPages,
              // since that call rebinds every row.
              holder.itemView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // The listener field is read at click time, so setting it after binding
                      // still takes effect without a redraw.
                      if (listener != null) {
                          listener.onItemClick(v,position);
                      }
                  }
              });
    }

    /**
     * 可以在这里处理需要显示的item的数量
     * @return item的数量
     */
    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows, so onBindViewHolder is never asked for a position
        // when there is no data.
        if (pages!=null && pages.size()>0){
                      return  pages.size();
                  }else{
                      return  0;
                  }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * 缓存View
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

            /**
             * Each view is looked up once per inflated row and reused on every rebind. These ids
             * must exist in classification_item, or the lookup returns null and setting text on it
             * throws.
             */
            ImageView home_jp_img;
            TextView tv_name;
            TextView tv_author;
            TextView tv_context;
            TextView tv_bfl;
            ImageView img_isVip;
            TextView tv_type;
        public HomeActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            home_jp_img = itemView.findViewById(R.id.home_jp_img);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_context = itemView.findViewById(R.id.tv_context);
            tv_bfl = itemView.findViewById(R.id.tv_bfl);
            img_isVip = itemView.findViewById(R.id.img_isVip);
        }
    }
}
