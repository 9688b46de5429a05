/*
 * Declares the typed view holder for the item_home_type_2xn layout, with four final view fields
 * and a bindable DataListBean slot that subclasses set through setItemType2xn. Unlike the 1xn
 * holder it has no allTv field and uses a plain RecyclerView. The inflate overloads build the tree
 * from that layout, and bind wraps an existing view; the overloads without a component use
 * DataBindingUtil's default and forward to the deprecated ones.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.DataListBean;

public abstract class ItemHomeType2xnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout all;

  @NonNull
  public final RecyclerView childRv;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Holds the bean from the last setItemType2xn call; it is null until one is made.
   */
  @Bindable
  protected DataListBean mItemType2xn;

  /**
   * The views must be passed in field name order: all, childRv, moduleTitle, rootLayout.
   */
  protected ItemHomeType2xnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout all, RecyclerView childRv, TextView moduleTitle, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.childRv = childRv;
    this.moduleTitle = moduleTitle;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations keep the bean and schedule a rebind of the title.
   */
  public abstract void setItemType2xn(@Nullable DataListBean itemType2xn);

  @Nullable
  public DataListBean getItemType2xn() {
    return mItemType2xn;
  }

  @NonNull
  public static ItemHomeType2xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeType2xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, relying on the layout id pointing to a 2xn binding.
    return (ItemHomeType2xnBinding)ViewDataBinding.<ItemHomeType2xnBinding>inflateInternal(inflater, R.layout.item_home_type_2xn, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeType2xnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeType2xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is not attached and has no container layout parameters.
    return (ItemHomeType2xnBinding)ViewDataBinding.<ItemHomeType2xnBinding>inflateInternal(inflater, R.layout.item_home_type_2xn, null, false, component);
  }

  public static ItemHomeType2xnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeType2xnBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_home_type_2xn, or the cast fails.
    return (ItemHomeType2xnBinding)bind(component, view, R.layout.item_home_type_2xn);
  }
}
