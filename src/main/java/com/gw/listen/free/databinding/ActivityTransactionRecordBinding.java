/*
 * Binding for activity_transaction_record that holds only its RecyclerView. Static inflate and
 * bind methods build it either from the layout or from an existing view, and the shorter overloads
 * fill in DataBindingUtil's default component.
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

public abstract class ActivityTransactionRecordBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerViewTr;

    protected ActivityTransactionRecordBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerViewTr) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is final and assigned once here, so the list reference stays the same for the
        // life of the binding.
        this.recyclerViewTr = recyclerViewTr;
    }

    @NonNull
    public static ActivityTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on, so the three-argument call behaves like the deprecated
        // four-argument one with no component of its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTransactionRecordBinding>inflateInternal(inflater, R.layout.activity_transaction_record, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTransactionRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component comes from DataBindingUtil, and the receiving parameter is marked
        // as allowing null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent or attachment, so the caller decides where the returned root
        // view goes.
        return ViewDataBinding.<ActivityTransactionRecordBinding>inflateInternal(inflater, R.layout.activity_transaction_record, null, false, component);
    }

    public static ActivityTransactionRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTransactionRecordBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind is declared to return the general
        // binding type.
        return (ActivityTransactionRecordBinding)bind(component, view, R.layout.activity_transaction_record);
    }
}
