/*
 * Abstract data-binding class for the library fragment layout. It exposes ten views, including a
 * SearchView from the home package, a RecyclerView, a LoadView, a CheckBox and several TextViews
 * and ImageViews. The static inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and delegate to deprecated Object-component overloads bound
 * to R.layout.fragment_library.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.ui.home.view.SearchView;
import com.gw.listen.free.utils.LoadView;

public abstract class FragmentLibraryBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookself;

  @NonNull
  public final ImageView bookselfIv;

  @NonNull
  public final TextView deleteBtns;

  @NonNull
  public final ImageView imgBj;

  @NonNull
  public final LoadView libLoadView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchBar;

  @NonNull
  public final CheckBox totalCheckzw;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancle;

  /**
   * Each view is assigned once, in parameter order, which matches the field order.
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookself, ImageView bookselfIv, TextView deleteBtns, ImageView imgBj,
      LoadView libLoadView, RecyclerView recyclerView, SearchView searchBar, CheckBox totalCheckzw,
      TextView tvAll, TextView tvCancle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookself = bookself;
    this.bookselfIv = bookselfIv;
    this.deleteBtns = deleteBtns;
    this.imgBj = imgBj;
    this.libLoadView = libLoadView;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.totalCheckzw = totalCheckzw;
    this.tvAll = tvAll;
    this.tvCancle = tvCancle;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so no container layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates fragment_library and returns the binding that layout resolves to.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, null, false, component);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both public inflate paths end here or at the two-argument form, so they inflate the same
    // layout.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_library.
    return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
  }
}
