/*
 * Base binding for the item_recharge_history2 layout, holding final references to an icon, price,
 * date, pay time, status and VIP name views. A RechargeHistoryBean is kept in the bindable
 * mItemCategory, which a subclass writes through setItemCategory. All four inflate overloads end
 * in ViewDataBinding.inflateInternal with R.layout.item_recharge_history2, and bind wraps a view
 * that is already inflated. The overloads without a component fetch DataBindingUtil's default
 * component and call the deprecated overloads that take one explicitly.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.RechargeHistoryBean;

public abstract class ItemRechargeHistory2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivVipIcon;
    @NonNull
    public final TextView tvActualPrice;
    @NonNull
    public final TextView tvDateTitle;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvPayTime;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvVipName;
    /**
     * Written only through the subclass setter; getItemCategory returns it unchanged and may
     * return null.
     */
    @Bindable
    protected RechargeHistoryBean mItemCategory;

    /**
     * Only stores the views it is given. _localFieldCount tells ViewDataBinding how many
     * observable fields to track.
     */
    protected ItemRechargeHistory2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivVipIcon, TextView tvActualPrice, TextView tvDateTitle,
            TextView tvOriginalPrice, TextView tvPayTime, TextView tvStatus, TextView tvVipName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVipIcon = ivVipIcon;
        this.tvActualPrice = tvActualPrice;
        this.tvDateTitle = tvDateTitle;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPayTime = tvPayTime;
        this.tvStatus = tvStatus;
        this.tvVipName = tvVipName;
    }

    /**
     * The implementation decides which views change when the bean is replaced.
     */
    public abstract void setItemCategory(@Nullable RechargeHistoryBean ItemCategory);

    @Nullable
    public RechargeHistoryBean getItemCategory() {
        return mItemCategory;
    }

    @NonNull
    public static ItemRechargeHistory2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRechargeHistory2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only shapes the layout parameters and the caller
        // attaches the view itself.
        return ViewDataBinding.<ItemRechargeHistory2Binding>inflateInternal(inflater, R.layout.item_recharge_history2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRechargeHistory2Binding inflate(@NonNull LayoutInflater inflater) {
        // Parentless variant that goes through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRechargeHistory2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false: the view comes back unattached, with no layout parameters from a
        // parent.
        return ViewDataBinding.<ItemRechargeHistory2Binding>inflateInternal(inflater, R.layout.item_recharge_history2, null, false, component);
    }

    public static ItemRechargeHistory2Binding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRechargeHistory2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is item_recharge_history2.
        return (ItemRechargeHistory2Binding)bind(component, view, R.layout.item_recharge_history2);
    }
}
