/*
 * Feeds a ViewPager with banner pages, one image per LiveBannerBean.DataBean.InfoBean, loaded
 * through Glide. instantiateItem inflates a page, attaches it to the container and returns the
 * page view itself as its key. isViewFromObject matches that key by identity, and destroyItem
 * detaches the same view. setPages replaces the list and notifies the pager, while getLoacalBitmap
 * is a standalone helper that decodes an image file from a path.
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
import com.gw.listen.free.bean.LiveBannerBean;
import com.gw.listen.free.utils.clicklistener.OnItemClickListener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class LiveAdvAdapter extends PagerAdapter {

    private Context context;
    private List<LiveBannerBean.DataBean.InfoBean> pages;
    private final LayoutInflater layoutInflater;
    private OnItemClickListener listener;

    public void setPages(List<LiveBannerBean.DataBean.InfoBean> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    public LiveAdvAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = layoutInflater.inflate(R.layout.item_home_adv, container, false);
        // The pager adapter has to attach the page to the container itself, because the pager does
        // not add the returned object.
        container.addView(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        if (pages != null && pages.size() > 0) {
            Glide.with(context).load(pages.get(position).getBackground_pic()).into(imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLoacalBitmap(String url) {
        // The argument is opened as a file path, and try-with-resources closes the stream whether
        // decoding succeeds or throws. BitmapFactory returns null when the data is not a decodable
        // image, so callers get null in that case as well as for a missing or unreadable file.
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getCount() {
        // Reports zero pages for a null or empty list, so instantiateItem is never asked for a
        // page that pages cannot supply.
        return pages == null || pages.size() <= 0 ? 0 : pages.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the View that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
