/*
 * Binding for activity_welcome that exposes one TextView field, countdown. inflate builds the
 * layout and wraps it, while bind wraps a view that was already built from it. Overloads without a
 * component use DataBindingUtil's default.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {

    @NonNull
    public final TextView countdown;

    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView countdown) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view is supplied by the subclass constructor; this class never looks it up by id
        // itself.
        this.countdown = countdown;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument only fixes the return type; the layout id decides which layout is
        // inflated and bound.
        return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachment off returns a detached root view that the caller must
        // place.
        return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
    }

    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the general binding returned for this layout id back to the welcome binding type.
        return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
    }
}
