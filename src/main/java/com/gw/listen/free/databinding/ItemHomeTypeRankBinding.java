/*
 * Gives typed access to the six views of the item_home_type_rank layout, including two
 * APPRecyclerViews, childRv and tagRv. It holds one DataListBean variable, which is named with a
 * 1xn suffix even though this is the rank layout. Each inflate and bind overload resolves to the
 * library with the item_home_type_rank id, and the overloads without a component use
 * DataBindingUtil's default. The setter is abstract and the getter only returns the stored field,
 * so updating the views on a new item happens in a subclass.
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
public abstract class ItemHomeTypeRankBinding extends ViewDataBinding {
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

  @NonNull
  public final APPRecyclerView tagRv;

  /**
   * Field behind getItemType1xn. It stays null until setItemType1xn stores a value.
   */
  @Bindable
  protected DataListBean mItemType1xn;

  protected ItemHomeTypeRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout all, TextView allTv, APPRecyclerView childRv, TextView moduleTitle,
      RelativeLayout rootLayout, APPRecyclerView tagRv) {
    // The views arrive already found, so every field is final and fixed at construction. Callers
    // can use them directly without further lookups.
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.allTv = allTv;
    this.childRv = childRv;
    this.moduleTitle = moduleTitle;
    this.rootLayout = rootLayout;
    this.tagRv = tagRv;
  }

  public abstract void setItemType1xn(@Nullable DataListBean ItemType1xn);

  @Nullable
  public DataListBean getItemType1xn() {
    return mItemType1xn;
  }

  @NonNull
  public static ItemHomeTypeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and otherwise defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_type_rank, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeTypeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters whether or not attachToRoot adds the view to it.
    return ViewDataBinding.<ItemHomeTypeRankBinding>inflateInternal(inflater, R.layout.item_home_type_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeTypeRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_home_type_rank, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemHomeTypeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTypeRankBinding>inflateInternal(inflater, R.layout.item_home_type_rank, null, false, component);
  }

  public static ItemHomeTypeRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemHomeTypeRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on item_home_type_rank resolving to this binding type in the library binder before
    // the cast.
    return (ItemHomeTypeRankBinding)bind(component, view, R.layout.item_home_type_rank);
  }
}
