/*
 * Declares the typed view holder for the item_home_type_1x3 layout: one final field per view the
 * layout exposes, plus a bindable DataListBean slot that subclasses fill through setItemType1x3.
 * The inflate overloads build the view tree from that layout, and bind wraps a view that already
 * exists. The overloads without a component use the default from DataBindingUtil and delegate to
 * the deprecated ones, so every path ends in ViewDataBinding's inflateInternal or bind with the
 * same layout id. Callers receive the concrete subclass behind this abstract type and use only the
 * fields and the setter.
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
import com.gw.listen.free.view.CircleImageView;

public abstract class ItemHomeType1x3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout all;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView author;

  /**
   * A CircleImageView rather than a plain ImageView, so code that configures the cover must use
   * that type.
   */
  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final RelativeLayout bookLayouot;

  @NonNull
  public final TextView bookName;

  /**
   * A plain RecyclerView here, whereas the 1xn item holds an APPRecyclerView in the same role.
   */
  @NonNull
  public final RecyclerView childRv;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final TextView playNum;

  @NonNull
  public final TextView playerAuthor;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final TextView recommendd;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tags;

  /**
   * Holds the last bean passed to setItemType1x3; it is null until a bean is set or if null is
   * passed.
   */
  @Bindable
  protected DataListBean mItemType1x3;

  /**
   * The parent constructor runs first, then each view reference is stored; the arguments follow
   * field name order, not layout order, so subclasses must pass them in exactly this sequence.
   */
  protected ItemHomeType1x3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout all, TextView allTv, TextView author, CircleImageView bookCover,
      RelativeLayout bookLayouot, TextView bookName, RecyclerView childRv, TextView introduction,
      TextView moduleTitle, TextView playNum, TextView playerAuthor, LinearLayout recommendLayout,
      TextView recommendd, RelativeLayout rootLayout, TextView tags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.allTv = allTv;
    this.author = author;
    this.bookCover = bookCover;
    this.bookLayouot = bookLayouot;
    this.bookName = bookName;
    this.childRv = childRv;
    this.introduction = introduction;
    this.moduleTitle = moduleTitle;
    this.playNum = playNum;
    this.playerAuthor = playerAuthor;
    this.recommendLayout = recommendLayout;
    this.recommendd = recommendd;
    this.rootLayout = rootLayout;
    this.tags = tags;
  }

  /**
   * Implementations store the bean and schedule a rebind; this class only declares the contract.
   */
  public abstract void setItemType1x3(@Nullable DataListBean itemType1x3);

  @Nullable
  public DataListBean getItemType1x3() {
    return mItemType1x3;
  }

  @NonNull
  public static ItemHomeType1x3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeType1x3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHomeType1x3Binding)ViewDataBinding.<ItemHomeType1x3Binding>inflateInternal(inflater, R.layout.item_home_type_1x3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeType1x3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeType1x3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no layout parameters from a container until it
    // is attached.
    return (ItemHomeType1x3Binding)ViewDataBinding.<ItemHomeType1x3Binding>inflateInternal(inflater, R.layout.item_home_type_1x3, null, false, component);
  }

  public static ItemHomeType1x3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeType1x3Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_home_type_1x3; the cast assumes that the binding found or
    // created for it is of this type.
    return (ItemHomeType1x3Binding)bind(component, view, R.layout.item_home_type_1x3);
  }
}
