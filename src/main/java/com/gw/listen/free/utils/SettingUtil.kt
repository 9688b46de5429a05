/*
 * Groups appearance and preference helpers. The theme colour lives in default SharedPreferences
 * under "color" and feeds the ColorStateList builders, while the list mode lives in the MMKV
 * instance "app". The remaining methods recolour a view's existing background drawable, halve a
 * colour's alpha, or read the status bar height. Getters fall back to defaults when nothing is
 * stored.
 */
package com.gw.listen.free.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.preference.PreferenceManager
import android.view.View

import androidx.core.content.ContextCompat

import com.gw.listen.free.R
import com.tencent.mmkv.MMKV

import java.lang.reflect.InvocationTargetException

object SettingUtil {
    /**
     * 主题色
     *
     * @param context
     */
    fun getColor(context: Context): Int {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val defColor = ContextCompat.getColor(context, R.color.teal_700)
        var color = sharedPreferences.getInt("color", defColor)
        //不许半透明（透明度为255是不透明，0为全透明）
        if (color != 0 && Color.alpha(color) != 255) {
            // Zero passes through as stored, but any other value must be opaque; a stored
            // 0x80FF0000 has alpha 128 and is replaced by the teal_700 default.
            color = defColor
        }
        return color
    }

    fun setColor(context: Context, color: Int) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPreferences.edit().putInt("color", color).apply()
    }

    var listMode: Int
        get() {
            val mmkv = MMKV.mmkvWithID("app")
            return mmkv.decodeInt("mode", 2) // 默认是2
        }
        set(mode) {
            val mmkv = MMKV.mmkvWithID("app")
            mmkv.encode("mode", mode)
        }

    fun getRequestTop(context: Context): Boolean {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Defaults to true when the "top" key has never been written.
        return sharedPreferences.getBoolean("top", true)
    }

    /**
     * @param context
     * @return 设置选择器
     */
    fun getColorStateList(context: Context): ColorStateList {
        val statusColors = intArrayOf(
            getColor(context),
            ContextCompat.getColor(context, R.color.colorGray)
        )
        val states = arrayOfNulls<IntArray>(2)
        // ColorStateList picks the first matching state set, so the checked entry must come before
        // the empty set, which matches any state and yields colorGray.
        states[0] = intArrayOf(android.R.attr.state_checked, android.R.attr.state_checked)
        states[1] = intArrayOf()
        return ColorStateList(states, statusColors)
    }


    /**
     * @param context
     * @return 设置选择器
     */
    fun getOneColorStateList(context: Context): ColorStateList {
        val statusColors = intArrayOf(
            getColor(context)
        )
        val states = arrayOfNulls<IntArray>(1)
        // A single empty state set matches every state, so the list always resolves to the theme
        // colour.
        states[0] = intArrayOf()
        return ColorStateList(states, statusColors)
    }

    /**
     * @param color
     * @return 设置选择器
     */
    fun getOneColorStateList(color: Int): ColorStateList {
        val statusColors = intArrayOf(
            color
        )
        val states = arrayOfNulls<IntArray>(1)
        states[0] = intArrayOf()
        return ColorStateList(states, statusColors)
    }

    /**
     * @param view
     * @param color
     * 设置 GradientDrawable 背景 纯色
     */
    fun setShapColor(view: View, color: Int) {
        // Throws ClassCastException when the background is not a GradientDrawable; otherwise it
        // changes the view's current background drawable in place.
        val drawable = view.background as GradientDrawable
        drawable.setColor(color)
    }

    /**
     * @param view
     * @param color
     * @param orientation
     * 设置 GradientDrawable 背景 多色渐变
     */
    fun setShapColor(view: View, color: IntArray, orientation: GradientDrawable.Orientation) {
        val drawable = view.background as GradientDrawable
        drawable.orientation = orientation
        // The array supplies the gradient stops in order along the given orientation.
        drawable.colors = color
    }

    /**
     * @param view
     * @param yesColor
     * @param noColor
     * 设置选择/非选择背景
     */
    fun setSelectorColor(view: View, yesColor: Int, noColor: Int) {
        // Throws ClassCastException unless the background is a StateListDrawable, and that
        // exception is outside the caught ones.
        val drawable = view.background as StateListDrawable
        try {
            // The state count and per-state lookups are fetched by reflection; if one is missing,
            // NoSuchMethodException is caught and only printed, leaving the colours unchanged.
            val getStateCountMethod =
                StateListDrawable::class.java.getDeclaredMethod("getStateCount")
            val getStateSetMethod = StateListDrawable::class.java.getDeclaredMethod(
                "getStateSet",
                *arrayOf<Class<*>>(Integer.TYPE)
            )
            val getStateDrawableMethod = StateListDrawable::class.java.getDeclaredMethod(
                "getStateDrawable",
                *arrayOf<Class<*>>(Integer.TYPE)
            )
            val count = getStateCountMethod.invoke(drawable) as Int
            for (i in 0 until count) {
                val stateSet = getStateSetMethod.invoke(drawable, i) as IntArray
                // An entry with an empty state set receives yesColor; every entry that lists
                // states receives noColor.
                if (stateSet.size == 0) {
                    val result = getStateDrawableMethod.invoke(drawable, i)
                    (result as GradientDrawable).setColor(yesColor)
                } else {
                    for (state in stateSet.indices) {
                        val result = getStateDrawableMethod.invoke(drawable, i)
                        (result as GradientDrawable).setColor(noColor)
                    }
                }
            }
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    fun translucentColor(color: Int): Int {
        // Halves only the alpha, with rounding: an opaque 255 becomes 128, since 127.5 rounds up.
        val alpha = Math.round(Color.alpha(color) * 0.5f)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    fun getStatusHeight(context: Context): Int {
        // Returns -1 when the platform has no status_bar_height dimension.
        var statusHeight = -1
        val resourceId = context.resources
            .getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusHeight = context.resources
                .getDimensionPixelSize(resourceId)
        }
        return statusHeight
    }
}
