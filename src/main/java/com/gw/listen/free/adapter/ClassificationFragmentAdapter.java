/*
 * Lists books returned by a search, each as a classification_item with cover, name, announcer,
 * profile, play count and VIP badge. setPages copies the books into the adapter's own list.
 * setTextColer stores a query, and the first case-insensitive match of it in the book name and in
 * the announcer is drawn in #FF663C. Both setters redraw every row, and row taps are passed to the
 * OnItemClickListener with the bound position.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.bean.HomeSearchBean;
import com.gw.listen.free.utils.StringUtils;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ClassificationFragmentAdapter extends RecyclerView.Adapter<ClassificationFragmentAdapter.HomeActivityViewHolder> {
    private Context context;

    private final LayoutInflater layoutInflater;

    private OnItemClickListener listener;
    /**
     * Never null: it is created here and only cleared and refilled, so getItemCount and binding
     * work before setPages is called.
     */
    private List<HomeSearchBean.DataBean.BookarrayBean> pages = new ArrayList<>();
    private String bookname;

    public ClassificationFragmentAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Clearing and then copying means later changes to the caller's list do not reach the adapter.
     * A null argument makes addAll throw.
     */
    public void setPages(List<HomeSearchBean.DataBean.BookarrayBean> pages) {
        this.pages.clear();
        this.pages.addAll(pages);
        notifyDataSetChanged();
    }

    public void setTextColer(String bookname) {
        this.bookname = bookname;
        notifyDataSetChanged();
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeActivityViewHolder(layoutInflater.inflate(R.layout.classification_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
        if (pages != null && pages.size() > 0) {

            HomeSearchBean.DataBean.BookarrayBean bookarrayBean = pages.get(position);
            Glide.with(context).load(bookarrayBean.getBookpic()).into(holder.home_jp_img);

            String bookName = bookarrayBean.getBookname();
            // Matching is skipped, and the plain name shown, when no query is set or the query is
            // longer than the name.
            if (!TextUtils.isEmpty(bookname) && (bookName.length() >= bookname.length())) {
                int i = bookName.toLowerCase().indexOf(bookname.toLowerCase());//indexOf方法忽略大小写
                if (i == -1) {
                    holder.tv_name.setText(bookName);
                } else {
                    // Example: query "ab" and name "XaBy" give i = 1 and length = 3, so first is
                    // "X", second "aB" and third "y". Only "aB" is colored, and the name keeps its
                    // original casing.
                    int length = i + bookname.length();

                    String first = bookName.substring(0, i);
                    String second = bookName.substring(i, length);
                    String third = bookName.substring(length, bookName.length());

                    // Each part is HTML-encoded before the font tag is added, so characters such
                    // as < or & in a name display literally instead of being parsed as markup.
                    Spanned result = Html.fromHtml(TextUtils.htmlEncode(first) + "<font color='#FF663C'>" + TextUtils.htmlEncode(second) + "</font>" + TextUtils.htmlEncode(third));
                    holder.tv_name.setText(result);
                }
            } else {
                holder.tv_name.setText(bookName);
            }


            String announcer = bookarrayBean.getAnnouncer();


            // Same highlighting as for the name, applied to the announcer with the same query. The
            // two matches are found independently, so either, both or neither may be colored.
            if (!TextUtils.isEmpty(bookname) && (announcer.length() >= bookname.length())) {
                int i = announcer.toLowerCase().indexOf(bookname.toLowerCase());
                if (i == -1) {
                    holder.tv_author.setText(announcer);
                } else {
                    int length = i + bookname.length();

                    String first = announcer.substring(0, i);
                    String second = announcer.substring(i, length);
                    String third = announcer.substring(length, announcer.length());

                    Spanned result = Html.fromHtml(TextUtils.htmlEncode(first) + "<font color='#FF663C'>" + TextUtils.htmlEncode(second) + "</font>" + TextUtils.htmlEncode(third));
                    holder.tv_author.setText(result);
                }
            } else {
                holder.tv_author.setText(announcer);
            }


            holder.tv_context.setText(bookarrayBean.getProfile());

            int playcount;
            // A null or empty count shows 0; any other value is parsed as a decimal int.
            if (TextUtils.isEmpty(bookarrayBean.getPlaycount())) {
                playcount = 0;
            } else {
                playcount = Integer.parseInt(bookarrayBean.getPlaycount());
            }
            // Above 10000 the count is passed to formatNumber in units of ten thousand and gets
            // the suffix 万. For example, 123456 passes 12.3456f.
            if (playcount > 10000) {
                String s = StringUtils.formatNumber(playcount / 10000f, 1);
                holder.tv_bfl.setText(s + "万");
            } else {
                holder.tv_bfl.setText("" + playcount);

            }

            // getBookfeetype is compared with equals, so it must be non-null. Only "3" shows the
            // badge, and the else branch hides it on recycled rows.
            if (bookarrayBean.getBookfeetype().equals("3")) {
                holder.img_isVip.setVisibility(View.VISIBLE);
            } else {
                holder.img_isVip.setVisibility(View.GONE);
            }
        }
        // Attached outside the data check, so every bound row is clickable. The position is the
        // one captured at this bind, and every setter here rebinds all rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pages != null && pages.size() > 0 ? pages.size() : 0;
    }

    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        ImageView home_jp_img;
        TextView tv_type;
        ImageView img_isVip;
        TextView tv_name;
        TextView tv_bfl;
        TextView tv_author;
        TextView tv_context;

        public HomeActivityViewHolder(View itemView) {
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
