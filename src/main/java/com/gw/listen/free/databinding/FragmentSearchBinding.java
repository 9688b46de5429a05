/*
 * Gives typed access to nine views of the fragment_search layout, including two RecyclerViews, two
 * LoadViews, a NestedScrollView and a SmartRefreshLayout. The inflate and bind overloads without a
 * component fetch DataBindingUtil's default and delegate. The others pass the layout resource to
 * ViewDataBinding, which builds the concrete subclass and calls the protected constructor to fill
 * the final fields.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.LoadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout SmartRefreshLayout;

  /**
   * This is one of two RecyclerViews, and recoomendRvChild is the other, so pick the field by name
   * rather than by type.
   */
  @NonNull
  public final RecyclerView bookRv;

  @NonNull
  public final LoadView loadViewChild;

  @NonNull
  public final LinearLayout recoomendRoot;

  @NonNull
  public final RecyclerView recoomendRvChild;

  @NonNull
  public final RelativeLayout remen;

  @NonNull
  public final NestedScrollView scroollView;

  /**
   * This is one of two LoadViews, and loadViewChild is the other; each field holds a different
   * view from the layout.
   */
  @NonNull
  public final LoadView searchLoadView;

  @NonNull
  public final RelativeLayout topRootLayout;

  /**
   * Parameters follow field-name order, so the two LoadViews and the two RecyclerViews must go
   * into the right slots; matching types alone would not catch a swap.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout SmartRefreshLayout, RecyclerView bookRv, LoadView loadViewChild,
      LinearLayout recoomendRoot, RecyclerView recoomendRvChild, RelativeLayout remen,
      NestedScrollView scroollView, LoadView searchLoadView, RelativeLayout topRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.bookRv = bookRv;
    this.loadViewChild = loadViewChild;
    this.recoomendRoot = recoomendRoot;
    this.recoomendRvChild = recoomendRvChild;
    this.remen = remen;
    this.scroollView = scroollView;
    this.searchLoadView = searchLoadView;
    this.topRootLayout = topRootLayout;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_search layout for the cast to hold.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
