package com.gw.listen.free.utils;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gw.listen.free.R;

public class TransformUtil {

    /**
     * 书籍圆角默认配置
     */
    public static RequestOptions getBookRoundOptions() {
        // The radius 10 is used directly as pixels; the default cover shows while loading, for a
        // null model and on error.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10))
                .placeholder(R.mipmap.book_cover_default)
                .fallback(R.mipmap.book_cover_default)
                .error(R.mipmap.book_cover_default);
        return requestOptions;
    }

    /**
     * 书架banner图片圆角配置
     */
    public static RequestOptions getShelfBannarOptions() {
        // The fixed 8 is converted by DensityUtil.dip2px before being used as the radius.
        int corner = DensityUtil.dip2px(8);
        return RequestOptions.bitmapTransform(new RoundedCorners(corner));
    }

    public static RequestOptions getImageOptions(int corner) {
        // The caller's corner value goes through the same conversion as the banner radius before
        // cropping.
        int cornerDp = DensityUtil.dip2px(corner);
        return RequestOptions.bitmapTransform(new RoundedCorners(cornerDp));
    }

}
