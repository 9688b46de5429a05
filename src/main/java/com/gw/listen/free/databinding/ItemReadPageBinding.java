/*
 * Base binding for the item_read_page layout, holding final references to its paging, ad,
 * countdown and VIP views plus the bindable PageInfo in mItemRead. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_read_page, and bind wraps a view that already
 * exists. The overloads without a component fetch DataBindingUtil's default component and call the
 * deprecated overloads that take one explicitly. A subclass finds the views, hands them to the
 * constructor and implements setItemRead.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.ui.read.bean.PageInfo;
import com.gw.listen.free.ui.read.bean.PageView;

public abstract class ItemReadPageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adLayout;
    @NonNull
    public final TextView adTextView;
    @NonNull
    public final LinearLayout openVip;
    @NonNull
    public final PageView pageView;
    @NonNull
    public final LinearLayout readAdContainer;
    @NonNull
    public final TextView textview;
    @NonNull
    public final TextView tvCountDown;
    @NonNull
    public final TextView vipOpenTip;
    /**
     * Written only through the subclass setItemRead; getItemRead returns it as is, which is null
     * until a value has been set.
     */
    @Bindable
    protected PageInfo mItemRead;

    /**
     * Stores views the subclass has already located. _localFieldCount is handed to ViewDataBinding
     * as the number of observable fields it watches.
     */
    protected ItemReadPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adLayout, TextView adTextView, LinearLayout openVip, PageView pageView,
            LinearLayout readAdContainer, TextView textview, TextView tvCountDown,
            TextView vipOpenTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.adTextView = adTextView;
        this.openVip = openVip;
        this.pageView = pageView;
        this.readAdContainer = readAdContainer;
        this.textview = textview;
        this.tvCountDown = tvCountDown;
        this.vipOpenTip = vipOpenTip;
    }

    /**
     * Whether setting the page info changes any view is left to the implementation.
     */
    public abstract void setItemRead(@Nullable PageInfo ItemRead);

    @Nullable
    public PageInfo getItemRead() {
        return mItemRead;
    }

    @NonNull
    public static ItemReadPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReadPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // inflated view itself.
        return ViewDataBinding.<ItemReadPageBinding>inflateInternal(inflater, R.layout.item_read_page, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReadPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same path without a parent: the two-argument overload below passes null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReadPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated root unattached and without
        // layout parameters from a parent.
        return ViewDataBinding.<ItemReadPageBinding>inflateInternal(inflater, R.layout.item_read_page, null, false, component);
    }

    public static ItemReadPageBinding bind(@NonNull View view) {
        // Reuses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReadPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_read_page.
        return (ItemReadPageBinding)bind(component, view, R.layout.item_read_page);
    }
}
