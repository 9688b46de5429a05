/*
 * Wraps the view_toolbar layout: a concrete subclass passes fifteen views into the constructor,
 * which stores them in final fields, and toolbarLayout is the root. The views come in left, centre
 * and three right slots, each a RelativeLayout holding an ImageView and a TextView, plus a divider
 * view. No bindable variable is declared. The inflate overloads build the views through
 * ViewDataBinding.inflateInternal with R.layout.view_toolbar, and the bind overloads wrap a view
 * already inflated; each overload without a component argument uses
 * DataBindingUtil.getDefaultComponent().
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
 * Data binding holder for R.layout.view_toolbar. toolbarLayout is the root view.
 */
public abstract class ViewToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivRight3;

  /**
   * Typed as plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout reLeft;

  @NonNull
  public final RelativeLayout reRight;

  @NonNull
  public final RelativeLayout reRight2;

  @NonNull
  public final RelativeLayout reRight3;

  /**
   * The root of the layout, so showing or hiding it affects the whole toolbar.
   */
  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvRight3;

  /**
   * Parameters arrive in a fixed order and each is stored in the field of the same name; a
   * subclass must pass them in exactly this order, since several share a type and a swap would
   * still compile.
   */
  protected ViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivRight, ImageView ivRight2, ImageView ivRight3, View line,
      RelativeLayout reLeft, RelativeLayout reRight, RelativeLayout reRight2,
      RelativeLayout reRight3, RelativeLayout toolbarLayout, TextView tvCenter, TextView tvLeft,
      TextView tvRight, TextView tvRight2, TextView tvRight3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRight2 = ivRight2;
    this.ivRight3 = ivRight3;
    this.line = line;
    this.reLeft = reLeft;
    this.reRight = reRight;
    this.reRight2 = reRight2;
    this.reRight3 = reRight3;
    this.toolbarLayout = toolbarLayout;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRight2 = tvRight2;
    this.tvRight3 = tvRight3;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the toolbar is added to root; with false root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, so the caller must place toolbarLayout in a container.
    return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, null, false, component);
  }

  public static ViewToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from view_toolbar; the layout id selects the binding class
    // before the cast.
    return (ViewToolbarBinding)bind(component, view, R.layout.view_toolbar);
  }
}
