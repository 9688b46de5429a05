/*
 * Feeds a RecyclerView of search results. setPages supplies the books and setTextColer supplies
 * the search keyword, and each call rebinds every row. onBindViewHolder fills a row from one
 * NoverInfoPlayBean and draws the keyword's first case-insensitive match in the book name in an
 * accent color. Row taps go to the OnItemClickListener with the position captured at bind time. A
 * null or empty list shows no rows.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.NoverInfoPlayBean;
import com.gw.listen.free.utils.AppUtils;
import com.gw.listen.free.utils.GlideUtil;
import com.gw.listen.free.utils.OnItemClickListener;
import com.gw.listen.free.view.CircleImageView;

import java.util.List;

public class SearchHaveListAdapter extends RecyclerView.Adapter<SearchHaveListAdapter.HomeActivityViewHolder> {
    private List<NoverInfoPlayBean> pages;
    private Context context;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;
    /**
     * Search keyword to highlight; while it is null or empty, names are shown plain.
     */
    private String bookname;

    public void setPages(List<NoverInfoPlayBean> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    public List<NoverInfoPlayBean> getPages() {
        return pages;
    }

    public SearchHaveListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public HomeActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.havesearch_item_layout, parent, false);
        return new HomeActivityViewHolder(view);
    }

    /**
     * Stores the keyword and rebinds every row, so the names already on screen pick up the new
     * highlight.
     */
    public void setTextColer(String name) {
        this.bookname = name;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(HomeActivityViewHolder holder, final int position) {
        if (pages != null && pages.size() > 0) {
            NoverInfoPlayBean bean = pages.get(position);
            GlideUtil.INSTANCE.setImageMedium(holder.home_jp_img, bean.getNovel_cover());
            holder.tv_byName.setText(bean.getNovel_intro());
            // Adds the two play counters together before formatting the total for display.
            String playnum = AppUtils.INSTANCE.formatNumber(bean.getPlay_num() + bean.getPlay_num1());
            holder.playerNum.setText(playnum);
            // Shows the announcer's string form with every square bracket removed, so a form like
            // "[A, B]" reads "A, B".
            holder.playerAuthor.setText(bean.getAnnouncer_name().toString().replace("[", "").replace("]", ""));
            String book_name = bean.getNovel_name();

            // Highlight the searched keyword inside the book name
            try {
                // A keyword longer than the name cannot match, so that case and empty inputs fall
                // through to the plain-text branch below.
                if (!TextUtils.isEmpty(book_name) && !TextUtils.isEmpty(bookname) && book_name.length() >= bookname.length()) {
                    String nameLower = book_name.toLowerCase();
                    // Both the name and the keyword are lowercased, so the match ignores case.
                    int sindex = nameLower.indexOf(bookname.toLowerCase());
                    if (sindex == -1) {
                        holder.tv_workName.setText(book_name);
                    } else {
                        // Slices the original name, not the lowercased copy, so the highlighted
                        // part keeps its own casing. For example, with the name "Hello World" and
                        // the keyword "wor", sindex is 6, giving "Hello ", "Wor" and "ld".
                        int endIndex = bookname.length();
                        String first = book_name.substring(0, sindex);
                        String red = book_name.substring(sindex, sindex + endIndex);
                        String last = book_name.substring(sindex + endIndex, book_name.length());
                        // Each piece is HTML-escaped before the font tag is wrapped around the
                        // match, so characters such as < or & in a name show as text and are not
                        // read as markup.
                        Spanned spanned = Html.fromHtml(TextUtils.htmlEncode(first) + "<font color='#DE4C11'>"
                                + TextUtils.htmlEncode(red) + "</font>" + TextUtils.htmlEncode(last));
                        holder.tv_workName.setText(spanned);
                    }
                }else {
                    holder.tv_workName.setText(book_name);
                }
            }catch (Exception e){
                // Any failure while slicing or parsing falls back to the plain name, so the row
                // still shows the book name.
                holder.tv_workName.setText(book_name);
            }
        }
        // The listener field is read at click time, so a listener set after binding still receives
        // taps; the reported position is the one captured when this row was bound.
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
        // While pages is null or empty, there are no rows.
        if (pages != null && pages.size() > 0) {
            return pages.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding does not search the
     * layout again.
     */
    public class HomeActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tv_workName;
        TextView tv_byName;
        CircleImageView home_jp_img;
        TextView playerNum;
        TextView playerAuthor;
        private View itemView;

        public HomeActivityViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_workName = itemView.findViewById(R.id.tv_name);
            tv_byName = itemView.findViewById(R.id.tv_zuozhe);
            home_jp_img = itemView.findViewById(R.id.img_head);
            playerAuthor = itemView.findViewById(R.id.playerAuthor);
            playerNum = itemView.findViewById(R.id.playerNum);

        }
    }

}
