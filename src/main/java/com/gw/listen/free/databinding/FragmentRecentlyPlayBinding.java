/*
 * Gives typed access to the refresh layout, book list and load view of the fragment_recently_play
 * layout. The fields match FragmentRecentlyListenedBinding, but every inflate and bind call here
 * names fragment_recently_play, so the two bindings are not interchangeable. Overloads without a
 * component fetch DataBindingUtil's default and delegate to those that take one, which pass the
 * layout to ViewDataBinding to build the subclass.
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

public abstract class FragmentRecentlyPlayBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout SmartRefreshLayout;

  @NonNull
  public final RecyclerView bookRv;

  @NonNull
  public final LoadView loadViewChild;

  /**
   * The subclass calls this with the three mapped views in field-name order; _localFieldCount sets
   * how many observable fields the base class watches.
   */
  protected FragmentRecentlyPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout SmartRefreshLayout, RecyclerView bookRv, LoadView loadViewChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.bookRv = bookRv;
    this.loadViewChild = loadViewChild;
  }

  @NonNull
  public static FragmentRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentlyPlayBinding>inflateInternal(inflater, R.layout.fragment_recently_play, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with a null root and no attaching, so the caller
    // places the returned view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentlyPlayBinding>inflateInternal(inflater, R.layout.fragment_recently_play, null, false, component);
  }

  public static FragmentRecentlyPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentlyPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting works only when the view came from fragment_recently_play.
    return (FragmentRecentlyPlayBinding)bind(component, view, R.layout.fragment_recently_play);
  }
}
