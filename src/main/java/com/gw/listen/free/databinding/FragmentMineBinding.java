/*
 * Declares the binding for the fragment_mine layout: one final reference per view the layout
 * exposes, plus two bindable slots, a MineViewModel and a MineFragment.ProxyClick. Callers get an
 * instance through the static inflate or bind factories, all of which end in ViewDataBinding with
 * R.layout.fragment_mine and, unless one is given, DataBindingUtil's default component.
 * FragmentMineBindingImpl builds the object by passing the located views into the protected
 * constructor, and it implements the two abstract setters. The getters here only read back the
 * protected fields those setters write.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.ui.mine.MineFragment;
import com.gw.listen.free.ui.mine.viewmodel.MineViewModel;
import com.gw.listen.free.view.CircleImageView;

/**
 * Abstract so that FragmentMineBindingImpl can supply the setter logic and click dispatch. Every
 * view field is final, annotated non-null and assigned exactly once in the constructor, so the
 * references stay fixed for the life of the binding.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a;

  /**
   * FragmentMineBindingImpl gives this row a click listener that calls ProxyClick.aboutUs when a
   * click handler is set.
   */
  @NonNull
  public final RelativeLayout aboutUs;

  @NonNull
  public final ImageView aboutUsIv;

  @NonNull
  public final TextView aboutUsTv;

  @NonNull
  public final RelativeLayout adContent;

  @NonNull
  public final ImageView adIv;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bonus;

  @NonNull
  public final TextView bonusTv;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView coinstv;

  /**
   * Clickable: FragmentMineBindingImpl routes a tap here to ProxyClick.copyId.
   */
  @NonNull
  public final TextView copyId;

  @NonNull
  public final ImageView icMyArrow;

  /**
   * The only bound view of the project's own CircleImageView type rather than a platform widget.
   */
  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final ImageView imgFb;

  @NonNull
  public final ImageView imgFb2;

  @NonNull
  public final ImageView imgJsjl;

  @NonNull
  public final ImageView imgJsjl2;

  @NonNull
  public final ImageView imgLs;

  @NonNull
  public final ImageView imgLs2;

  @NonNull
  public final ImageView imgMs;

  @NonNull
  public final ImageView imgSc;

  @NonNull
  public final ImageView imgSc2;

  @NonNull
  public final ImageView imgShijian;

  @NonNull
  public final ImageView imgShijian2;

  @NonNull
  public final ImageView imgTranRec;

  @NonNull
  public final ImageView imgTvTranRec2;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout messageroot;

  @NonNull
  public final ImageView mineaaa;

  @NonNull
  public final TextView mywallect;

  @NonNull
  public final TextView numMessage;

  /**
   * The only LinearLayout among the bound views.
   */
  @NonNull
  public final LinearLayout reCenterLayouut;

  @NonNull
  public final RelativeLayout reFb;

  @NonNull
  public final RelativeLayout reJsjl;

  @NonNull
  public final RelativeLayout reLishi;

  @NonNull
  public final RelativeLayout reNovip;

  @NonNull
  public final RelativeLayout reSc;

  @NonNull
  public final RelativeLayout reShijian;

  @NonNull
  public final RelativeLayout reTranRec;

  @NonNull
  public final RelativeLayout reVip;

  @NonNull
  public final TextView readingHistory;

  /**
   * Clickable row: FragmentMineBindingImpl routes a tap here to ProxyClick.ziliao.
   */
  @NonNull
  public final RelativeLayout relHead;

  @NonNull
  public final TextView subtitle;

  /**
   * This view and topup1 both route taps to the same ProxyClick.shop handler, through different
   * source ids.
   */
  @NonNull
  public final TextView topup;

  @NonNull
  public final TextView topup1;

  /**
   * Clickable: FragmentMineBindingImpl routes a tap here to ProxyClick.wallect.
   */
  @NonNull
  public final RelativeLayout topuplaout;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvJianjie;

  @NonNull
  public final TextView tvMesunm;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShijian;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTranRec;

  @NonNull
  public final ImageView vipLogo;

  @NonNull
  public final TextView vipTips;

  /**
   * Written by FragmentMineBindingImpl.setViewmodel, which stores it without marking anything
   * dirty or scheduling a rebind. getViewmodel returns it as it is.
   */
  @Bindable
  protected MineViewModel mViewmodel;

  /**
   * Read at tap time by FragmentMineBindingImpl._internalCallbackOnClick, so a replacement takes
   * effect on the next tap. While it is null, every tap is ignored.
   */
  @Bindable
  protected MineFragment.ProxyClick mClick;

  /**
   * The view parameters arrive in the same order as the fields. The Impl casts each one from its
   * slot in the array built by mapBindings, and _localFieldCount is the number of observable
   * fields the subclass tracks, which the Impl passes as 0.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView a, RelativeLayout aboutUs, ImageView aboutUsIv, TextView aboutUsTv,
      RelativeLayout adContent, ImageView adIv, ImageView back, TextView bonus, TextView bonusTv,
      TextView coins, TextView coinstv, TextView copyId, ImageView icMyArrow,
      CircleImageView imageView, ImageView imgFb, ImageView imgFb2, ImageView imgJsjl,
      ImageView imgJsjl2, ImageView imgLs, ImageView imgLs2, ImageView imgMs, ImageView imgSc,
      ImageView imgSc2, ImageView imgShijian, ImageView imgShijian2, ImageView imgTranRec,
      ImageView imgTvTranRec2, TextView message, RelativeLayout messageroot, ImageView mineaaa,
      TextView mywallect, TextView numMessage, LinearLayout reCenterLayouut,
      RelativeLayout reFb, RelativeLayout reJsjl, RelativeLayout reLishi, RelativeLayout reNovip,
      RelativeLayout reSc, RelativeLayout reShijian, RelativeLayout reTranRec,
      RelativeLayout reVip, TextView readingHistory, RelativeLayout relHead, TextView subtitle,
      TextView topup, TextView topup1, RelativeLayout topuplaout, TextView tvCollect,
      TextView tvFeedback, TextView tvID, TextView tvJianjie, TextView tvMesunm,
      TextView tvNickname, TextView tvSetting, TextView tvShijian, TextView tvTop,
      TextView tvTranRec, ImageView vipLogo, TextView vipTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.aboutUs = aboutUs;
    this.aboutUsIv = aboutUsIv;
    this.aboutUsTv = aboutUsTv;
    this.adContent = adContent;
    this.adIv = adIv;
    this.back = back;
    this.bonus = bonus;
    this.bonusTv = bonusTv;
    this.coins = coins;
    this.coinstv = coinstv;
    this.copyId = copyId;
    this.icMyArrow = icMyArrow;
    this.imageView = imageView;
    this.imgFb = imgFb;
    this.imgFb2 = imgFb2;
    this.imgJsjl = imgJsjl;
    this.imgJsjl2 = imgJsjl2;
    this.imgLs = imgLs;
    this.imgLs2 = imgLs2;
    this.imgMs = imgMs;
    this.imgSc = imgSc;
    this.imgSc2 = imgSc2;
    this.imgShijian = imgShijian;
    this.imgShijian2 = imgShijian2;
    this.imgTranRec = imgTranRec;
    this.imgTvTranRec2 = imgTvTranRec2;
    this.message = message;
    this.messageroot = messageroot;
    this.mineaaa = mineaaa;
    this.mywallect = mywallect;
    this.numMessage = numMessage;
    this.reCenterLayouut = reCenterLayouut;
    this.reFb = reFb;
    this.reJsjl = reJsjl;
    this.reLishi = reLishi;
    this.reNovip = reNovip;
    this.reSc = reSc;
    this.reShijian = reShijian;
    this.reTranRec = reTranRec;
    this.reVip = reVip;
    this.readingHistory = readingHistory;
    this.relHead = relHead;
    this.subtitle = subtitle;
    this.topup = topup;
    this.topup1 = topup1;
    this.topuplaout = topuplaout;
    this.tvCollect = tvCollect;
    this.tvFeedback = tvFeedback;
    this.tvID = tvID;
    this.tvJianjie = tvJianjie;
    this.tvMesunm = tvMesunm;
    this.tvNickname = tvNickname;
    this.tvSetting = tvSetting;
    this.tvShijian = tvShijian;
    this.tvTop = tvTop;
    this.tvTranRec = tvTranRec;
    this.vipLogo = vipLogo;
    this.vipTips = vipTips;
  }

  /**
   * The Impl implements this as a plain store into mViewmodel.
   */
  public abstract void setViewmodel(@Nullable MineViewModel viewmodel);

  @Nullable
  public MineViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The Impl implements this by storing mClick, setting dirty bit 0x1, notifying the click
   * property and requesting a rebind.
   */
  public abstract void setClick(@Nullable MineFragment.ProxyClick click);

  @Nullable
  public MineFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Convenience form that forwards to the four-argument overload with DataBindingUtil's default
   * component.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_mine into root, attaching it only if attachToRoot is true, and
   * returns the binding built for its views. The deprecated overloads are the ones that take an
   * explicit component.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller has to add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Binds a view that was already inflated from R.layout.fragment_mine, using the default
   * component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
