/*
 * Shows a book's comments in a RecyclerView, one commentadapter_item row each. Each row shows the
 * avatar, the user name or a masked user id, the date, the comment text, the like count and the
 * like icon. Tapping the like icon hands the position, the current like state and the comment id
 * to the PinglunClickListener. setnotifyposition then changes that comment's state and count in
 * the held list and redraws, so the row reflects the new state. setPages replaces the list, and
 * getItemCount follows its size.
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
import com.gw.listen.free.bean.DetailCommentBean;
import com.gw.listen.free.utils.clicklistener.PinglunClickListener;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.HomeActivityViewHolder>{
    private Context context;
    /**
     * Held by reference. setnotifyposition writes into these beans directly, so the caller's list
     * sees the changed state and count.
     */
    private List<DetailCommentBean.DataBean.BookdetailsBean.CommentBean.CommentArrBean> pages;
    private final LayoutInflater layoutInflater;
    private PinglunClickListener listener;
    public void setPages(List<DetailCommentBean.DataBean.BookdetailsBean.CommentBean.CommentArrBean> data) {
        this.pages = data;
        notifyDataSetChanged();
    }
    /**
     * Sets the like state of the comment at pospostion and redraws all rows. pospostion must be
     * inside the list, and supportcount must parse as an integer. State "0" (like taken back)
     * counts one less, never below "0"; any other state counts one more.
     */
    public void setnotifyposition(int position,String state){
        // The state is written first, and the count then stays as text in the bean, so the next
        // bind shows it. Example: "5" with state "0" becomes "4", "0" with state "0" stays "0",
        // and "5" with "1" becomes "6". The state must be non-null.
        pages.get(position).setIscurrentuseridsupport(state);
        String supportcount = pages.get(position).getSupportcount();
        if (state.equals("0")){
            if (Integer.valueOf(supportcount) - 1 < 0){
                pages.get(position).setSupportcount("0");
            }else{
                pages.get(position).setSupportcount(String.valueOf(Integer.valueOf(supportcount) - 1));
            }
        }else{
            pages.get(position).setSupportcount(String.valueOf(Integer.valueOf(supportcount) + 1));
        }
        notifyDataSetChanged();
    }
    public CommentAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public HomeActivityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //实例化布局
        View root = layoutInflater.inflate(R.layout.commentadapter_item, viewGroup, false);
        return new HomeActivityViewHolder(root);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HomeActivityViewHolder holder, int position) {
     // With no list, nothing is bound and the row's views stay as they were.
     if (pages == null){
         return;
     }
     ImageView avatarView = holder.home_jp_img;
     final DetailCommentBean.DataBean.BookdetailsBean.CommentBean.CommentArrBean commentArrBean = pages.get(position);
     String userimg = commentArrBean.getUserimg();
     Glide.with(context).load(userimg).into(avatarView);
     // Null and empty names both fall back to the user id, which must then be non-null.
     if (TextUtils.isEmpty(commentArrBean.getUsername())){
         String userid = commentArrBean.getUserid();
         // 无用户名时显示打码后的用户id
         if (userid.length()>8){
             // Keeps the first three characters, drops indices 3 to 7 and keeps the rest. For
             // example, "abcdefghij" becomes "abc****ij". An id of eight characters or fewer is
             // shown unchanged.
             String s = userid.substring(0, 3) + "****" + userid.substring(8, userid.length());
             holder.tv_name.setText(s);
         }else{
             holder.tv_name.setText(userid);
         }
     }else{
         holder.tv_name.setText(commentArrBean.getUsername());
     }
     // getTimer must have at least ten characters, or substring throws. A value starting
     // "yyyy-MM-dd" is shown as "yyyy.MM.dd".
     String timer = commentArrBean.getTimer().substring(0, 10);
     String date = timer.replace("-", ".");
     holder.tv_author.setText(date);
     holder.tv_context.setText(commentArrBean.getUsercomment());
        // The like state is worked out when the click happens, from the bean itself. After
        // setnotifyposition changes the bean, the next click reports the new state, even before a
        // rebind.
        holder.img_dz2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    boolean islike = !TextUtils.isEmpty(commentArrBean.getIscurrentuseridsupport()) && !commentArrBean.getIscurrentuseridsupport().equals("0");
                    listener.onPinglunClick(view,position,islike,commentArrBean.getCommentid());
                }
            }
        });

        // The divider view is hidden only on the last row. Both branches set visibility, so
        // recycled rows never keep the wrong setting.
        if (position == pages.size() - 1){
            holder.view.setVisibility(View.GONE);
        }else{
            holder.view.setVisibility(View.VISIBLE);
        }
        // A count that is empty or "0" shows blank text instead of "0".
        if(!TextUtils.isEmpty(commentArrBean.getSupportcount()) && !commentArrBean.getSupportcount().equals("0")){
            holder.tv_bfl.setText(""+commentArrBean.getSupportcount());
        }else{
            holder.tv_bfl.setText("");
        }
        // This is the same test used for islike: any non-empty state other than "0" means liked.
        // The icon and count color then follow that state.
        if(!TextUtils.isEmpty(commentArrBean.getIscurrentuseridsupport()) && !commentArrBean.getIscurrentuseridsupport().equals("0")){
            holder.img_dz.setBackground(context.getResources().getDrawable(R.mipmap.img_ydz));
            holder.tv_bfl.setTextColor(context.getResources().getColor(R.color.color_FF663C));
        }else{
            holder.img_dz.setBackground(context.getResources().getDrawable(R.mipmap.img_wdz));
            holder.tv_bfl.setTextColor(context.getResources().getColor(R.color.color_999));
        }
    }


    @Override
    public int getItemCount() {
        if (pages!=null && pages.size()!=0){
                    return  pages.size();
                }else{
                    return  0;
                }
    }
    /**
     * Only taps on the like icon reach this listener. Rows themselves get no click handler in this
     * adapter.
     */
    public void setOnItemClickListener(PinglunClickListener listener) {
        this.listener = listener;
    }
    /**
     * 缓存View
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        ImageView home_jp_img;
        TextView tv_name;
        TextView tv_author;
        TextView tv_context;
        TextView tv_bfl;
        View view;
        TextView tv_type;
        ImageView img_dz;
        ImageView img_dz2;
        public HomeActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            home_jp_img = itemView.findViewById(R.id.home_jp_img);
            img_dz = itemView.findViewById(R.id.img_dz);
            img_dz2 = itemView.findViewById(R.id.img_dz2);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_context = itemView.findViewById(R.id.tv_context);
            // tv_bfl is bound to the tv_zan id, so the like count is written there.
            tv_bfl = itemView.findViewById(R.id.tv_zan);
            view = itemView.findViewById(R.id.view);
        }
    }
}
