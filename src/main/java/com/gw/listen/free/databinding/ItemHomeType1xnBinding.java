/*
 * Declares the typed view holder for the item_home_type_1xn layout: five final view fields and a
 * bindable DataListBean slot that subclasses fill through setItemType1xn. The inflate overloads
 * create the view tree from that layout, and bind wraps an already inflated view. The shorter
 * overloads use DataBindingUtil's default component and forward to the deprecated ones, so all
 * paths reach ViewDataBinding with the same layout id.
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

public abstract class ItemHomeType1xnBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout all;

  @NonNull
  public final TextView allTv;

  /**
   * Declared as APPRecyclerView, so callers can use that class's own methods without casting.
   */
  @NonNull
  public final APPRecyclerView childRv;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The bean last passed to setItemType1xn, or null before any call.
   */
  @Bindable
  protected DataListBean mItemType1xn;

  /**
   * Arguments arrive in field name order; a subclass must match that order when passing the mapped
   * views.
   */
  protected ItemHomeType1xnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout all, TextView allTv, APPRecyclerView childRv, TextView moduleTitle,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.allTv = allTv;
    this.childRv = childRv;
    this.moduleTitle = moduleTitle;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations must store the bean and request a rebind.
   */
  public abstract void setItemType1xn(@Nullable DataListBean itemType1xn);

  @Nullable
  public DataListBean getItemType1xn() {
    return mItemType1xn;
  }

  @NonNull
  public static ItemHomeType1xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeType1xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal producing a binding for item_home_type_1xn.
    return (ItemHomeType1xnBinding)ViewDataBinding.<ItemHomeType1xnBinding>inflateInternal(inflater, R.layout.item_home_type_1xn, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeType1xnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeType1xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout parameters at this point.
    return (ItemHomeType1xnBinding)ViewDataBinding.<ItemHomeType1xnBinding>inflateInternal(inflater, R.layout.item_home_type_1xn, null, false, component);
  }

  public static ItemHomeType1xnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeType1xnBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails the cast if the view was inflated from a layout whose binding is of another type.
    return (ItemHomeType1xnBinding)bind(component, view, R.layout.item_home_type_1xn);
  }
}
