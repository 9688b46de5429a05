/*
 * Holds typed references to the views of the view_read_setting_footer layout: a SeekBar, text
 * views, two FrameLayouts and two custom slider views inside a ShadowLayout-typed child. inflate
 * builds the layout and passes its root to bind. bind looks up each required child in a fixed
 * order and returns the filled binding, or throws naming the first id it cannot find. Fields are
 * final and set once, so a binding always refers to the one view tree it was built from.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;
import com.gw.listen.free.view.SegmentSliderView;
import com.gw.listen.free.view.SegmentSliderView1;
import com.lihang.ShadowLayout;

public final class ViewReadSettingFooterBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to RelativeLayout. Here rootLaout is a separate descendant
     * found by lookup, not this view, unlike the header binding where the two are the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShadowLayout bottomLayout;
    @NonNull
    public final TextView brightnessLayout;
    @NonNull
    public final SeekBar brightnessSeekbar;
    @NonNull
    public final TextView font1tv;
    @NonNull
    public final TextView font2tv;
    @NonNull
    public final FrameLayout fontAdd;
    @NonNull
    public final FrameLayout fontRemove;
    /**
     * Found by id among the root's descendants, so it is a different object from rootView even
     * though both are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout rootLaout;
    /**
     * scrollMode and slider use two different custom view classes. Each id must map to a view of
     * the matching class, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final SegmentSliderView1 scrollMode;
    @NonNull
    public final LinearLayout settingPop;
    @NonNull
    public final SegmentSliderView slider;
    @NonNull
    public final TextView textSize;

    private ViewReadSettingFooterBinding(@NonNull RelativeLayout rootView, @NonNull ShadowLayout bottomLayout,
                                         @NonNull TextView brightnessLayout, @NonNull SeekBar brightnessSeekbar,
                                         @NonNull TextView font1tv, @NonNull TextView font2tv, @NonNull FrameLayout fontAdd,
                                         @NonNull FrameLayout fontRemove, @NonNull RelativeLayout rootLaout,
                                         @NonNull SegmentSliderView1 scrollMode, @NonNull LinearLayout settingPop,
                                         @NonNull SegmentSliderView slider, @NonNull TextView textSize) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.brightnessLayout = brightnessLayout;
        this.brightnessSeekbar = brightnessSeekbar;
        this.font1tv = font1tv;
        this.font2tv = font2tv;
        this.fontAdd = fontAdd;
        this.fontRemove = fontRemove;
        this.rootLaout = rootLaout;
        this.scrollMode = scrollMode;
        this.settingPop = settingPop;
        this.slider = slider;
        this.textSize = textSize;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReadSettingFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewReadSettingFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflated unattached, so root is the layout's own root. When parent is given it only
        // supplies layout params here; attaching happens in the optional addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_read_setting_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReadSettingFooterBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after the nested chain fails it names the missing
        // view for the exception below.
        int id = R.id.bottomLayout;
        ShadowLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout != null) {
            id = R.id.brightnessLayout;
            TextView brightnessLayout = ViewBindings.findChildViewById(rootView, id);
            if (brightnessLayout != null) {
                id = R.id.brightnessSeekbar;
                SeekBar brightnessSeekbar = ViewBindings.findChildViewById(rootView, id);
                if (brightnessSeekbar != null) {
                    id = R.id.font1tv;
                    TextView font1tv = ViewBindings.findChildViewById(rootView, id);
                    if (font1tv != null) {
                        id = R.id.font2tv;
                        TextView font2tv = ViewBindings.findChildViewById(rootView, id);
                        if (font2tv != null) {
                            id = R.id.fontAdd;
                            FrameLayout fontAdd = ViewBindings.findChildViewById(rootView, id);
                            if (fontAdd != null) {
                                id = R.id.fontRemove;
                                FrameLayout fontRemove = ViewBindings.findChildViewById(rootView, id);
                                if (fontRemove != null) {
                                    id = R.id.rootLaout;
                                    RelativeLayout rootLaout = ViewBindings.findChildViewById(rootView, id);
                                    if (rootLaout != null) {
                                        id = R.id.scrollMode;
                                        SegmentSliderView1 scrollMode = ViewBindings.findChildViewById(rootView, id);
                                        if (scrollMode != null) {
                                            id = R.id.settingPop;
                                            LinearLayout settingPop = ViewBindings.findChildViewById(rootView, id);
                                            if (settingPop != null) {
                                                id = R.id.slider;
                                                SegmentSliderView slider = ViewBindings.findChildViewById(rootView, id);
                                                if (slider != null) {
                                                    id = R.id.textSize;
                                                    TextView textSize = ViewBindings.findChildViewById(rootView, id);
                                                    if (textSize != null) {
                                                        // Runs only after all twelve lookups succeed. A root
                                                        // that is not a RelativeLayout fails this cast with
                                                        // ClassCastException even when every child was
                                                        // found.
                                                        return new ViewReadSettingFooterBinding((RelativeLayout) rootView,
                                                                bottomLayout, brightnessLayout, brightnessSeekbar, font1tv,
                                                                font2tv, fontAdd, fontRemove, rootLaout, scrollMode,
                                                                settingPop, slider, textSize);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with no fontAdd in the layout, five lookups succeed, id holds R.id.fontAdd, and
        // the message reports that resource's name. Ids after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
