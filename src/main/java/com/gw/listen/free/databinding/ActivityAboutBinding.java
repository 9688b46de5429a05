/*
 * Declares typed references to the about screen's views and the ProxyClick variable that the
 * layout's row clicks call, leaving setClick to ActivityAboutBindingImpl. Every inflate and bind
 * overload funnels into ViewDataBinding with R.layout.activity_about, so what comes back is the
 * subclass made for that layout. A screen inflates or binds once, then calls setClick so taps on
 * the wired rows reach its ProxyClick.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.ui.mine.AboutActivity;

/**
 * Data binding holder for R.layout.activity_about.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout devModeLayout;

  @NonNull
  public final RelativeLayout grList;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final RelativeLayout thirdpartyChecklist;

  @NonNull
  public final TextView tvVerCode;

  @NonNull
  public final RelativeLayout user;

  @NonNull
  public final RelativeLayout yszc;

  /**
   * Read by the click callbacks at tap time, not at bind time, so replacing it through setClick
   * affects the next tap; while it is null, taps do nothing.
   */
  @Bindable
  protected AboutActivity.ProxyClick mClick;

  /**
   * ActivityAboutBindingImpl passes 0 for _localFieldCount, as this layout watches no observable
   * fields; each view argument must be the matching view of the inflated layout, in this order.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout devModeLayout, RelativeLayout grList, RelativeLayout logoLayout,
      RelativeLayout thirdpartyChecklist, TextView tvVerCode, RelativeLayout user,
      RelativeLayout yszc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devModeLayout = devModeLayout;
    this.grList = grList;
    this.logoLayout = logoLayout;
    this.thirdpartyChecklist = thirdpartyChecklist;
    this.tvVerCode = tvVerCode;
    this.user = user;
    this.yszc = yszc;
  }

  public abstract void setClick(@Nullable AboutActivity.ProxyClick Click);

  @Nullable
  public AboutActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default one, so callers need no
    // DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated without a parent's layout
    // params, and attaching it is left to the caller.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated R.layout.activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
