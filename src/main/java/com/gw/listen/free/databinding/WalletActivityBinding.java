/*
 * Wraps the wallet_activity layout: a concrete subclass passes eleven views into the constructor,
 * which stores each in a final field of the same name. The set is nine TextViews and two
 * RelativeLayouts; the root view is not among them. No bindable variable is declared. The inflate
 * overloads build the views through ViewDataBinding.inflateInternal with R.layout.wallet_activity,
 * and the bind overloads wrap a view already inflated; each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent().
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

/**
 * Data binding holder for R.layout.wallet_activity.
 */
public abstract class WalletActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView bonus;

  @NonNull
  public final TextView bonusTv;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView coinstv;

  @NonNull
  public final TextView mywallect;

  /**
   * One of the two RelativeLayout containers, together with reSc; the rest are TextViews.
   */
  @NonNull
  public final RelativeLayout reLishi;

  @NonNull
  public final RelativeLayout reSc;

  @NonNull
  public final TextView readingHistory;

  @NonNull
  public final TextView topup;

  @NonNull
  public final TextView totalcoins;

  @NonNull
  public final TextView tvCollect;

  /**
   * Parameters arrive in a fixed order; nine are TextViews, so a subclass that swapped two of them
   * would still compile but fill the wrong fields.
   */
  protected WalletActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bonus, TextView bonusTv, TextView coins, TextView coinstv, TextView mywallect,
      RelativeLayout reLishi, RelativeLayout reSc, TextView readingHistory, TextView topup,
      TextView totalcoins, TextView tvCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonus = bonus;
    this.bonusTv = bonusTv;
    this.coins = coins;
    this.coinstv = coinstv;
    this.mywallect = mywallect;
    this.reLishi = reLishi;
    this.reSc = reSc;
    this.readingHistory = readingHistory;
    this.topup = topup;
    this.totalcoins = totalcoins;
    this.tvCollect = tvCollect;
  }

  @NonNull
  public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views are added to root; with false root only supplies layout
    // parameters.
    return ViewDataBinding.<WalletActivityBinding>inflateInternal(inflater, R.layout.wallet_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, so the caller must place the root view, for instance with
    // setContentView.
    return ViewDataBinding.<WalletActivityBinding>inflateInternal(inflater, R.layout.wallet_activity, null, false, component);
  }

  public static WalletActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from wallet_activity; the layout id selects the binding class
    // before the cast.
    return (WalletActivityBinding)bind(component, view, R.layout.wallet_activity);
  }
}
