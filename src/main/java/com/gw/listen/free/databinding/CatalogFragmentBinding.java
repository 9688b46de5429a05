/*
 * Holds typed references to the ten views of the catalog_fragment layout for a data-binding
 * subclass to fill in. The static inflate and bind methods hand the work to ViewDataBinding with
 * this layout's id, and the overloads without a component supply DataBindingUtil's default
 * component. The fields are final and are set only in the constructor; no binding variables are
 * declared here.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.LoadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CatalogFragmentBinding extends ViewDataBinding {
  /**
   * The field shares its type's simple name; Java resolves that name by context, so type positions
   * still refer to the SmartRefreshLayout class.
   */
  @NonNull
  public final SmartRefreshLayout SmartRefreshLayout;

  @NonNull
  public final RecyclerView bookRv;

  @NonNull
  public final ImageView imgPx;

  @NonNull
  public final LinearLayout linF2;

  @NonNull
  public final LinearLayout linLoad;

  @NonNull
  public final LinearLayout linPx;

  @NonNull
  public final LoadView loadViewChild;

  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final TextView startPlaybtn;

  @NonNull
  public final TextView totalNum;

  /**
   * _localFieldCount is passed to ViewDataBinding, which sizes its observable-field tracking from
   * it. The caller must pass each view already cast to the declared parameter type, in this
   * parameter order.
   */
  protected CatalogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout SmartRefreshLayout, RecyclerView bookRv, ImageView imgPx,
      LinearLayout linF2, LinearLayout linLoad, LinearLayout linPx, LoadView loadViewChild,
      RelativeLayout reTitle, TextView startPlaybtn, TextView totalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.bookRv = bookRv;
    this.imgPx = imgPx;
    this.linF2 = linF2;
    this.linLoad = linLoad;
    this.linPx = linPx;
    this.loadViewChild = loadViewChild;
    this.reTitle = reTitle;
    this.startPlaybtn = startPlaybtn;
    this.totalNum = totalNum;
  }

  /**
   * Uses the default component; when attachToRoot is true, the inflated view is added to root.
   */
  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.catalog_fragment and returns the binding created for that
    // layout, typed as this class.
    return ViewDataBinding.<CatalogFragmentBinding>inflateInternal(inflater, R.layout.catalog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches to nothing; the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CatalogFragmentBinding>inflateInternal(inflater, R.layout.catalog_fragment, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from catalog_fragment instead of inflating a new
   * one.
   */
  public static CatalogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes through the catalog_fragment layout id, so the view passed in must come from
    // that layout for the cast to hold.
    return (CatalogFragmentBinding)bind(component, view, R.layout.catalog_fragment);
  }
}
