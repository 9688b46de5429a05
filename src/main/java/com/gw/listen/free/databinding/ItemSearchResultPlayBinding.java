/*
 * Declares the data-bound holder for the search result play item: five views plus a PlayInfoBean
 * variable. The static inflate and bind methods go through ViewDataBinding with the
 * item_search_result_play layout and return the concrete subclass, which implements
 * setItemChild2xn and refreshes the views from the bean. Callers keep the binding and call the
 * setter again for each new bean.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.gw.listen.free.R;
import com.gw.listen.free.beans.PlayInfoBean;
import com.gw.listen.free.view.CircleImageView;

public abstract class ItemSearchResultPlayBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final FrameLayout bookCoverroot;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final HorizontalScrollView horizontal;

  @NonNull
  public final LabelsView labelTop;

  /**
   * Last bean passed to setItemChild2xn; it stays null until one is set, and getItemChild2xn
   * returns it as stored.
   */
  @Bindable
  protected PlayInfoBean mItemChild2xn;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the views arrive already
   * found, so this constructor only stores them.
   */
  protected ItemSearchResultPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView bookCover, FrameLayout bookCoverroot, TextView bookName,
      HorizontalScrollView horizontal, LabelsView labelTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookCoverroot = bookCoverroot;
    this.bookName = bookName;
    this.horizontal = horizontal;
    this.labelTop = labelTop;
  }

  /**
   * Implementations store the bean and request a rebind; null is allowed and leaves the bound text
   * null.
   */
  public abstract void setItemChild2xn(@Nullable PlayInfoBean itemChild2xn);

  @Nullable
  public PlayInfoBean getItemChild2xn() {
    return mItemChild2xn;
  }

  @NonNull
  public static ItemSearchResultPlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with the app-wide default binding component; the overloads that take a component
    // are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultPlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultPlayBinding>inflateInternal(inflater, R.layout.item_search_result_play, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root receives no layout parameters from a container, so a caller that
    // adds it to one later must supply them.
    return ViewDataBinding.<ItemSearchResultPlayBinding>inflateInternal(inflater, R.layout.item_search_result_play, null, false, component);
  }

  public static ItemSearchResultPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_search_result_play.
    return (ItemSearchResultPlayBinding)bind(component, view, R.layout.item_search_result_play);
  }
}
