/*
 * Holds the five views of the activity_payment layout: a RelativeLayout, an ImageView and three
 * TextViews. It offers inflate factories, with or without a parent, and bind for a view already
 * inflated from that layout. Each overload without a component argument supplies DataBindingUtil's
 * default component and delegates to the deprecated overload that takes one. The abstract class
 * only stores views that a subclass finds and passes to its constructor.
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

public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dialog;

  @NonNull
  public final ImageView imgZt;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView tvZt;

  @NonNull
  public final TextView tvZt2;

  /**
   * The order of the parameters matters: tvZt and tvZt2 share a type, so swapping them would
   * compile but cross the two fields.
   */
  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dialog, ImageView imgZt, TextView submitBtn, TextView tvZt, TextView tvZt2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialog = dialog;
    this.imgZt = imgZt;
    this.submitBtn = submitBtn;
    this.tvZt = tvZt;
    this.tvZt2 = tvZt2;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_payment, attaching it to root only when attachToRoot is true, and
    // returns the binding cast to this class.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the tree is created detached, and the caller decides where it
    // goes.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  public static ActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for view. A view from another layout does not match
    // this class.
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
