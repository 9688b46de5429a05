/*
 * Declares the data-bound holder for the second-module item: eight views and a NoverInfoPlayBean
 * variable named itemCategory. The static inflate and bind methods resolve the item_secondmodule
 * layout through ViewDataBinding and return the concrete subclass, which implements
 * setItemCategory and pushes the bean's fields into two text views. Callers keep the binding and
 * call setItemCategory again for each new bean.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ItemSecondmoduleBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView cover;

  @NonNull
  public final RelativeLayout coverlayout;

  @NonNull
  public final ImageView imgActoricon;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView playNum;

  @NonNull
  public final TextView playerAuthor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvZuozhe;

  /**
   * Holds the bean last passed to setItemCategory and stays null until then.
   */
  @Bindable
  protected NoverInfoPlayBean mItemCategory;

  /**
   * Receives views already looked up, in the argument order the subclass uses; swapping two
   * arguments of the same type, such as two of the four TextViews, would still compile but store
   * the wrong views.
   */
  protected ItemSecondmoduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView cover, RelativeLayout coverlayout, ImageView imgActoricon, ImageView imgIcon,
      TextView playNum, TextView playerAuthor, TextView tvName, TextView tvZuozhe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.coverlayout = coverlayout;
    this.imgActoricon = imgActoricon;
    this.imgIcon = imgIcon;
    this.playNum = playNum;
    this.playerAuthor = playerAuthor;
    this.tvName = tvName;
    this.tvZuozhe = tvZuozhe;
  }

  /**
   * Implementations accept null, after which both bound texts become null.
   */
  public abstract void setItemCategory(@Nullable NoverInfoPlayBean itemCategory);

  @Nullable
  public NoverInfoPlayBean getItemCategory() {
    return mItemCategory;
  }

  @NonNull
  public static ItemSecondmoduleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root supplies layout parameters even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSecondmoduleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSecondmoduleBinding>inflateInternal(inflater, R.layout.item_secondmodule, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSecondmoduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSecondmoduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached.
    return ViewDataBinding.<ItemSecondmoduleBinding>inflateInternal(inflater, R.layout.item_secondmodule, null, false, component);
  }

  public static ItemSecondmoduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSecondmoduleBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects a view inflated from item_secondmodule; the cast turns the library's general
    // result into this type.
    return (ItemSecondmoduleBinding)bind(component, view, R.layout.item_secondmodule);
  }
}
