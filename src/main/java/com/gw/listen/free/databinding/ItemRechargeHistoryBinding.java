/*
 * Base binding for the item_recharge_history layout, holding final references to a root
 * RelativeLayout (bookLayouot), a divider view and four text views. The row's RechargeHistoryBean
 * lives in the bindable mItemCategory and is set through the abstract setItemCategory. The inflate
 * overloads lead to ViewDataBinding.inflateInternal with R.layout.item_recharge_history, and bind
 * wraps a view that already exists. The overloads without a component use DataBindingUtil's
 * default component and pass through the deprecated overloads that take one explicitly.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.RechargeHistoryBean;

public abstract class ItemRechargeHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bookLayouot;
    @NonNull
    public final TextView days;
    @NonNull
    public final View line;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView type;
    /**
     * Changed only via setItemCategory; getItemCategory returns it unchanged and may return null.
     */
    @Bindable
    protected RechargeHistoryBean mItemCategory;

    /**
     * Stores the views located by the subclass; _localFieldCount is the number of observable
     * fields ViewDataBinding will watch.
     */
    protected ItemRechargeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout bookLayouot, TextView days, View line, TextView time, TextView title,
            TextView type) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookLayouot = bookLayouot;
        this.days = days;
        this.line = line;
        this.time = time;
        this.title = title;
        this.type = type;
    }

    /**
     * In ItemRechargeHistoryBindingImpl this marks the binding dirty and requests a rebind.
     */
    public abstract void setItemCategory(@Nullable RechargeHistoryBean ItemCategory);

    @Nullable
    public RechargeHistoryBean getItemCategory() {
        return mItemCategory;
    }

    @NonNull
    public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the caller adds the
        // inflated view itself.
        return ViewDataBinding.<ItemRechargeHistoryBinding>inflateInternal(inflater, R.layout.item_recharge_history, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false gives an unattached view without layout parameters from a
        // parent.
        return ViewDataBinding.<ItemRechargeHistoryBinding>inflateInternal(inflater, R.layout.item_recharge_history, null, false, component);
    }

    public static ItemRechargeHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRechargeHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_recharge_history.
        return (ItemRechargeHistoryBinding)bind(component, view, R.layout.item_recharge_history);
    }
}
