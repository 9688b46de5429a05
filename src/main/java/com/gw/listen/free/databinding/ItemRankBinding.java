/*
 * Declares the view holder for a rank item: a RelativeLayout named bookLayouot, a bookName text
 * view and a bindable RankBean. A subclass supplies the views through the protected constructor
 * and implements setItem. getItem returns the stored bean. Static inflate and bind overloads
 * create or attach an instance for R.layout.item_rank, with the shorter ones adding the default
 * binding component and delegating.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.RankBean;

public abstract class ItemRankBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bookLayouot;

  @NonNull
  public final TextView bookName;

  /**
   * Null until the subclass's setItem runs.
   */
  @Bindable
  protected RankBean mItem;

  /**
   * Views must be given in this order: the layout first, then the text view.
   */
  protected ItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bookLayouot, TextView bookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookLayouot = bookLayouot;
    this.bookName = bookName;
  }

  public abstract void setItem(@Nullable RankBean item);

  @Nullable
  public RankBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, R.layout.item_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view comes back unattached.
    return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, R.layout.item_rank, null, false, component);
  }

  public static ItemRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_rank, and the layout id picks the implementation.
    return (ItemRankBinding)bind(component, view, R.layout.item_rank);
  }
}
