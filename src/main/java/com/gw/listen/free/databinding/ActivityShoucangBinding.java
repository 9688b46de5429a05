/*
 * Exposes the refresh layout, book list and loading view of the activity_shoucang layout as final
 * fields. Static entry points either inflate that layout or bind to a view already inflated from
 * it. Every overload without a component argument passes the default component to the overload
 * that takes one, and that overload hands the layout id to ViewDataBinding.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.LoadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityShoucangBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout SmartRefreshLayout;

    @NonNull
    public final RecyclerView bookRv;

    @NonNull
    public final LoadView loadViewChild;

    /**
     * The views arrive already found and cast by the concrete subclass, and the local field count
     * is passed straight through to ViewDataBinding.
     */
    protected ActivityShoucangBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SmartRefreshLayout SmartRefreshLayout,
            RecyclerView bookRv, LoadView loadViewChild) {
        super(_bindingComponent, _root, _localFieldCount);
        this.SmartRefreshLayout = SmartRefreshLayout;
        this.bookRv = bookRv;
        this.loadViewChild = loadViewChild;
    }

    @NonNull
    public static ActivityShoucangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes through the four-argument form so every inflate with a parent reaches
        // inflateInternal with the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShoucangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Under LayoutInflater's rules, when attachToRoot is false a non-null root supplies layout
        // parameters only, and the new view comes back unattached.
        return ViewDataBinding.<ActivityShoucangBinding>inflateInternal(inflater, R.layout.activity_shoucang, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShoucangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityShoucangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the layout parameters of the root element are not applied until the
        // caller adds the view to a container.
        return ViewDataBinding.<ActivityShoucangBinding>inflateInternal(inflater, R.layout.activity_shoucang, null, false, component);
    }

    public static ActivityShoucangBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShoucangBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binder which layout the view is expected to come from.
        return (ActivityShoucangBinding)bind(component, view, R.layout.activity_shoucang);
    }
}
