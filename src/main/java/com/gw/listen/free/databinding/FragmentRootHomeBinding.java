/*
 * Gives typed access to eight views of the fragment_root_home layout, among them the app bar,
 * collapsing toolbar, tab indicator, search bar, load view and ViewPager2. Callers obtain it
 * through the inflate or bind methods. Those without a component argument fetch DataBindingUtil's
 * default and delegate; the rest pass the layout resource to ViewDataBinding, which builds the
 * concrete subclass and hands the views to the protected constructor. The fields are final, so
 * each keeps the view it received for the life of the binding.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gw.listen.free.R;
import com.gw.listen.free.ui.home.view.SearchView;
import com.gw.listen.free.utils.LoadView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentRootHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LoadView loadView;

  @NonNull
  public final ImageView mycategory;

  /**
   * Typed as the app's own SearchView from the ui.home.view package, not the Android widget of the
   * same name.
   */
  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final ViewPager2 viewPageHome;

  /**
   * Parameters come in field-name order, and _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected FragmentRootHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarlayout, CollapsingToolbarLayout collapsingToolbarLayout,
      CoordinatorLayout coordinatorLayout, MagicIndicator indicator, LoadView loadView,
      ImageView mycategory, SearchView searchBar, ViewPager2 viewPageHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.indicator = indicator;
    this.loadView = loadView;
    this.mycategory = mycategory;
    this.searchBar = searchBar;
    this.viewPageHome = viewPageHome;
  }

  @NonNull
  public static FragmentRootHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRootHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated view its layout params; attachToRoot true also adds the
    // view to root.
    return ViewDataBinding.<FragmentRootHomeBinding>inflateInternal(inflater, R.layout.fragment_root_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRootHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRootHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRootHomeBinding>inflateInternal(inflater, R.layout.fragment_root_home, null, false, component);
  }

  public static FragmentRootHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRootHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_root_home layout for the cast to hold.
    return (FragmentRootHomeBinding)bind(component, view, R.layout.fragment_root_home);
  }
}
