/*
 * The banner list set by setPages drives the pager. instantiateItem builds one page view per
 * position and adds it to the container itself, and destroyItem removes that same view, since the
 * page object is the view. getLoacalBitmap is a separate static helper that decodes a picture file
 * from a path.
 */
package com.gw.listen.free.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.gw.listen.free.R;
import com.gw.listen.free.activity.ReadDetailsActivity;
import com.gw.listen.free.bean.HomeBean;
import com.gw.listen.free.utils.date.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/**
 * The home screen's banner pages. A banner shows the picture the start screen saved under its book
 * id (FileUtils.getPhotoCacheDir) or, until then, its image URL; a tap opens the book.
 */
public class HomeAdvAdapter extends PagerAdapter {

    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Null until setPages; getCount then gives zero pages.
     */
    private List<HomeBean.DataBean.BannersBean.BannerarrayBean> pages;

    public HomeAdvAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setPages(List<HomeBean.DataBean.BannersBean.BannerarrayBean> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated unattached and then added by hand, because instantiateItem must add
        // the page to the container itself.
        View view = layoutInflater.inflate(R.layout.item_home_adv, container, false);
        container.addView(view);
        ImageView imageView = view.findViewById(R.id.imageView);
        final HomeBean.DataBean.BannersBean.BannerarrayBean banner = pages.get(position);
        // The saved file is named by the book id alone; book id 12 looks for the file "12" in the
        // photo cache folder.
        File saved = new File(FileUtils.getPhotoCacheDir(), String.valueOf(banner.getBookid()));
        // Glide takes either the File or the URL string, so a saved picture shows even when
        // offline.
        Glide.with(context).load(saved.isFile() ? saved : banner.getImageurl()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadDetailsActivity.jumpTo(context, banner.getBookid(), "0");
            }
        });
        return view;
    }

    /**
     * 加载本地图片: the picture in the file at the path, or null when there is none or it does not
     * decode.
     */
    public static Bitmap getLoacalBitmap(String url) {
        // The stream is closed on every path; a missing file throws FileNotFoundException, an
        // IOException, so it gives null.
        try (FileInputStream in = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the page view itself, so identity decides.
        return view == object;
    }
}
