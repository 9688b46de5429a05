/*
 * Holds the six views of item_unlockchapter_history_video and one bindable RechargeHistoryBean.
 * The static inflate and bind factories go through ViewDataBinding.inflateInternal or bind with
 * this layout's resource, and default to DataBindingUtil's default component. The constructor only
 * keeps the views passed by the concrete subclass, which also implements setItemCategory to carry
 * the bean into the views.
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
import com.gw.listen.free.beans.RechargeHistoryBean;

/**
 * Abstract: the concrete binding provides the views and applies mItemCategory; instances come from
 * the static factories.
 */
public abstract class ItemUnlockchapterHistoryVideoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bookLayouot;

  @NonNull
  public final View line;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Null until setItemCategory is called; getItemCategory returns it as stored.
   */
  @Bindable
  protected RechargeHistoryBean mItemCategory;

  /**
   * money, time, title and type are all TextView, so the argument order must match the field order
   * to keep each text in its own view.
   */
  protected ItemUnlockchapterHistoryVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bookLayouot, View line, TextView money, TextView time,
      TextView title, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookLayouot = bookLayouot;
    this.line = line;
    this.money = money;
    this.time = time;
    this.title = title;
    this.type = type;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind.
   */
  public abstract void setItemCategory(@Nullable RechargeHistoryBean ItemCategory);

  @Nullable
  public RechargeHistoryBean getItemCategory() {
    return mItemCategory;
  }

  /**
   * Inflates with the default binding component; root and attachToRoot behave as in
   * LayoutInflater.
   */
  @NonNull
  public static ItemUnlockchapterHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnlockchapterHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUnlockchapterHistoryVideoBinding>inflateInternal(inflater, R.layout.item_unlockchapter_history_video, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent; the caller adds getRoot() itself.
   */
  @NonNull
  public static ItemUnlockchapterHistoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnlockchapterHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUnlockchapterHistoryVideoBinding>inflateInternal(inflater, R.layout.item_unlockchapter_history_video, null, false, component);
  }

  /**
   * Expects the root view of an item_unlockchapter_history_video inflation.
   */
  public static ItemUnlockchapterHistoryVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnlockchapterHistoryVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemUnlockchapterHistoryVideoBinding)bind(component, view, R.layout.item_unlockchapter_history_video);
  }
}
