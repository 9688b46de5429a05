/*
 * Holds typed references to the delete screen's three views: the selectAgree row, its agreeIv icon
 * and the submitBtn text view, with no bindable variables. All inflate and bind overloads hand
 * R.layout.activity_delete to ViewDataBinding, which returns the subclass made for that layout,
 * and callers then work the views through these fields.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

/**
 * Data binding holder for R.layout.activity_delete.
 */
public abstract class ActivityDeleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView agreeIv;

  @NonNull
  public final RelativeLayout selectAgree;

  @NonNull
  public final TextView submitBtn;

  /**
   * The argument order must match the slots the subclass reads from its bindings array: agreeIv 1,
   * selectAgree 2, submitBtn 3.
   */
  protected ActivityDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView agreeIv, RelativeLayout selectAgree, TextView submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeIv = agreeIv;
    this.selectAgree = selectAgree;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need no DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteBinding>inflateInternal(inflater, R.layout.activity_delete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityDeleteBinding>inflateInternal(inflater, R.layout.activity_delete, null, false, component);
  }

  public static ActivityDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated R.layout.activity_delete.
    return (ActivityDeleteBinding)bind(component, view, R.layout.activity_delete);
  }
}
