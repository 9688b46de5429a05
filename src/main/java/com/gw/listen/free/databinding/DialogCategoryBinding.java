/*
 * Holds typed references to the five views of the dialog_category layout for a data-binding
 * subclass to fill in. The static inflate and bind methods go through ViewDataBinding with this
 * layout's id; the overloads without a component supply DataBindingUtil's default component. The
 * fields are final and are set only in the constructor.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.AppLabelsView;
import com.gw.listen.free.view.SuperButton;

public abstract class DialogCategoryBinding extends ViewDataBinding {
  /**
   * Named with a capital letter as it stands; it is the reset SuperButton, separate from confirm
   * below.
   */
  @NonNull
  public final SuperButton Reset;

  @NonNull
  public final ImageView close;

  @NonNull
  public final SuperButton confirm;

  @NonNull
  public final AppLabelsView labelTop;

  @NonNull
  public final TextView title;

  /**
   * Views are taken in the order Reset, close, confirm, labelTop, title and must already be cast
   * to these types.
   */
  protected DialogCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperButton Reset, ImageView close, SuperButton confirm, AppLabelsView labelTop,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Reset = Reset;
    this.close = close;
    this.confirm = confirm;
    this.labelTop = labelTop;
    this.title = title;
  }

  @NonNull
  public static DialogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_category and returns the binding created for it,
    // typed as this class.
    return ViewDataBinding.<DialogCategoryBinding>inflateInternal(inflater, R.layout.dialog_category, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload, suited to content that a dialog attaches itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root stays detached.
    return ViewDataBinding.<DialogCategoryBinding>inflateInternal(inflater, R.layout.dialog_category, null, false, component);
  }

  public static DialogCategoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_category, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the dialog_category layout id, so only views from that layout cast
    // cleanly.
    return (DialogCategoryBinding)bind(component, view, R.layout.dialog_category);
  }
}
