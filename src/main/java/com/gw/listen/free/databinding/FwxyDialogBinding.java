/*
 * Abstract holder for the fwxy_dialog layout, exposing three text views as final public fields set
 * once by the constructor: a cancel button, a confirm button and a title. Callers get an instance
 * by inflating the layout or by binding an existing view. Each route ends in ViewDataBinding,
 * which picks the concrete class for R.layout.fwxy_dialog, and the component-less overloads supply
 * DataBindingUtil's default component.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

/**
 * Data binding holder for R.layout.fwxy_dialog.
 */
public abstract class FwxyDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView pupopTitleText;

  /**
   * The view arguments come from the subclass's slot array, so their order must match the
   * subclass's call.
   */
  protected FwxyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView confirmBtn, TextView pupopTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.pupopTitleText = pupopTitleText;
  }

  @NonNull
  public static FwxyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FwxyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false root only supplies
    // layout parameters.
    return ViewDataBinding.<FwxyDialogBinding>inflateInternal(inflater, R.layout.fwxy_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FwxyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FwxyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FwxyDialogBinding>inflateInternal(inflater, R.layout.fwxy_dialog, null, false, component);
  }

  public static FwxyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FwxyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fwxy_dialog layout.
    return (FwxyDialogBinding)bind(component, view, R.layout.fwxy_dialog);
  }
}
