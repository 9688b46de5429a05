/*
 * Declares the view holder for a play-catalog chapter row. It holds a download icon, two relative
 * layouts, a right-hand linear layout, date and name text views, a plain view, and a bindable
 * ChapterListPlayBean. The protected constructor stores the views that a subclass hands in, and
 * that subclass also implements setItemCategory. getItemCategory returns the stored bean. Static
 * inflate and bind overloads create or attach an instance for R.layout.item_play_catelog, with the
 * shorter overloads adding the default binding component and delegating to the longer ones.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.ChapterListPlayBean;

public abstract class ItemPlayCatelogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView download;

  @NonNull
  public final RelativeLayout relRel;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * In the implementation this field is slot 0, the layout's root view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as a plain View, so any view type in the layout can fill this slot.
   */
  @NonNull
  public final View viewLine;

  /**
   * Set only by the subclass, and null until a setter runs.
   */
  @Bindable
  protected ChapterListPlayBean mItemCategory;

  /**
   * View parameters must follow this order. The subclass passes them in this order, not in slot
   * order.
   */
  protected ItemPlayCatelogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView download, RelativeLayout relRel, LinearLayout rightLayout,
      RelativeLayout rootLayout, TextView tvDate, TextView tvName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.download = download;
    this.relRel = relRel;
    this.rightLayout = rightLayout;
    this.rootLayout = rootLayout;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  public abstract void setItemCategory(@Nullable ChapterListPlayBean itemCategory);

  @Nullable
  public ChapterListPlayBean getItemCategory() {
    return mItemCategory;
  }

  @NonNull
  public static ItemPlayCatelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayCatelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The central inflate path, where attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<ItemPlayCatelogBinding>inflateInternal(inflater, R.layout.item_play_catelog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayCatelogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayCatelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the view unattached.
    return ViewDataBinding.<ItemPlayCatelogBinding>inflateInternal(inflater, R.layout.item_play_catelog, null, false, component);
  }

  public static ItemPlayCatelogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayCatelogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library check the view and pick the matching implementation.
    return (ItemPlayCatelogBinding)bind(component, view, R.layout.item_play_catelog);
  }
}
