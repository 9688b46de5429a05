/*
 * Holds typed references to the eight views of the activity_qsn layout so the caller can read and
 * wire them after inflation: several TextViews, an ImageView, a LinearLayout named linXieyi and a
 * CheckBox named totalCheck. The four inflate overloads and two bind overloads all end in
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.activity_qsn. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The fields are final and set
 * only in the constructor, so each one keeps, for the binding's whole life, the view it was handed
 * at construction.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public abstract class ActivityQsnBinding extends ViewDataBinding {
  @NonNull
  public final TextView goHp;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout linXieyi;

  @NonNull
  public final TextView textDs;

  /**
   * This is the only CheckBox in the layout, so it is the field to read for a checked state.
   */
  @NonNull
  public final CheckBox totalCheck;

  @NonNull
  public final TextView totalCheckYhxy;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShi;

  /**
   * The parameter order must match the order in which the concrete subclass passes the views it
   * looked up. Five parameters share the TextView type, so swapping two of them would still
   * compile but would bind the wrong views to these names.
   */
  protected ActivityQsnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goHp, ImageView img, LinearLayout linXieyi, TextView textDs, CheckBox totalCheck,
      TextView totalCheckYhxy, TextView tvCancel, TextView tvShi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goHp = goHp;
    this.img = img;
    this.linXieyi = linXieyi;
    this.textDs = textDs;
    this.totalCheck = totalCheck;
    this.totalCheckYhxy = totalCheckYhxy;
    this.tvCancel = tvCancel;
    this.tvShi = tvShi;
  }

  @NonNull
  public static ActivityQsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even with attachToRoot false, passing a non-null root lets the layout's root attributes be
    // resolved against that container.
    return ViewDataBinding.<ActivityQsnBinding>inflateInternal(inflater, R.layout.activity_qsn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQsnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the returned tree is detached and its root layout params are not
    // resolved until the caller adds it somewhere.
    return ViewDataBinding.<ActivityQsnBinding>inflateInternal(inflater, R.layout.activity_qsn, null, false, component);
  }

  public static ActivityQsnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQsnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_qsn; the inherited bind chooses the
    // binding class by that layout id.
    return (ActivityQsnBinding)bind(component, view, R.layout.activity_qsn);
  }
}
