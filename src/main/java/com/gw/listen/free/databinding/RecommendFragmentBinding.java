/*
 * Gives typed access to the recommend_fragment layout: a SmartRefreshLayout, the RecyclerView
 * bookRv and a LoadView. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.recommend_fragment, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component argument use DataBindingUtil's default component. No bindable
 * variables are declared, so callers work with the three public view fields directly.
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

public abstract class RecommendFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout SmartRefreshLayout;

  @NonNull
  public final RecyclerView bookRv;

  @NonNull
  public final LoadView loadViewChild;

  /**
   * Only subclasses can call this; they pass the views they resolved and the number of observed
   * fields.
   */
  protected RecommendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout SmartRefreshLayout, RecyclerView bookRv, LoadView loadViewChild) {
    // The base class uses the field count to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.bookRv = bookRv;
    this.loadViewChild = loadViewChild;
  }

  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   *
   * @deprecated Use
   * DataBindingUtil.inflate(inflater, com.gw.listen.free.R.layout.recommend_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library creates the concrete binding that matches this layout id.
    return ViewDataBinding.<RecommendFragmentBinding>inflateInternal(inflater, R.layout.recommend_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   *
   * @deprecated Use
   * DataBindingUtil.inflate(inflater, com.gw.listen.free.R.layout.recommend_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendFragmentBinding>inflateInternal(inflater, R.layout.recommend_fragment, null, false, component);
  }

  public static RecommendFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   *
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RecommendFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast for the recommend_fragment layout id.
    return (RecommendFragmentBinding)bind(component, view, R.layout.recommend_fragment);
  }
}
