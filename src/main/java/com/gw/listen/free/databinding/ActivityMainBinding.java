/*
 * Holds typed references to nine views of the main layout and the factories that produce them.
 * These include a ViewPager2, a RecyclerView and two ImageViews that differ only by name. The
 * protected constructor stores each view in a public final field. The inflate overloads build a
 * new tree from R.layout.activity_main, and the bind overloads wrap an existing one. The forms
 * without a component argument supply DataBindingUtil's default and forward to the deprecated
 * forms.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gw.listen.free.R;

/**
 * Data binding holder for R.layout.activity_main. layoutMain is the root view.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomPlayLayout;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final ImageView imgStop;

  @NonNull
  public final RelativeLayout indexRlContain;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * This is androidx ViewPager2, so its adapter must be a RecyclerView.Adapter.
   */
  @NonNull
  public final ViewPager2 mianViewPger;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView tabPlaySelector;

  /**
   * Has the same type as tabPlaySelector, so the two are told apart only by their constructor
   * position.
   */
  @NonNull
  public final ImageView tabPlaySelector1;

  /**
   * Views are assigned in parameter order. A caller that swaps imgStop, tabPlaySelector and
   * tabPlaySelector1, or the two RelativeLayouts, compiles without error but points the fields at
   * the wrong views.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomPlayLayout, LinearLayout home, ImageView imgStop,
      RelativeLayout indexRlContain, LinearLayout layoutMain, ViewPager2 mianViewPger,
      RecyclerView recyclerView, ImageView tabPlaySelector, ImageView tabPlaySelector1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPlayLayout = bottomPlayLayout;
    this.home = home;
    this.imgStop = imgStop;
    this.indexRlContain = indexRlContain;
    this.layoutMain = layoutMain;
    this.mianViewPger = mianViewPger;
    this.recyclerView = recyclerView;
    this.tabPlaySelector = tabPlaySelector;
    this.tabPlaySelector1 = tabPlaySelector1;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params, and the returned view is left for
    // the caller to add.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent returns a detached tree whose root layout params are not resolved against a
    // container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_main inflation.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
