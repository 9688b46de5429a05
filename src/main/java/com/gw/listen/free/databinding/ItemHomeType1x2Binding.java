/*
 * Holds the views of the item_home_type_1x2 module row and the DataListBean bound to it. The
 * static inflate overloads create the layout, and the static bind overloads wrap an existing view;
 * the overloads without a component use DataBindingUtil's default component. The views are a
 * title, an "all" link with its text, a nested APPRecyclerView and the root RelativeLayout, which
 * are handed in once by the constructor.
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

public abstract class ItemHomeType1x2Binding extends ViewDataBinding {
  /**
   * The five view fields are final and take the constructor's arguments in declaration order.
   */
  @NonNull
  public final LinearLayout all;

  @NonNull
  public final TextView allTv;

  /**
   * A nested list inside the row, typed as the project's APPRecyclerView.
   */
  @NonNull
  public final APPRecyclerView childRv;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Marked Bindable so that notifyPropertyChanged for it reaches listeners. It is null until
   * setItemType1xn stores a bean, and getItemType1xn returns it as stored.
   */
  @Bindable
  protected DataListBean mItemType1xn;

  protected ItemHomeType1x2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout all, TextView allTv, APPRecyclerView childRv, TextView moduleTitle,
      RelativeLayout rootLayout) {
    // _localFieldCount is how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.allTv = allTv;
    this.childRv = childRv;
    this.moduleTitle = moduleTitle;
    this.rootLayout = rootLayout;
  }

  /**
   * Left to the implementing class, which stores the bean used to fill this row.
   */
  public abstract void setItemType1xn(@Nullable DataListBean itemType1xn);

  @Nullable
  public DataListBean getItemType1xn() {
    return mItemType1xn;
  }

  @NonNull
  public static ItemHomeType1x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the inflated module row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** The component is a DataBindingComponent passed as Object. */
  @NonNull
  @Deprecated
  public static ItemHomeType1x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_home_type_1x2 and creates its binding in a single call.
    return ViewDataBinding.<ItemHomeType1x2Binding>inflateInternal(inflater, R.layout.item_home_type_1x2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeType1x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** The component is a DataBindingComponent passed as Object. */
  @NonNull
  @Deprecated
  public static ItemHomeType1x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no parent layout params and is not attached.
    return ViewDataBinding.<ItemHomeType1x2Binding>inflateInternal(inflater, R.layout.item_home_type_1x2, null, false, component);
  }

  public static ItemHomeType1x2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** The component is a DataBindingComponent passed as Object. */
  @Deprecated
  public static ItemHomeType1x2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class created for the view, so the cast matches a view
    // inflated from this layout.
    return (ItemHomeType1x2Binding)bind(component, view, R.layout.item_home_type_1x2);
  }
}
