/*
 * Holds the three views of the activity_recently_listened layout: a SmartRefreshLayout, the bookRv
 * list and a LoadView. It provides the usual inflate and bind entry points. Each inflate overload
 * ends in ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind.
 * Both pass R.layout.activity_recently_listened, so the library picks the concrete class from the
 * layout.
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

public abstract class ActivityRecentlyListenedBinding extends ViewDataBinding {
  /**
   * This field has the same name as its type. Where a simple name could be either, Java reads
   * SmartRefreshLayout as this field, so code in this class must fully qualify the type.
   */
  @NonNull
  public final SmartRefreshLayout SmartRefreshLayout;

  @NonNull
  public final RecyclerView bookRv;

  @NonNull
  public final LoadView loadViewChild;

  /**
   * Stores the three views exactly as the subclass passes them and forwards the rest to
   * ViewDataBinding.
   */
  protected ActivityRecentlyListenedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout SmartRefreshLayout, RecyclerView bookRv,
      LoadView loadViewChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.bookRv = bookRv;
    this.loadViewChild = loadViewChild;
  }

  @NonNull
  public static ActivityRecentlyListenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentlyListenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null to receive the view.
    return ViewDataBinding.<ActivityRecentlyListenedBinding>inflateInternal(inflater, R.layout.activity_recently_listened, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecentlyListenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentlyListenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given parent layout params.
    return ViewDataBinding.<ActivityRecentlyListenedBinding>inflateInternal(inflater, R.layout.activity_recently_listened, null, false, component);
  }

  public static ActivityRecentlyListenedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecentlyListenedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast needs view to be the root of a layout inflated from
    // R.layout.activity_recently_listened.
    return (ActivityRecentlyListenedBinding)bind(component, view, R.layout.activity_recently_listened);
  }
}
