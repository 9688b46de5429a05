/*
 * Gives typed access to the views of the item_home_type_2xn_play layout and holds one DataListBean
 * variable for it. Each static inflate and bind overload ends in the library's inflateInternal or
 * bind, always with this same layout id. The shorter overloads fill in DataBindingUtil's default
 * component. setItemType2xn is abstract, so a subclass pushes a new item into the views, and
 * getItemType2xn returns whatever that setter last stored, or null before any call.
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

@SuppressWarnings("unchecked")
public abstract class ItemHomeType2xnPlayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout all;

  @NonNull
  public final RecyclerView childRv;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Backing field for the bindable item. It is protected so the implementing setter can write it
   * and getItemType2xn can read it back.
   */
  @Bindable
  protected DataListBean mItemType2xn;

  protected ItemHomeType2xnPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout all, RecyclerView childRv, TextView moduleTitle,
      RelativeLayout rootLayout) {
    // The views arrive already looked up, so every field is final and set once here.
    // _localFieldCount tells the base class how many observable fields it has to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.childRv = childRv;
    this.moduleTitle = moduleTitle;
    this.rootLayout = rootLayout;
  }

  public abstract void setItemType2xn(@Nullable DataListBean ItemType2xn);

  @Nullable
  public DataListBean getItemType2xn() {
    return mItemType2xn;
  }

  @NonNull
  public static ItemHomeType2xnPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component here, so callers without a custom component take the same
    // path as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_type_2xn_play, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeType2xnPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ItemHomeType2xnPlayBinding>inflateInternal(inflater, R.layout.item_home_type_2xn_play, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeType2xnPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_type_2xn_play, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeType2xnPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeType2xnPlayBinding>inflateInternal(inflater, R.layout.item_home_type_2xn_play, null, false, component);
  }

  public static ItemHomeType2xnPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemHomeType2xnPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id to the library binder. The cast relies on that id resolving to this
    // binding type.
    return (ItemHomeType2xnPlayBinding)bind(component, view, R.layout.item_home_type_2xn_play);
  }
}
