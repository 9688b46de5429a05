/*
 * Exposes the five views of item_book_home_child_2xn and a bindable BookInfoBean, plus static
 * factories that inflate the layout or bind a view already inflated from it. All inflate overloads
 * end in ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. The data binding component thus picks the concrete subclass, which looks
 * up the views and fills bookName and introduction from the bean.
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
import com.gw.listen.free.view.CircleImageView;

public abstract class ItemBookHomeChild2xnBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView leftTag;

  @NonNull
  public final TextView playerAuthor;

  /**
   * Bean last given to setItemChild2xn; getItemChild2xn returns it as is, and it is null before
   * any set.
   */
  @Bindable
  protected BookInfoBean mItemChild2xn;

  /**
   * Views arrive already located and cast by the subclass; none are looked up here.
   */
  protected ItemBookHomeChild2xnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView bookCover, TextView bookName, TextView introduction, TextView leftTag,
      TextView playerAuthor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.introduction = introduction;
    this.leftTag = leftTag;
    this.playerAuthor = playerAuthor;
  }

  /**
   * The subclass stores the bean and schedules a rebind; passing null clears both bound texts on
   * the next pass.
   */
  public abstract void setItemChild2xn(@Nullable BookInfoBean ItemChild2xn);

  @Nullable
  public BookInfoBean getItemChild2xn() {
    return mItemChild2xn;
  }

  @NonNull
  public static ItemBookHomeChild2xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookHomeChild2xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookHomeChild2xnBinding>inflateInternal(inflater, R.layout.item_book_home_child_2xn, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookHomeChild2xnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookHomeChild2xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<ItemBookHomeChild2xnBinding>inflateInternal(inflater, R.layout.item_book_home_child_2xn, null, false, component);
  }

  public static ItemBookHomeChild2xnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookHomeChild2xnBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against item_book_home_child_2xn; the result is then
    // cast to this type.
    return (ItemBookHomeChild2xnBinding)bind(component, view, R.layout.item_book_home_child_2xn);
  }
}
