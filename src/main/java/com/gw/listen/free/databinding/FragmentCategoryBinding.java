/*
 * Abstract data-binding class for the category fragment layout. It holds ten views, including a
 * SmartRefreshLayout, a MagicIndicator tab indicator, a LabelsView, two RecyclerViews and a
 * LoadView. The static inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and delegate to deprecated Object-component overloads tied to
 * R.layout.fragment_category. FragmentCategoryBindingImpl supplies the views; the layout's root is
 * held there, not here.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.gw.listen.free.R;
import com.gw.listen.free.utils.LoadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
  /**
   * This field shares its type's simple name. In expression position, Java resolves the bare name
   * to the field, so static members of the type need the fully qualified name inside this class.
   */
  @NonNull
  public final SmartRefreshLayout SmartRefreshLayout;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final HorizontalScrollView horizontal;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final LabelsView labelTop;

  @NonNull
  public final LoadView loadViewChild;

  @NonNull
  public final RecyclerView rankRv;

  @NonNull
  public final TextView rankTips;

  @NonNull
  public final ImageView search;

  /**
   * The parameter named SmartRefreshLayout also shadows the type in expressions, so it is assigned
   * with this. to reach the field.
   */
  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout SmartRefreshLayout, ImageView bg, HorizontalScrollView horizontal,
      MagicIndicator indicator, RecyclerView itemsRv, LabelsView labelTop,
      LoadView loadViewChild, RecyclerView rankRv, TextView rankTips, ImageView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.bg = bg;
    this.horizontal = horizontal;
    this.indicator = indicator;
    this.itemsRv = itemsRv;
    this.labelTop = labelTop;
    this.loadViewChild = loadViewChild;
    this.rankRv = rankRv;
    this.rankTips = rankTips;
    this.search = search;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates fragment_category and returns the binding that layout resolves to.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent through for layout params; the view is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both public inflate paths end here or at the two-argument form, so they inflate the same
    // layout.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_category.
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
