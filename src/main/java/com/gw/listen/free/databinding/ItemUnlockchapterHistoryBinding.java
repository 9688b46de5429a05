/*
 * Holds the six views of item_unlockchapter_history and one bindable RechargeHistoryBean. The
 * inflate and bind factories resolve to ViewDataBinding.inflateInternal or bind with this layout's
 * resource, and default to DataBindingUtil's default component. The constructor only stores the
 * views handed to it by the concrete subclass. That subclass also implements setItemCategory,
 * which carries the bean into the views.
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
 * Abstract: the concrete binding supplies the views and the way mItemCategory reaches them;
 * instances come from the static factories.
 */
public abstract class ItemUnlockchapterHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bookLayouot;

  @NonNull
  public final TextView days;

  @NonNull
  public final View line;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * The current bean; it is null until setItemCategory is called, and getItemCategory returns it
   * as stored.
   */
  @Bindable
  protected RechargeHistoryBean mItemCategory;

  /**
   * Four arguments are TextView, so the argument order must match the field order, or text would
   * land in a different view without any error.
   */
  protected ItemUnlockchapterHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bookLayouot, TextView days, View line, TextView time,
      TextView title, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookLayouot = bookLayouot;
    this.days = days;
    this.line = line;
    this.time = time;
    this.title = title;
    this.type = type;
  }

  /**
   * Implementations store the bean, mark it dirty and request a rebind.
   */
  public abstract void setItemCategory(@Nullable RechargeHistoryBean ItemCategory);

  @Nullable
  public RechargeHistoryBean getItemCategory() {
    return mItemCategory;
  }

  /**
   * Inflates with the default binding component; root and attachToRoot keep their LayoutInflater
   * meaning.
   */
  @NonNull
  public static ItemUnlockchapterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnlockchapterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUnlockchapterHistoryBinding>inflateInternal(inflater, R.layout.item_unlockchapter_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller adds getRoot() to a parent.
   */
  @NonNull
  public static ItemUnlockchapterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnlockchapterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUnlockchapterHistoryBinding>inflateInternal(inflater, R.layout.item_unlockchapter_history, null, false, component);
  }

  /**
   * Expects a view that is the root of an item_unlockchapter_history inflation.
   */
  public static ItemUnlockchapterHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnlockchapterHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUnlockchapterHistoryBinding)bind(component, view, R.layout.item_unlockchapter_history);
  }
}
