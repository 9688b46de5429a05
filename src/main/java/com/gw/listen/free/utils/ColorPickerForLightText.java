/*
 * Picks a dark background colour from a bitmap's Palette so that white text on it stays readable,
 * and applies it to views. The core path averages the vibrant, muted and dominant swatches, maps a
 * black or near-white average to white, and otherwise scales the average's HSV value down to 40%.
 * The view helpers, the gradient builder and both AsyncTask variants all go through
 * getBackgroundForLightText. The async variants generate the Palette off the main thread and
 * deliver the colour on it, while the other helpers generate it on the calling thread.
 */
package com.gw.listen.free.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.palette.graphics.Palette;

import com.lib.common.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerForLightText {

    /**
     * The result is either Color.WHITE or the averaged swatch colour darkened to 40% of its HSV
     * value.
     */
    public static int getBackgroundForLightText(Palette palette) {
        return getMixedAndDarkenedBackground(palette);
    }

    private static int getMixedAndDarkenedBackground(Palette palette) {
        // 获取所有可用的swatches
        List<Integer> colors = new ArrayList<>();
        // Any of these is null when the Palette found no such swatch; only the non-null ones enter
        // the average.
        Palette.Swatch[] swatches = {
                palette.getVibrantSwatch(),
                palette.getMutedSwatch(),
                palette.getDominantSwatch()
        };

        for (Palette.Swatch swatch : swatches) {
            if (swatch != null) {
                colors.add(swatch.getRgb());
            }
        }

        // Reached when none of the three swatches exists, which also keeps the average below from
        // dividing by zero.
        if (colors.isEmpty()) {
            return Color.WHITE; // 默认返回白色背景
        }

        // 混合颜色（简单平均）
        int averageColor = calculateAverageColor(colors);
        // calculateAverageColor returns exactly Color.WHITE for a black or near-white average, and
        // that white must not be darkened into grey.
        if (averageColor == Color.WHITE) {
            return Color.WHITE;
        }
        // 加深颜色以确保白色文字可读
        return adjustColorBrightness(averageColor, 0.4f);
    }

    /**
     * Each ARGB channel is averaged on its own with integer division, which truncates: 255 and 100
     * give 177.
     */
    private static int calculateAverageColor(List<Integer> colors) {
        int rSum = 0, gSum = 0, bSum = 0,aSum=0;
        for (int color : colors) {
            rSum += Color.red(color);
            gSum += Color.green(color);
            bSum += Color.blue(color);
            aSum += Color.alpha(color);
        }
        int size = colors.size();
        int a = aSum/size;
        int r = rSum / size;
        int g = gSum / size;
        int b = bSum / size;
        LogUtils.INSTANCE.errorInfo(">>>>>>>>>>>>>>>.argb avgRed="+r+",avgGreen="+g+",avgBlue="+b+",avgAlpha="+a+",count="+size);
        // A pure black average maps to white whatever its alpha, so the caller then skips
        // darkening as well.
        if (r == 0 && g == 0 && b == 0) {
            return Color.WHITE;
        }

        // Averages within 5 of full white on every channel count as white, e.g. (252,251,250).
        if (r >= 250 && g >= 250 && b >= 250) {
            return Color.WHITE; // 返回白色背景
        }

        return Color.argb(a, r, g, b);
    }

    /**
     * Only RGB is checked, so a fully transparent black also counts.
     */
    public static boolean isPureBlack(int color) {
        return Color.red(color) == 0 && Color.green(color) == 0 && Color.blue(color) == 0;
    }

    public static int adjustColorBrightness(int color, float factor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scaling only the HSV value keeps hue and saturation, so for a factor below 1 every
        // channel shrinks in proportion; the clamp stops factors above 1 from pushing the value
        // past 1.
        hsv[2] *= factor; // 调整亮度
        hsv[2] = Math.max(0, Math.min(hsv[2], 1.0f)); // 确保在0-1范围内
        return Color.HSVToColor(Color.alpha(color), hsv);
    }


    // 确保颜色适合白色文字
    public static int ensureDarkForLightText(int color) {
        float brightness = getBrightness(color);
        // One pass can leave the colour above the 0.3 limit: a value of 0.9 becomes 0.36.
        if (brightness > 0.3f) {
            // 如果颜色太亮，加深它
            return adjustColorBrightness(color, 0.4f);
        }
        return color;
    }

    public static boolean isSuitableForLightText(int color) {
        float brightness = getBrightness(color);
        // The HSV value is the largest channel over 255, so (80,20,20) at about 0.31 fails this
        // test.
        return brightness <= 0.3f; // 亮度不超过30%被认为是适合的
    }

    public static float getBrightness(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2]; // 返回亮度值 (0-1)
    }


    // 便捷方法：直接应用背景和文字颜色
    public static void applyBackgroundWithLightText(View backgroundView, TextView textView, Bitmap imageBitmap) {
        // Palette generation runs synchronously here, on whichever thread calls this.
        Palette palette = Palette.from(imageBitmap).generate();
        int backgroundColor = getBackgroundForLightText(palette);
        
        backgroundView.setBackgroundColor(backgroundColor);
        textView.setTextColor(Color.WHITE);
        // A 3px black shadow offset by (1,1) outlines the white text, which matters when the
        // fallback background is white.
        textView.setShadowLayer(3, 1, 1, Color.BLACK);
    }
    
    // 批量应用多个视图
    public static void applyToMultipleViews(List<View> backgroundViews, List<TextView> textViews, Bitmap imageBitmap) {
        Palette palette = Palette.from(imageBitmap).generate();
        int backgroundColor = getBackgroundForLightText(palette);
        
        // One Palette serves all views; unlike the single-view helper, the text views get white
        // colour but no shadow.
        for (View bgView : backgroundViews) {
            bgView.setBackgroundColor(backgroundColor);
        }
        for (TextView textView : textViews) {
            textView.setTextColor(Color.WHITE);
        }
    }


    // 异步处理
    public static void getBackgroundColorAsync(final Bitmap bitmap, final ColorCallback callback) {
        // doInBackground runs on a worker thread and onPostExecute on the main thread, so the
        // callback may touch views; the task holds the bitmap and callback until it finishes.
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... voids) {
                Palette palette = Palette.from(bitmap).generate();
                return getBackgroundForLightText(palette);
            }

            @Override
            protected void onPostExecute(Integer color) {
                if (callback != null) {
                    callback.onColorReady(color);
                }
            }
        }.execute();
    }

    public interface ColorCallback {
        void onColorReady(int color);
    }

    // 使用进度显示的版本
    public static void getBackgroundColorWithProgress(
            Context context,
            final Bitmap bitmap,
            final ProgressCallback callback) {
        
        // Not cancelable, so it stays up until onPostExecute dismisses it; context has to be one
        // that can host a dialog, such as an Activity.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在处理颜色...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... voids) {
                // 在后台线程生成Palette
                Palette palette = Palette.from(bitmap).generate();
                return getBackgroundForLightText(palette);
            }
            
            @Override
            protected void onPostExecute(Integer color) {
                // Dismissed before the callback runs, so the callback may open another dialog
                // without the two overlapping.
                progressDialog.dismiss();
                if (callback != null) {
                    callback.onColorReady(color);
                }
            }
        }.execute();
    }

    public interface ProgressCallback {
        void onColorReady(int color);
    }

    // 创建渐变背景
    public static GradientDrawable createGradientBackground(Palette palette) {
        // The second stop is 70% of the base colour's value, so the bottom is never lighter than
        // the top; on the white fallback it runs from white to a light grey.
        int baseColor = getBackgroundForLightText(palette);
        
        // 创建从基础色到更暗颜色的渐变
        int darkerColor = adjustColorBrightness(baseColor, 0.7f);
        
        int[] colors = {baseColor, darkerColor};
        return new GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }
}
