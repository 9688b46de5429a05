/*
 * Declares the data-binding contract for the view_read_menu_head layout, exposing a single title
 * text view and one bindable BookInfoBean variable. The inflate overloads end in inflateInternal
 * with that layout id, and the bind overloads look up the binding of a view that is already
 * inflated. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.BookInfoBean;

public abstract class ViewReadMenuHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleContent;

  /**
   * Set through the subclass's setItemNovelInfo and returned as-is by getItemNovelInfo; it is null
   * until set.
   */
  @Bindable
  protected BookInfoBean mItemNovelInfo;

  protected ViewReadMenuHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleContent = titleContent;
  }

  public abstract void setItemNovelInfo(@Nullable BookInfoBean ItemNovelInfo);

  @Nullable
  public BookInfoBean getItemNovelInfo() {
    return mItemNovelInfo;
  }

  @NonNull
  public static ViewReadMenuHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadMenuHeadBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attachment, so the root receives no layout parameters from a
    // parent.
    return ViewReadMenuHeadBinding.inflate(inflater, null, false, component);
  }

  @NonNull
  public static ViewReadMenuHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadMenuHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewReadMenuHeadBinding>inflateInternal(inflater, R.layout.view_read_menu_head, root, attachToRoot, component);
  }

  public static ViewReadMenuHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReadMenuHeadBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view was inflated from view_read_menu_head.
    return (ViewReadMenuHeadBinding)bind(component, view, R.layout.view_read_menu_head);
  }
}
