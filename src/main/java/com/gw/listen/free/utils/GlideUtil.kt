/*
 * Loads images into ImageViews through Glide. Most requests start from the application context, so
 * they follow the app's lifecycle rather than a screen's. Three factories build RequestOptions
 * with 6dp rounded corners and a book, head or banner drawable for loading, null and error states.
 * The set methods apply these options before their own timeout, cache and crop settings. The frame
 * loader records each outcome in the view's tag, and the bitmap loader hands the decoded image to
 * PaletteHelper, or retries as a plain load if the bitmap is recycled.
 */
package com.gw.listen.free.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.gw.listen.free.AppApplication
import com.gw.listen.free.R
import net.lucode.hackware.magicindicator.buildins.UIUtil

object GlideUtil {

    /**
     * The corner radius is 6dp converted to pixels by UIUtil.dip2px; the book drawable covers
     * loading, a null url and a failed load.
     */
    fun getMediumBookRoundOptions(): RequestOptions {
        val requestOptions: RequestOptions = RequestOptions()
            .transform(RoundedCorners(UIUtil.dip2px(AppApplication.instance, 6.0))).placeholder(R.drawable.ic_defalut_book)
            .fallback(R.drawable.ic_defalut_book).error(R.drawable.ic_defalut_book)
        return requestOptions
    }


    /**
     * Same rounded options, but with the profile head drawable in all three states.
     */
    fun getHeadmediumBookRoundOptions(): RequestOptions {
        val requestOptions: RequestOptions = RequestOptions()
            .transform(RoundedCorners(UIUtil.dip2px(AppApplication.instance, 6.0))).placeholder(R.drawable.img_mine_head)
            .fallback(R.drawable.img_mine_head).error(R.drawable.img_mine_head)
        return requestOptions
        }

        /**
         * DiskCacheStrategy.ALL keeps both the fetched and the transformed image on disk, while
         * skipMemoryCache makes each call decode again from disk or network.
         */
        fun setHeadMedium(imageView: ImageView, url: String?) {
            Glide.with(AppApplication.instance).load(url).timeout(4000)
                .apply(getHeadmediumBookRoundOptions())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .centerCrop()
                .into(imageView)
        }


        /**
         * Same chain as setHeadMedium with book defaults; a fetch that times out after 4000 ms
         * shows the book drawable.
         */
        fun setImageMedium(imageView: ImageView, url: String?) {
            Glide.with(AppApplication.instance).load(url).timeout(4000)
                .apply(getMediumBookRoundOptions())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .centerCrop()
                .into(imageView)
        }

        /**
         * Takes frame(0), the frame at time zero of a video url, preferably decoded as RGB_565 at
         * two bytes per pixel, with memory caching allowed and automatic disk caching.
         */
        fun setImageMediumFrame(imageView: ImageView, url: String?) {
            val requestOptions = RequestOptions().frame(0)
            requestOptions.format(DecodeFormat.PREFER_RGB_565)
            requestOptions.skipMemoryCache(false)
            requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            requestOptions.centerCrop()
            Glide.with(AppApplication.instance)
                .load(url)
                .timeout(6000)
                .apply(requestOptions)
                .override(imageView.width, imageView.height)
                .centerCrop()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The tag becomes url plus "false", e.g. "a.mp4false", or "nullfalse" for
                        // a null url; returning false lets Glide carry on with its normal failure
                        // handling.
                        imageView.tag = url + "false"
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On success the tag is url plus "true", e.g. "a.mp4true"; returning false
                        // lets Glide set the drawable itself.
                        imageView.tag = url + "true"
                        return false
                    }

                })
                .into(imageView)
        }

        /**
         * Same request as setImageMediumFrame, but both listener callbacks just return false and
         * leave the tag untouched.
         */
        fun setImageMediumFrame2(imageView: ImageView, url: String?, imageview2: ImageView) {
            val requestOptions = RequestOptions().frame(0)
            requestOptions.format(DecodeFormat.PREFER_RGB_565)
            requestOptions.skipMemoryCache(false)
            requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            requestOptions.centerCrop()
            Glide.with(AppApplication.instance)
                .load(url)
                .timeout(6000)
                .apply(requestOptions)
                .override(imageView.width, imageView.height)
                .centerCrop()
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                })
                .into(imageView)
        }

        /**
         * No default drawable or rounding is applied; the image is decoded for a fixed 360 by 720
         * pixel box and center-cropped to it, whatever the view size.
         */
        fun setImageMediumDefault(imageView: ImageView, url: String?) {
            Glide.with(AppApplication.instance).load(url)
                .timeout(4000)
                .override(360, 720)
                .centerCrop()
                .into(imageView)
        }

        /**
         * Like setImageMedium, but failures and null urls show the banner drawable from
         * getMediumBookRoundOptions1.
         */
        fun setImageMediumBanner(imageView: ImageView, url: String?) {
            Glide.with(AppApplication.instance)
                .load(url)
                .timeout(4000)
                .apply(getMediumBookRoundOptions1())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .centerCrop()
                .into(imageView)


        }

        fun getMediumBookRoundOptions1(): RequestOptions {
            val requestOptions: RequestOptions = RequestOptions()
                .transform(RoundedCorners(UIUtil.dip2px(AppApplication.instance, 6.0))).placeholder(R.drawable.ic_banner_default)
                .fallback(R.drawable.ic_banner_default).error(R.drawable.ic_banner_default)
            return requestOptions
        }

        /**
         * Circle-cropped avatar with the head drawable for loading and errors; timeout and caching
         * stay at Glide's defaults.
         */
        fun setImage(imageView: ImageView, url: String?) {
            val requestOptions = RequestOptions().transform(CircleCrop()).placeholder(R.drawable.img_mine_head)
                .error(R.drawable.img_mine_head)

            Glide.with(AppApplication.instance).load(url)
                .apply(requestOptions)
                .into(imageView)
        }

        /**
         * Blurs at half size and scales back: a 400x300 input is blurred as 200x150 and returned
         * as 400x300, so each radius pixel spans about two original pixels. A width or height
         * below 2 halves to zero, which createScaledBitmap rejects.
         */
        fun blurBitmap1(context: Context, bitmap: Bitmap, radius: Float = 25f): Bitmap {
            // 1. 缩放到1/2再处理，提升性能，模糊后再放大
            val scaled = Bitmap.createScaledBitmap(
                bitmap,
                bitmap.width / 2,
                bitmap.height / 2,
                true
            )

            // 2. RenderScript初始化
            val rs = RenderScript.create(context)
            val input = Allocation.createFromBitmap(rs, scaled)
            val output = Allocation.createTyped(rs, input.type)

            // 3. 创建模糊效果，半径不超过25
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            // Only the upper bound is clamped: 30f becomes 25f, while 0 or less passes through
            // unchanged.
            script.setRadius(radius.coerceAtMost(25f))
            script.setInput(input)
            script.forEach(output)

            // 4. 输出结果Bitmap
            val result = Bitmap.createBitmap(scaled.width, scaled.height, Bitmap.Config.ARGB_8888)
            output.copyTo(result)

            // 5. 再放大回原Bitmap尺寸
            val finalResult = Bitmap.createScaledBitmap(result, bitmap.width, bitmap.height, true)

            // 6. 释放资源
            rs.destroy()
            // Only the intermediates are recycled, after finalResult has been scaled from result;
            // the input bitmap is left to the caller.
            if (scaled != result) scaled.recycle()
            result.recycle()

            return finalResult
        }

        /**
         * Loads a Bitmap tied to the background view's context and passes it with that view to
         * PaletteHelper.setPaletteColor; imageView is used only on the recycled-bitmap fallback.
         */
        fun setblurredBitmap(imageView: ImageView, url: String?, context: Context, backgroud: View) {
            Glide.with(backgroud.context)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (resource.isRecycled) {
                            setImageMedium(imageView, url)
                            return
                        }
                        PaletteHelper.setPaletteColor(resource, backgroud)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Runs when Glide clears this target; the background takes whatever
                        // placeholder Glide passes, and this request sets none.
                        backgroud.background = placeholder
                    }
                })
        }

        object UIUtils {
            /**
             * Adds 0.5 before truncating to round: at density 2.0, 6dp gives 12.0 + 0.5 = 12.5, so
             * 12; at density 1.5, 5dp gives 7.5 + 0.5 = 8.
             */
            fun dp2px(context: Context, dpValue: Float): Int {
                return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
            }
        }
    }
