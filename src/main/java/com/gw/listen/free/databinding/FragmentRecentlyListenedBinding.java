/*
 * Gives typed access to the refresh layout, book list and load view of the
 * fragment_recently_listened layout. The inflate overloads without a component fetch the default
 * one from DataBindingUtil and forward. The overloads that take a component pass the layout
 * resource to ViewDataBinding, which builds the subclass and calls the protected constructor to
 * fill the three final fields. bind attaches a binding to a view already inflated from that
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

public abstract class FragmentRecentlyListenedBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout SmartRefreshLayout;

  @NonNull
  public final RecyclerView bookRv;

  @NonNull
  public final LoadView loadViewChild;

  /**
   * The view arguments follow field-name order, and _localFieldCount tells the base class how many
   * observable fields it watches.
   */
  protected FragmentRecentlyListenedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout SmartRefreshLayout, RecyclerView bookRv,
      LoadView loadViewChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.bookRv = bookRv;
    this.loadViewChild = loadViewChild;
  }

  @NonNull
  public static FragmentRecentlyListenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentlyListenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentlyListenedBinding>inflateInternal(inflater, R.layout.fragment_recently_listened, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentlyListenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentlyListenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentRecentlyListenedBinding>inflateInternal(inflater, R.layout.fragment_recently_listened, null, false, component);
  }

  public static FragmentRecentlyListenedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentlyListenedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_recently_listened.
    return (FragmentRecentlyListenedBinding)bind(component, view, R.layout.fragment_recently_listened);
  }
}
