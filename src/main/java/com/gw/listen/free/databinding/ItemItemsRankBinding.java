/*
 * Gives typed access to the five views of the item_items_rank layout: a CircleImageView cover,
 * name, index and likes text views, and a level ImageView. It holds one BookInfoBean variable.
 * Each inflate and bind overload delegates to the library with the item_items_rank id, filling in
 * DataBindingUtil's default component when none is given. setItemChild3x1 is abstract, so a
 * subclass writes the book into the views, while getItemChild3x1 only reads the stored field.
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
import com.gw.listen.free.beans.BookInfoBean;
import com.gw.listen.free.view.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class ItemItemsRankBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView index;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView likes;

  /**
   * Stores the book last passed to setItemChild3x1. It is null before the first call.
   */
  @Bindable
  protected BookInfoBean mItemChild3x1;

  protected ItemItemsRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView bookCover, TextView bookName, TextView index, ImageView level,
      TextView likes) {
    // The base class receives the observable-field count, then each view reference is kept in a
    // final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.index = index;
    this.level = level;
    this.likes = likes;
  }

  public abstract void setItemChild3x1(@Nullable BookInfoBean ItemChild3x1);

  @Nullable
  public BookInfoBean getItemChild3x1() {
    return mItemChild3x1;
  }

  @NonNull
  public static ItemItemsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, then follows the same path as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_items_rank, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemItemsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the new view's parent or only provides its layout
    // parameters.
    return ViewDataBinding.<ItemItemsRankBinding>inflateInternal(inflater, R.layout.item_items_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemItemsRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_items_rank, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemItemsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view is detached and has no parent-derived
    // layout parameters.
    return ViewDataBinding.<ItemItemsRankBinding>inflateInternal(inflater, R.layout.item_items_rank, null, false, component);
  }

  public static ItemItemsRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemItemsRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binder is given the item_items_rank id, and the cast relies on that id resolving
    // to this binding type.
    return (ItemItemsRankBinding)bind(component, view, R.layout.item_items_rank);
  }
}
