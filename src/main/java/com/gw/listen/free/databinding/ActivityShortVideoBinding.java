/*
 * Holds typed references to eight views of the activity_short_video layout: a SmartRefreshLayout,
 * a LoadView, a ViewPager2, a back ImageView, a title and several containers. Its static factories
 * inflate that layout or bind to an existing tree. Each overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that
 * takes one. A concrete subclass finds and casts the views, then passes them to the protected
 * constructor.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.LoadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityShortVideoBinding extends ViewDataBinding {
  /**
   * This field shares its name with its type. In expressions the name resolves to the field, while
   * in type positions it still names the class.
   */
  @NonNull
  public final SmartRefreshLayout SmartRefreshLayout;

  @NonNull
  public final FrameLayout lardScreenLayout;

  @NonNull
  public final LoadView loadViewChild;

  @NonNull
  public final ImageView readBack;

  @NonNull
  public final LinearLayout searchBarRoot;

  @NonNull
  public final RelativeLayout shadowaLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters are sorted by name, with uppercase first, which is why SmartRefreshLayout leads.
   * The subclass must pass views in this exact order. title is the only TextView, but three
   * parameters are layout containers, so swapping two of those would still compile.
   */
  protected ActivityShortVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout SmartRefreshLayout, FrameLayout lardScreenLayout, LoadView loadViewChild,
      ImageView readBack, LinearLayout searchBarRoot, RelativeLayout shadowaLayout, TextView title,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.lardScreenLayout = lardScreenLayout;
    this.loadViewChild = loadViewChild;
    this.readBack = readBack;
    this.searchBarRoot = searchBarRoot;
    this.shadowaLayout = shadowaLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the tree is added to root. The layout id is
    // fixed to activity_short_video.
    return ViewDataBinding.<ActivityShortVideoBinding>inflateInternal(inflater, R.layout.activity_short_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is detached and its root layout params are not resolved
    // against a container.
    return ViewDataBinding.<ActivityShortVideoBinding>inflateInternal(inflater, R.layout.activity_short_video, null, false, component);
  }

  public static ActivityShortVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShortVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_short_video tree, because the lookup uses that
    // layout id and the result is cast to this type.
    return (ActivityShortVideoBinding)bind(component, view, R.layout.activity_short_video);
  }
}
