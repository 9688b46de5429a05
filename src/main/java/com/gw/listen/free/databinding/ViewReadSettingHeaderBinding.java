/*
 * Binds the views of the view_read_setting_header layout to final fields so callers reach them by
 * name. inflate inflates the layout and hands its root to bind. bind checks each required child in
 * turn and either builds the binding or throws naming the first missing id. The root
 * RelativeLayout is exposed twice, through getRoot and through rootLaout.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;
import com.lihang.ShadowLayout;

public final class ViewReadSettingHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout collectLayout;
    @NonNull
    public final ImageView libIv;
    @NonNull
    public final TextView libTv;
    @NonNull
    public final ImageView readBack;
    /**
     * Same object as rootView: bind casts the root into this field rather than searching for a
     * child, so the layout needs no inner view with this id.
     */
    @NonNull
    public final RelativeLayout rootLaout;
    @NonNull
    public final ShadowLayout shadowaLayout2;
    @NonNull
    public final TextView titleChapter;
    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Called once, with the same view as both rootView and rootLaout. It only stores references.
     */
    private ViewReadSettingHeaderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout collectLayout,
                                         @NonNull ImageView libIv, @NonNull TextView libTv, @NonNull ImageView readBack,
                                         @NonNull RelativeLayout rootLaout, @NonNull ShadowLayout shadowaLayout2,
                                         @NonNull TextView titleChapter, @NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.collectLayout = collectLayout;
        this.libIv = libIv;
        this.libTv = libTv;
        this.readBack = readBack;
        this.rootLaout = rootLaout;
        this.shadowaLayout2 = shadowaLayout2;
        this.titleChapter = titleChapter;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReadSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewReadSettingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // parent is used only for layout params during inflation. Attaching is done separately, so
        // the returned root is the layout's own root.
        View root = inflater.inflate(R.layout.view_read_setting_header, parent, false);
        // With attachToParent true and a null parent, the addView call below throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReadSettingHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.collectLayout;
        LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
        if (collectLayout != null) {
            id = R.id.libIv;
            ImageView libIv = ViewBindings.findChildViewById(rootView, id);
            if (libIv != null) {
                id = R.id.libTv;
                TextView libTv = ViewBindings.findChildViewById(rootView, id);
                if (libTv != null) {
                    id = R.id.readBack;
                    ImageView readBack = ViewBindings.findChildViewById(rootView, id);
                    if (readBack != null) {
                        // The cast comes before the remaining lookups. A root that is not a
                        // RelativeLayout therefore fails with ClassCastException once the first
                        // four ids are found, without reaching the missing-view message.
                        RelativeLayout rootLaout = (RelativeLayout) rootView;
                        id = R.id.shadowaLayout2;
                        ShadowLayout shadowaLayout2 = ViewBindings.findChildViewById(rootView, id);
                        if (shadowaLayout2 != null) {
                            id = R.id.titleChapter;
                            TextView titleChapter = ViewBindings.findChildViewById(rootView, id);
                            if (titleChapter != null) {
                                id = R.id.titleLayout;
                                RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                                if (titleLayout != null) {
                                    return new ViewReadSettingHeaderBinding(rootLaout, collectLayout, libIv, libTv,
                                            readBack, rootLaout, shadowaLayout2, titleChapter, titleLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if titleLayout is absent, six lookups succeed, id holds R.id.titleLayout, and
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
