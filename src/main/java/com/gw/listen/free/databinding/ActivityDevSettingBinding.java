/*
 * Exposes six TextViews of the activity_dev_setting layout as public final fields, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * without a component argument fetches DataBindingUtil's default component and passes it to the
 * overload that takes one. Both routes therefore end in ViewDataBinding's own helpers, keyed by
 * R.layout.activity_dev_setting. A subclass must hand in the found views through the protected
 * constructor, because this class is abstract.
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

public abstract class ActivityDevSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView adTv;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView switchUrl;

  @NonNull
  public final TextView switchUser;

  @NonNull
  public final TextView switchtestUrl;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed fields
   * from it. Each view is stored once in a final field and cannot be replaced later.
   */
  protected ActivityDevSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adTv, TextView info, TextView switchUrl, TextView switchUser,
      TextView switchtestUrl, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adTv = adTv;
    this.info = info;
    this.switchUrl = switchUrl;
    this.switchUser = switchUser;
    this.switchtestUrl = switchtestUrl;
    this.title = title;
  }

  @NonNull
  public static ActivityDevSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_dev_setting into root, attaching it only when
    // attachToRoot is true. It returns the binding made for that layout, typed as this class.
    return ViewDataBinding.<ActivityDevSettingBinding>inflateInternal(inflater, R.layout.activity_dev_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is passed as null and attachToRoot as false, so the inflated tree stays detached
    // and its layout params come from the layout alone.
    return ViewDataBinding.<ActivityDevSettingBinding>inflateInternal(inflater, R.layout.activity_dev_setting, null, false, component);
  }

  public static ActivityDevSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here picks which binding bind builds for view, and the result is cast
    // to this type. A view inflated from another layout does not belong here.
    return (ActivityDevSettingBinding)bind(component, view, R.layout.activity_dev_setting);
  }
}
