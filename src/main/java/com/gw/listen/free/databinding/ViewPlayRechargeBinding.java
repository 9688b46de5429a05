/*
 * Abstract data binding class for the view_play_recharge layout, exposing final references to its
 * id-bearing text views, check boxes, layouts, mask views and two RecyclerViews. Callers get an
 * instance only through the static inflate or bind methods. These pass R.layout.view_play_recharge
 * to the base class helpers, and the data binding library creates the concrete subclass for that
 * layout. The overloads that take no component fill in DataBindingUtil's default component before
 * delegating, so all inflation goes through the two deprecated component-taking methods.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;

public abstract class ViewPlayRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView Rechargeamount;

  @NonNull
  public final TextView autounlock;

  @NonNull
  public final TextView autounlock1;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balance1;

  @NonNull
  public final TextView balancebonus1;

  @NonNull
  public final TextView balancecoins;

  @NonNull
  public final TextView balancecoins1;

  @NonNull
  public final LinearLayout balancelayout;

  @NonNull
  public final LinearLayout balancelayout1;

  @NonNull
  public final TextView bonus;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final LinearLayout checkBoxLayout;

  @NonNull
  public final LinearLayout checkBoxLayout1;

  @NonNull
  public final TextView coins1;

  @NonNull
  public final TextView conins;

  @NonNull
  public final ImageView gorecharge;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final View layout1qmask;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final RelativeLayout layoutChapterBuy;

  @NonNull
  public final View layoutqmask;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price1;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout priceLayout1;

  @NonNull
  public final RecyclerView recharge;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unlockNow;

  @NonNull
  public final RelativeLayout vipLayoutTitle;

  @NonNull
  public final RecyclerView vipRecharge;

  @NonNull
  public final TextView vipRechargeBtn;

  /**
   * Subclasses must pass the views in exactly this order, which matches the field order; because
   * most parameters share the type TextView or LinearLayout, a swapped argument still compiles but
   * would attach a field to the wrong view.
   */
  protected ViewPlayRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Rechargeamount, TextView autounlock, TextView autounlock1, TextView balance,
      TextView balance1, TextView balancebonus1, TextView balancecoins, TextView balancecoins1,
      LinearLayout balancelayout, LinearLayout balancelayout1, TextView bonus, CheckBox checkBox,
      CheckBox checkBox1, LinearLayout checkBoxLayout, LinearLayout checkBoxLayout1, TextView coins1,
      TextView conins, ImageView gorecharge, LinearLayout layout1, View layout1qmask,
      LinearLayout layout2, RelativeLayout layoutChapterBuy, View layoutqmask, TextView price,
      TextView price1, LinearLayout priceLayout, LinearLayout priceLayout1, RecyclerView recharge,
      TextView title, TextView unlockNow, RelativeLayout vipLayoutTitle, RecyclerView vipRecharge,
      TextView vipRechargeBtn) {
    // The base class receives the root and the count of observable fields it must track; the views
    // themselves are stored only in this class's fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.Rechargeamount = Rechargeamount;
    this.autounlock = autounlock;
    this.autounlock1 = autounlock1;
    this.balance = balance;
    this.balance1 = balance1;
    this.balancebonus1 = balancebonus1;
    this.balancecoins = balancecoins;
    this.balancecoins1 = balancecoins1;
    this.balancelayout = balancelayout;
    this.balancelayout1 = balancelayout1;
    this.bonus = bonus;
    this.checkBox = checkBox;
    this.checkBox1 = checkBox1;
    this.checkBoxLayout = checkBoxLayout;
    this.checkBoxLayout1 = checkBoxLayout1;
    this.coins1 = coins1;
    this.conins = conins;
    this.gorecharge = gorecharge;
    this.layout1 = layout1;
    this.layout1qmask = layout1qmask;
    this.layout2 = layout2;
    this.layoutChapterBuy = layoutChapterBuy;
    this.layoutqmask = layoutqmask;
    this.price = price;
    this.price1 = price1;
    this.priceLayout = priceLayout;
    this.priceLayout1 = priceLayout1;
    this.recharge = recharge;
    this.title = title;
    this.unlockNow = unlockNow;
    this.vipLayoutTitle = vipLayoutTitle;
    this.vipRecharge = vipRecharge;
    this.vipRechargeBtn = vipRechargeBtn;
  }

  @NonNull
  public static ViewPlayRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the usual entry point when a parent ViewGroup is
    // involved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the library-built binding; when attachToRoot
    // is true, the new view is added to root.
    return ViewDataBinding.<ViewPlayRechargeBinding>inflateInternal(inflater, R.layout.view_play_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlayRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the returned root view is detached and gets no parent
    // layout params.
    return ViewDataBinding.<ViewPlayRechargeBinding>inflateInternal(inflater, R.layout.view_play_recharge, null, false, component);
  }

  public static ViewPlayRechargeBinding bind(@NonNull View view) {
    // For a view tree that is already inflated; the default component is passed through to the
    // deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewPlayRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by layout id and returns ViewDataBinding, so the result
    // is cast to this class.
    return (ViewPlayRechargeBinding)bind(component, view, R.layout.view_play_recharge);
  }
}
