/*
 * Holds typed references to the views of the activity_second_category layout: a
 * SmartRefreshLayout, the bookRv RecyclerView and a LoadView. Its static factories inflate that
 * layout or bind to an existing tree. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload. A concrete
 * subclass supplies the found views through the protected constructor.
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

public abstract class ActivitySecondCategoryBinding extends ViewDataBinding {
  /**
   * This field has the same name as its type. Where an expression is expected, the name resolves
   * to the field. Where a type is expected, it still names the class.
   */
  @NonNull
  public final SmartRefreshLayout SmartRefreshLayout;

  @NonNull
  public final RecyclerView bookRv;

  @NonNull
  public final LoadView loadViewChild;

  /**
   * Parameters are sorted by name, with uppercase before lowercase, so SmartRefreshLayout comes
   * first. Callers must keep this order.
   */
  protected ActivitySecondCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout SmartRefreshLayout, RecyclerView bookRv,
      LoadView loadViewChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.bookRv = bookRv;
    this.loadViewChild = loadViewChild;
  }

  @NonNull
  public static ActivitySecondCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecondCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the tree is added to root. The layout id is
    // fixed to activity_second_category.
    return ViewDataBinding.<ActivitySecondCategoryBinding>inflateInternal(inflater, R.layout.activity_second_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecondCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecondCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and no container resolves its root layout
    // params.
    return ViewDataBinding.<ActivitySecondCategoryBinding>inflateInternal(inflater, R.layout.activity_second_category, null, false, component);
  }

  public static ActivitySecondCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecondCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_second_category tree, because the lookup uses that
    // layout id and the result is cast to this type.
    return (ActivitySecondCategoryBinding)bind(component, view, R.layout.activity_second_category);
  }
}
