/*
 * Gives typed access to the views of the fragment_play_home_category layout. The static inflate
 * and bind methods create or attach a binding for that layout. The protected constructor keeps
 * seven child views in final fields, so callers reach them without looking up ids. Each overload
 * without a component argument fetches the default component from DataBindingUtil and forwards to
 * the one that takes it, which hands the layout resource to ViewDataBinding to build the concrete
 * subclass.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.gw.listen.free.R;
import com.gw.listen.free.utils.LoadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPlayHomeCategoryBinding extends ViewDataBinding {
  /**
   * This field shares its name with its type. Where a simple name could mean either, Java reads it
   * as this field, so static members of the SmartRefreshLayout class need the qualified name
   * inside this class.
   */
  @NonNull
  public final SmartRefreshLayout SmartRefreshLayout;

  @NonNull
  public final ImageView categoryDialog;

  @NonNull
  public final RecyclerView homeListRv;

  @NonNull
  public final HorizontalScrollView horizontal;

  @NonNull
  public final LabelsView labelTop;

  @NonNull
  public final LoadView loadViewChild;

  @NonNull
  public final FrameLayout tagLayout;

  /**
   * Views arrive in field-name order rather than layout order, so a subclass must pass each mapped
   * view to the parameter of the same name.
   */
  protected FragmentPlayHomeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout SmartRefreshLayout, ImageView categoryDialog, RecyclerView homeListRv,
      HorizontalScrollView horizontal, LabelsView labelTop, LoadView loadViewChild,
      FrameLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.categoryDialog = categoryDialog;
    this.homeListRv = homeListRv;
    this.horizontal = horizontal;
    this.labelTop = labelTop;
    this.loadViewChild = loadViewChild;
    this.tagLayout = tagLayout;
  }

  @NonNull
  public static FragmentPlayHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view, and attachToRoot true also
    // adds the view to root.
    return ViewDataBinding.<FragmentPlayHomeCategoryBinding>inflateInternal(inflater, R.layout.fragment_play_home_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayHomeCategoryBinding>inflateInternal(inflater, R.layout.fragment_play_home_category, null, false, component);
  }

  public static FragmentPlayHomeCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayHomeCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_play_home_category, because the cast relies on the library
    // choosing the binding class from that layout.
    return (FragmentPlayHomeCategoryBinding)bind(component, view, R.layout.fragment_play_home_category);
  }
}
