/*
 * Declares typed references to the category screen's views: a SmartRefreshLayout around the book
 * RecyclerView, a label strip, a search bar, two LoadView instances and a dialog icon. It has no
 * bindable variables, so it serves only as a set of view handles that callers use directly. All
 * inflate and bind overloads route to ViewDataBinding with R.layout.activity_category and return
 * the subclass made for that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.gw.listen.free.R;
import com.gw.listen.free.ui.home.view.SearchView;
import com.gw.listen.free.utils.LoadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Data binding holder for R.layout.activity_category. coordinatorLayout is the root view.
 */
public abstract class ActivityCategoryBinding extends ViewDataBinding {
  /**
   * The field carries its type's own name, so in expressions inside this class SmartRefreshLayout
   * means the field, and in the constructor the parameter of the same name shadows both.
   */
  @NonNull
  public final SmartRefreshLayout SmartRefreshLayout;

  @NonNull
  public final RecyclerView bookRv;

  @NonNull
  public final ImageView categoryDialog;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LabelsView labelTop;

  @NonNull
  public final LoadView loadViewChild;

  @NonNull
  public final LoadView pageloadViewChild;

  @NonNull
  public final SearchView searchBar;

  /**
   * The subclass passes 0 for _localFieldCount, as the layout observes nothing; the argument order
   * must match the slots it reads from its bindings array, with coordinatorLayout coming from slot
   * 0, the root.
   */
  protected ActivityCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout SmartRefreshLayout, RecyclerView bookRv, ImageView categoryDialog,
      CoordinatorLayout coordinatorLayout, LabelsView labelTop, LoadView loadViewChild,
      LoadView pageloadViewChild, SearchView searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.bookRv = bookRv;
    this.categoryDialog = categoryDialog;
    this.coordinatorLayout = coordinatorLayout;
    this.labelTop = labelTop;
    this.loadViewChild = loadViewChild;
    this.pageloadViewChild = pageloadViewChild;
    this.searchBar = searchBar;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need no DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCategoryBinding>inflateInternal(inflater, R.layout.activity_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so attaching the returned root is left to
    // the caller.
    return ViewDataBinding.<ActivityCategoryBinding>inflateInternal(inflater, R.layout.activity_category, null, false, component);
  }

  public static ActivityCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated R.layout.activity_category.
    return (ActivityCategoryBinding)bind(component, view, R.layout.activity_category);
  }
}
