/*
 * Holds the views of the activity_root_favaritebook layout: a MagicIndicator, the root
 * RelativeLayout and the ViewPager2 named viewPageHome. Each inflate overload goes to
 * ViewDataBinding.inflateInternal and each bind overload to ViewDataBinding.bind, both with
 * R.layout.activity_root_favaritebook. The library then builds
 * ActivityRootFavaritebookBindingImpl, which fills the three fields.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gw.listen.free.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityRootFavaritebookBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ViewPager2 viewPageHome;

  /**
   * rootLayout is the layout's root view, because the concrete class passes bindings[0] here.
   */
  protected ActivityRootFavaritebookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator indicator, RelativeLayout rootLayout,
      ViewPager2 viewPageHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.rootLayout = rootLayout;
    this.viewPageHome = viewPageHome;
  }

  @NonNull
  public static ActivityRootFavaritebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRootFavaritebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null to receive the inflated view.
    return ViewDataBinding.<ActivityRootFavaritebookBinding>inflateInternal(inflater, R.layout.activity_root_favaritebook, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRootFavaritebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRootFavaritebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view comes back detached, with no parent layout params.
    return ViewDataBinding.<ActivityRootFavaritebookBinding>inflateInternal(inflater, R.layout.activity_root_favaritebook, null, false, component);
  }

  public static ActivityRootFavaritebookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRootFavaritebookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an activity_root_favaritebook layout, or the result cannot be cast
    // to this type.
    return (ActivityRootFavaritebookBinding)bind(component, view, R.layout.activity_root_favaritebook);
  }
}
