/*
 * Gives typed access to the tab indicator, container layout, title and ViewPager2 of the
 * fragment_recently_listened_root layout. Each inflate or bind overload without a component
 * argument looks up DataBindingUtil's default component and delegates to the overload that takes
 * one. Those pass the layout resource to ViewDataBinding, which builds the concrete subclass and
 * calls the protected constructor to store the four views.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gw.listen.free.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentRecentlyListenedRootBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RelativeLayout rootLayout1;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPageHome;

  /**
   * Each view is stored once here and never reassigned, so the fields point at the same views for
   * the binding's whole life.
   */
  protected FragmentRecentlyListenedRootBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator indicator, RelativeLayout rootLayout1, TextView title,
      ViewPager2 viewPageHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.rootLayout1 = rootLayout1;
    this.title = title;
    this.viewPageHome = viewPageHome;
  }

  @NonNull
  public static FragmentRecentlyListenedRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; then no layout params come from a parent, and attachToRoot has nothing to
    // attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentlyListenedRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentlyListenedRootBinding>inflateInternal(inflater, R.layout.fragment_recently_listened_root, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentlyListenedRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentlyListenedRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentlyListenedRootBinding>inflateInternal(inflater, R.layout.fragment_recently_listened_root, null, false, component);
  }

  public static FragmentRecentlyListenedRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentlyListenedRootBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_recently_listened_root layout for the cast to hold.
    return (FragmentRecentlyListenedRootBinding)bind(component, view, R.layout.fragment_recently_listened_root);
  }
}
