/*
 * Holds typed references to eighteen views of the login layout, along with the static factories
 * that produce them. The protected constructor receives each view and stores it in a public final
 * field, so callers reach views through these fields without ID lookups. The inflate overloads
 * create a fresh tree from R.layout.activity_login, and the bind overloads wrap an
 * already-inflated one. The overloads without a component argument fetch the default component and
 * forward to the deprecated ones.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

/**
 * Data binding holder for R.layout.activity_login; the root ConstraintLayout has no field.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * Typed as AutoCompleteTextView, so the suggestion-dropdown methods are available as well as
   * plain text entry.
   */
  @NonNull
  public final AutoCompleteTextView etPhoneNumber;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View gradientBg;

  @NonNull
  public final ImageView ivLefta;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final ImageView ivWeiboLogin;

  @NonNull
  public final LinearLayout linXieyi;

  @NonNull
  public final Button loginBtn;

  /**
   * CardView comes from androidx.cardview, so that library must be on the classpath for this class
   * to load.
   */
  @NonNull
  public final CardView loginCard;

  @NonNull
  public final LinearLayout thirdPartyLoginContainer;

  @NonNull
  public final CheckBox totalCheck;

  @NonNull
  public final TextView tvAgreements;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvThirdPartyDivider;

  @NonNull
  public final AutoCompleteTextView verificationCode;

  @NonNull
  public final RelativeLayout verificationCodeContainer;

  /**
   * Arguments are stored in declaration order, and callers must match it exactly. Swapping two
   * same-typed arguments, such as tvAgreements and tvErrorMessage or etPhoneNumber and
   * verificationCode, still compiles but wires the wrong view to the field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, TextView appName, AutoCompleteTextView etPhoneNumber, View gradientBg,
      ImageView ivLefta, ImageView ivWechatLogin, ImageView ivWeiboLogin, LinearLayout linXieyi,
      Button loginBtn, CardView loginCard, LinearLayout thirdPartyLoginContainer,
      CheckBox totalCheck, TextView tvAgreements, TextView tvErrorMessage, TextView tvGetCode,
      TextView tvThirdPartyDivider, AutoCompleteTextView verificationCode,
      RelativeLayout verificationCodeContainer) {
    // _localFieldCount tells the parent how many observable fields to track; it is set before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
    this.etPhoneNumber = etPhoneNumber;
    this.gradientBg = gradientBg;
    this.ivLefta = ivLefta;
    this.ivWechatLogin = ivWechatLogin;
    this.ivWeiboLogin = ivWeiboLogin;
    this.linXieyi = linXieyi;
    this.loginBtn = loginBtn;
    this.loginCard = loginCard;
    this.thirdPartyLoginContainer = thirdPartyLoginContainer;
    this.totalCheck = totalCheck;
    this.tvAgreements = tvAgreements;
    this.tvErrorMessage = tvErrorMessage;
    this.tvGetCode = tvGetCode;
    this.tvThirdPartyDivider = tvThirdPartyDivider;
    this.verificationCode = verificationCode;
    this.verificationCodeContainer = verificationCodeContainer;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated root, and the
    // caller must add the returned view itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of an activity_login inflation.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
