/*
 * Declares the view holder for the message detail item: a bell icon, an unread-dot view and title,
 * content and time text views, plus a bindable MessageItem. getItemCategory reads mItemCategory
 * back. The field is written only by the subclass's setItemCategory, which is abstract here.
 * Static inflate and bind overloads create or attach an instance for R.layout.item_message_detail.
 * Each shorter overload fills in the default binding component before delegating.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.MessageItem;

public abstract class ItemMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBellIcon;

  /**
   * Typed as a plain View, so any view type in the layout can fill this slot.
   */
  @NonNull
  public final View ivUnreadDot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MessageItem mItemCategory;

  protected ItemMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBellIcon, View ivUnreadDot, TextView tvContent, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBellIcon = ivBellIcon;
    this.ivUnreadDot = ivUnreadDot;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Each implementation decides whether setting the item also schedules a rebind.
   */
  public abstract void setItemCategory(@Nullable MessageItem itemCategory);

  @Nullable
  public MessageItem getItemCategory() {
    // Returns whatever was stored last, which is null until a setter runs.
    return mItemCategory;
  }

  @NonNull
  public static ItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, and the layout id selects the matching binding
    // implementation.
    return ViewDataBinding.<ItemMessageDetailBinding>inflateInternal(inflater, R.layout.item_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageDetailBinding>inflateInternal(inflater, R.layout.item_message_detail, null, false, component);
  }

  public static ItemMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_message_detail for the returned binding's fields to match it.
    return (ItemMessageDetailBinding)bind(component, view, R.layout.item_message_detail);
  }
}
