/*
 * Holds typed references to the 23 named views of the activity_settings layout, together with a
 * bindable click handler of type SettingsActivity.ProxyClick. The static factories inflate the
 * layout or bind an existing tree. Each overload without a component argument uses
 * DataBindingUtil.getDefaultComponent(). The subclass implements setClick, and its click listeners
 * read mClick when a click happens. For that reason, the handler can be swapped at any time
 * without rebuilding the listeners.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.ui.mine.SettingsActivity;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView autobuyiv;

  @NonNull
  public final TextView autobuytv;

  @NonNull
  public final Switch customSwitch;

  @NonNull
  public final RelativeLayout delete;

  @NonNull
  public final TextView deleteStr;

  @NonNull
  public final RelativeLayout devMode;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView downloadiv;

  @NonNull
  public final Switch downloadsw;

  @NonNull
  public final ImageView imgGdsz2;

  @NonNull
  public final ImageView imgYhfuxy;

  @NonNull
  public final ImageView imgYjfk2;

  @NonNull
  public final ImageView imgYjfkhp;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final RelativeLayout reHp;

  @NonNull
  public final RelativeLayout reYjfk;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlYhfuxy;

  @NonNull
  public final TextView strClearCache;

  @NonNull
  public final TextView strPrivacyPolicy;

  @NonNull
  public final TextView strRateUs;

  @NonNull
  public final TextView strTermsOfService;

  @NonNull
  public final TextView tvViewClearCacheSize;

  @Bindable
  protected SettingsActivity.ProxyClick mClick;

  /**
   * Parameters are sorted by field name rather than by layout position. Many of them share a type
   * (ImageView, TextView, RelativeLayout), so two views passed in swapped positions would still
   * compile. The subclass must therefore match this order exactly.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView autobuyiv, TextView autobuytv, Switch customSwitch, RelativeLayout delete,
      TextView deleteStr, RelativeLayout devMode, TextView download, ImageView downloadiv,
      Switch downloadsw, ImageView imgGdsz2, ImageView imgYhfuxy, ImageView imgYjfk2,
      ImageView imgYjfkhp, TextView logOut, RelativeLayout reHp, RelativeLayout reYjfk,
      RelativeLayout rlClearCache, RelativeLayout rlYhfuxy, TextView strClearCache,
      TextView strPrivacyPolicy, TextView strRateUs, TextView strTermsOfService,
      TextView tvViewClearCacheSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autobuyiv = autobuyiv;
    this.autobuytv = autobuytv;
    this.customSwitch = customSwitch;
    this.delete = delete;
    this.deleteStr = deleteStr;
    this.devMode = devMode;
    this.download = download;
    this.downloadiv = downloadiv;
    this.downloadsw = downloadsw;
    this.imgGdsz2 = imgGdsz2;
    this.imgYhfuxy = imgYhfuxy;
    this.imgYjfk2 = imgYjfk2;
    this.imgYjfkhp = imgYjfkhp;
    this.logOut = logOut;
    this.reHp = reHp;
    this.reYjfk = reYjfk;
    this.rlClearCache = rlClearCache;
    this.rlYhfuxy = rlYhfuxy;
    this.strClearCache = strClearCache;
    this.strPrivacyPolicy = strPrivacyPolicy;
    this.strRateUs = strRateUs;
    this.strTermsOfService = strTermsOfService;
    this.tvViewClearCacheSize = tvViewClearCacheSize;
  }

  /**
   * Implemented by the subclass, which stores the handler, marks it changed, sends a property
   * notification and schedules a rebind. Passing null turns every row click into a no-op.
   */
  public abstract void setClick(@Nullable SettingsActivity.ProxyClick Click);

  @Nullable
  public SettingsActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_settings. With a non-null root and attachToRoot true, the
    // tree is added to root.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_settings tree, because the lookup uses that layout
    // id and the result is cast to this type.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
