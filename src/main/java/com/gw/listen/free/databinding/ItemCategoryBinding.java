/*
 * Wraps the item_category layout for a RecyclerView-style row or any other caller: a concrete
 * subclass receives the five views through the constructor and keeps them in final fields, and the
 * bindable NoverInfoPlayBean is kept in mItemCategory and read back by getItemCategory. The static
 * inflate overloads build the views through ViewDataBinding.inflateInternal with
 * R.layout.item_category, while the bind overloads wrap a view that was already inflated; each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent().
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
import com.gw.listen.free.beans.NoverInfoPlayBean;
import com.gw.listen.free.view.CircleImageView;

/**
 * Data binding holder for R.layout.item_category. bookLayouot is the root view.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final RelativeLayout bookLayouot;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView likes;

  @Bindable
  protected NoverInfoPlayBean mItemCategory;

  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView bookCover, RelativeLayout bookLayouot, TextView bookName,
      TextView introduction, TextView likes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookLayouot = bookLayouot;
    this.bookName = bookName;
    this.introduction = introduction;
    this.likes = likes;
  }

  public abstract void setItemCategory(@Nullable NoverInfoPlayBean ItemCategory);

  @Nullable
  public NoverInfoPlayBean getItemCategory() {
    // Returns null when no item has been set yet.
    return mItemCategory;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new row view
    // is added to root as well.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a container itself.
    return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes a view already inflated from item_category; passing that layout id lets the data
    // binding runtime pick the matching binding class before the cast.
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}
