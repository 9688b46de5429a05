/*
 * Exposes the four views of item_book_home_type_2xn, including a RecyclerView for nested items,
 * and a bindable DataListBean whose module title feeds moduleTitle. The static inflate overloads
 * all reach ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach
 * ViewDataBinding.bind, so the concrete subclass does the view lookup. Only the title is bound, so
 * nothing in this binding fills childRv.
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

public abstract class ItemBookHomeType2xnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout all;

  @NonNull
  public final RecyclerView childRv;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Bean last passed to setItemType2xn and returned unchanged by getItemType2xn; it is null until
   * set.
   */
  @Bindable
  protected DataListBean mItemType2xn;

  /**
   * rootLayout is the layout's root view; it is passed in like the other views rather than found
   * here.
   */
  protected ItemBookHomeType2xnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout all, RecyclerView childRv, TextView moduleTitle, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.childRv = childRv;
    this.moduleTitle = moduleTitle;
    this.rootLayout = rootLayout;
  }

  /**
   * The subclass stores the bean and requests a rebind that rewrites moduleTitle.
   */
  public abstract void setItemType2xn(@Nullable DataListBean ItemType2xn);

  @Nullable
  public DataListBean getItemType2xn() {
    return mItemType2xn;
  }

  @NonNull
  public static ItemBookHomeType2xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookHomeType2xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookHomeType2xnBinding>inflateInternal(inflater, R.layout.item_book_home_type_2xn, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookHomeType2xnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookHomeType2xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back unattached, and the caller must add it
    // to a container.
    return ViewDataBinding.<ItemBookHomeType2xnBinding>inflateInternal(inflater, R.layout.item_book_home_type_2xn, null, false, component);
  }

  public static ItemBookHomeType2xnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookHomeType2xnBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind verifies the view against item_book_home_type_2xn before the cast.
    return (ItemBookHomeType2xnBinding)bind(component, view, R.layout.item_book_home_type_2xn);
  }
}
