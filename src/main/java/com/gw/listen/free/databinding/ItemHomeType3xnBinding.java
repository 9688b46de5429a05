/*
 * Gives typed access to the five views of the item_home_type_3xn layout and holds one DataListBean
 * variable. Compared with the 2xn item, it adds an allTv text view and uses the custom
 * APPRecyclerView for childRv. Each inflate and bind overload ends in the library with the
 * item_home_type_3xn id, and the shorter forms pass DataBindingUtil's default component.
 * setItemType3xn is abstract, so writing the item into the views happens in a subclass, while
 * getItemType3xn only returns the stored value.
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

import com.gw.listen.free.R;
import com.gw.listen.free.beans.DataListBean;
import com.gw.listen.free.view.APPRecyclerView;

@SuppressWarnings("unchecked")
public abstract class ItemHomeType3xnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout all;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final APPRecyclerView childRv;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Holds the item most recently passed to setItemType3xn. It stays null until that call.
   */
  @Bindable
  protected DataListBean mItemType3xn;

  protected ItemHomeType3xnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout all, TextView allTv, APPRecyclerView childRv, TextView moduleTitle,
      RelativeLayout rootLayout) {
    // The base constructor receives the observable-field count, and each view reference is then
    // fixed in a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.allTv = allTv;
    this.childRv = childRv;
    this.moduleTitle = moduleTitle;
    this.rootLayout = rootLayout;
  }

  public abstract void setItemType3xn(@Nullable DataListBean ItemType3xn);

  @Nullable
  public DataListBean getItemType3xn() {
    return mItemType3xn;
  }

  @NonNull
  public static ItemHomeType3xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then follows the same inflateInternal path as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_type_3xn, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeType3xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only sized by it.
    return ViewDataBinding.<ItemHomeType3xnBinding>inflateInternal(inflater, R.layout.item_home_type_3xn, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeType3xnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view gets no layout parameters from a container until it
    // is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_type_3xn, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeType3xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeType3xnBinding>inflateInternal(inflater, R.layout.item_home_type_3xn, null, false, component);
  }

  public static ItemHomeType3xnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemHomeType3xnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library resolving item_home_type_3xn to this binding type.
    return (ItemHomeType3xnBinding)bind(component, view, R.layout.item_home_type_3xn);
  }
}
