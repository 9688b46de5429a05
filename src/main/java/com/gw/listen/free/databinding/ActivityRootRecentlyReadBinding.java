/*
 * Holds typed references to the three views of the activity_root_recently_read layout: the
 * indicator, the root RelativeLayout and the ViewPager2. Its static factories either inflate that
 * layout or attach to a view tree that is already inflated. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 * A concrete subclass looks up the views and hands them to the protected constructor.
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

public abstract class ActivityRootRecentlyReadBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ViewPager2 viewPageHome;

  /**
   * Receives views the subclass has already found and cast. _localFieldCount goes to
   * ViewDataBinding, which uses it to size its tracking of observable fields.
   */
  protected ActivityRootRecentlyReadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator indicator, RelativeLayout rootLayout,
      ViewPager2 viewPageHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.rootLayout = rootLayout;
    this.viewPageHome = viewPageHome;
  }

  @NonNull
  public static ActivityRootRecentlyReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRootRecentlyReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated tree is added to root. The
    // layout id is fixed, so the result always matches activity_root_recently_read.
    return ViewDataBinding.<ActivityRootRecentlyReadBinding>inflateInternal(inflater, R.layout.activity_root_recently_read, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRootRecentlyReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRootRecentlyReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new tree stays detached and its root layout params are not
    // resolved against any container.
    return ViewDataBinding.<ActivityRootRecentlyReadBinding>inflateInternal(inflater, R.layout.activity_root_recently_read, null, false, component);
  }

  public static ActivityRootRecentlyReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRootRecentlyReadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on this layout id and the result is cast to this type, so view must be
    // the root of an activity_root_recently_read tree.
    return (ActivityRootRecentlyReadBinding)bind(component, view, R.layout.activity_root_recently_read);
  }
}
