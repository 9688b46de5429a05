/*
 * Lists the entries of a classification result in a RecyclerView, using the same
 * classification_item row layout as the recommendation list. setPages replaces the list and
 * redraws everything, and getItemCount follows its size. Each bind loads the cover with Glide,
 * sets name, announcer and profile, turns the play count string into a number (shown in units of 万
 * above 10000), and shows a VIP badge only for fee type "3". Row clicks report the view and
 * position to the OnItemClickListener set through setOnItemClickListener, if there is one.
 */
package com.gw.listen.free.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.bean.ClassifyListBean;
import com.gw.listen.free.utils.StringUtils;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.List;

public class ClassifiyListAdapter extends RecyclerView.Adapter<ClassifiyListAdapter.HomeActivityViewHolder> {
    private Context context;
    /**
     * Held by reference. A null list counts as empty and shows no rows.
     */
    private List<ClassifyListBean.DataBean.CollectsarrayBean> pages;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    /**
     * Rebinding all rows here keeps each captured click position in step with the new list.
     */
    public void setPages(List<ClassifyListBean.DataBean.CollectsarrayBean> data) {
        this.pages = data;
        notifyDataSetChanged();
    }

    public ClassifiyListAdapter(Context context) {
        this.context = context;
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
     // getItemCount already returns 0 for a null or empty list, so inside this block position
     // always indexes an existing entry.
     if (pages != null && pages.size() > 0){
                      ClassifyListBean.DataBean.CollectsarrayBean bottomBean = pages.get(position);
                      String picurl = bottomBean.getBookpic();
                      Glide.with(context).load(picurl).into(holder.home_jp_img);
                      holder.tv_name.setText(bottomBean.getBookname());
                      holder.tv_author.setText(bottomBean.getAnnouncer());
                      holder.tv_context.setText(bottomBean.getProfile());
                      int playCount = 0;
                      // TextUtils.isEmpty treats null and "" alike, both meaning 0 plays. Any
                      // other text must be a decimal integer within int range, or Integer.parseInt
                      // throws NumberFormatException and the bind fails.
                      if(TextUtils.isEmpty(bottomBean.getPlaycount())){
                          playCount = 0;
                      }else{
                          playCount = Integer.parseInt(bottomBean.getPlaycount());

                      }
                      // Example: 250000 becomes 25.0, which is formatted with 1 as the second
                      // argument and followed by 万. A count of 9999 is shown as the plain text
                      // "9999".
                      if (playCount>10000){
                          float inTenThousands = (float)playCount/10000;
                          String playNum = StringUtils.formatNumber(inTenThousands, 1);
                          holder.tv_bfl.setText(playNum+"万");
                      }else {
                          holder.tv_bfl.setText(""+playCount);
                      }
                      // The fee type must be non-null. Only "3" makes the badge VISIBLE, and every
                      // other value sets GONE, so a recycled row never keeps a stale badge.
                      if (bottomBean.getBookfeetype().equals("3")){
                          holder.img_isVip.setVisibility(View.VISIBLE);
                      }else {
                          holder.img_isVip.setVisibility(View.GONE);
                      }
                  }
              // The listener is looked up when the click happens, not at bind time. The position
              // is the one given to this bind.
              holder.itemView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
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
        // A null or empty list gives 0 rows.
        if (pages!=null && pages.size()!=0){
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
             * Filled once per inflated row and reused across rebinds. The ids must be present in
             * classification_item, or the lookups return null.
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
