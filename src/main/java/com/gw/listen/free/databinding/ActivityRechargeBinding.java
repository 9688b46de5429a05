/*
 * Exposes the fourteen views of the activity_recharge layout plus one bindable variable, mClick,
 * of type RechargeActivity.ProxyClick. The views are fixed when the object is built. The variable
 * is written only through the abstract setClick, which a concrete subclass supplies, and is read
 * back through getClick. Inflating the layout or binding an existing view goes through the static
 * overloads, and all of them pass R.layout.activity_recharge to the library.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.gw.listen.free.ui.mine.RechargeActivity;
import com.gw.listen.free.view.CircleImageView;
import com.gw.listen.free.view.SuperButton;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
  @Bindable
  protected RechargeActivity.ProxyClick mClick;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final ImageView ivLefta;

  @NonNull
  public final ImageView ivWechatCheck;

  @NonNull
  public final LinearLayout layoutWechat;

  @NonNull
  public final LinearLayout linXieyi;

  @NonNull
  public final SuperButton maskBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout titleLaout;

  @NonNull
  public final CheckBox totalCheck;

  @NonNull
  public final TextView tvAgreements;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final RecyclerView vipRecharge;

  @NonNull
  public final TextView vipTips;

  /**
   * The concrete binding passes its views in this exact parameter order. Swapping two of the same
   * type, such as two LinearLayouts, would compile but store the wrong view.
   */
  protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout centerLayout, CircleImageView imageView, ImageView ivLefta,
      ImageView ivWechatCheck, LinearLayout layoutWechat, LinearLayout linXieyi,
      SuperButton maskBtn, TextView name, RelativeLayout titleLaout, CheckBox totalCheck,
      TextView tvAgreements, TextView tvRecharge, RecyclerView vipRecharge, TextView vipTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerLayout = centerLayout;
    this.imageView = imageView;
    this.ivLefta = ivLefta;
    this.ivWechatCheck = ivWechatCheck;
    this.layoutWechat = layoutWechat;
    this.linXieyi = linXieyi;
    this.maskBtn = maskBtn;
    this.name = name;
    this.titleLaout = titleLaout;
    this.totalCheck = totalCheck;
    this.tvAgreements = tvAgreements;
    this.tvRecharge = tvRecharge;
    this.vipRecharge = vipRecharge;
    this.vipTips = vipTips;
  }

  /**
   * ActivityRechargeBindingImpl implements this by storing the value in mClick. It does not mark
   * any dirty flag, so no rebind follows.
   */
  public abstract void setClick(@Nullable RechargeActivity.ProxyClick Click);

  /**
   * Returns the value setClick last stored, or null if setClick was never called or was given
   * null.
   */
  @Nullable
  public RechargeActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_recharge. The library then builds the concrete binding for it,
    // which maps the views and calls invalidateAll.
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root RelativeLayout is not attached anywhere and has no parent
    // layout params.
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
  }

  public static ActivityRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_recharge layout, because the result is cast to this
    // type.
    return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
  }
}
