/*
 * Declares the view holder for the message list item layout, exposing its back and VIP icons and
 * three text views as final fields. A subclass supplies the actual views through the protected
 * constructor. The static inflate and bind methods create or attach an instance for
 * R.layout.item_meesage_list. Each overload without a component argument fills in the default
 * binding component and delegates to the overload that takes one. No bindable variable is
 * declared, so the binding only gives access to the views.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public abstract class ItemMeesageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TextView numMessage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tvVipName;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, and the view arguments must arrive
   * in the order listed here.
   */
  protected ItemMeesageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView ivVipIcon, TextView numMessage, TextView subTitle,
      TextView tvVipName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ivVipIcon = ivVipIcon;
    this.numMessage = numMessage;
    this.subTitle = subTitle;
    this.tvVipName = tvVipName;
  }

  @NonNull
  public static ItemMeesageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, so any custom binding adapters
    // registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeesageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_meesage_list and adds the result to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMeesageListBinding>inflateInternal(inflater, R.layout.item_meesage_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeesageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeesageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back unattached.
    return ViewDataBinding.<ItemMeesageListBinding>inflateInternal(inflater, R.layout.item_meesage_list, null, false, component);
  }

  public static ItemMeesageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeesageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_meesage_list. The layout id is passed so the
    // library can pick the matching implementation.
    return (ItemMeesageListBinding)bind(component, view, R.layout.item_meesage_list);
  }
}
