/*
 * Describes the activity_home_search screen as twenty public final view fields and gives static
 * ways to obtain it. The inflate overloads create the layout, with or without a parent, and bind
 * wraps a view tree that already exists. Every overload without a component argument supplies
 * DataBindingUtil's default component and then delegates to its deprecated counterpart. The views
 * mix platform widgets with TagCloudView, MagicIndicator, RecyclerView, ViewPager2 and
 * NestedScrollView. The abstract class holds no logic beyond storing them, and a subclass must
 * find each view and pass it to the constructor.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.TagCloudView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityHomeSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  /**
   * Declared as the app's own TagCloudView type, so a layout element of another class would fail
   * the cast where the binding is built.
   */
  @NonNull
  public final TagCloudView cllTagList;

  @NonNull
  public final ImageView imgBc1;

  @NonNull
  public final ImageView imgQingchu;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RelativeLayout reHistroy;

  @NonNull
  public final LinearLayout recoomendRoot;

  @NonNull
  public final RecyclerView recoomendRv;

  @NonNull
  public final RelativeLayout remen;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedScrollView scroollView;

  @NonNull
  public final TextView searchHistory;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout topRootLayout;

  @NonNull
  public final ImageView tvDel;

  /**
   * tvSeach is a TextView and is a separate view from tvSearch below, which is the EditText.
   */
  @NonNull
  public final TextView tvSeach;

  /**
   * tvSearch is the EditText field of the screen; do not confuse it with tvSeach, whose name
   * differs by one letter.
   */
  @NonNull
  public final EditText tvSearch;

  @NonNull
  public final ViewPager2 viewPageHome;

  /**
   * The parameters arrive in the same order as the fields are declared. A subclass must pass each
   * view in exactly this position, since neighbouring slots often share a type and a swap would
   * still compile. For example, imgBc1, imgQingchu and imgSearch are all ImageViews.
   */
  protected ActivityHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TagCloudView cllTagList, ImageView imgBc1, ImageView imgQingchu,
      ImageView imgSearch, MagicIndicator indicator, RelativeLayout reHistroy,
      LinearLayout recoomendRoot, RecyclerView recoomendRv, RelativeLayout remen,
      RelativeLayout rlSearch, RelativeLayout rlTitle, NestedScrollView scroollView,
      TextView searchHistory, LinearLayout tagLayout, RelativeLayout titleLayout,
      RelativeLayout topRootLayout, ImageView tvDel, TextView tvSeach, EditText tvSearch,
      ViewPager2 viewPageHome) {
    // The base constructor must run first, so the fields are only assigned after ViewDataBinding
    // has recorded the component, the root and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cllTagList = cllTagList;
    this.imgBc1 = imgBc1;
    this.imgQingchu = imgQingchu;
    this.imgSearch = imgSearch;
    this.indicator = indicator;
    this.reHistroy = reHistroy;
    this.recoomendRoot = recoomendRoot;
    this.recoomendRv = recoomendRv;
    this.remen = remen;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.scroollView = scroollView;
    this.searchHistory = searchHistory;
    this.tagLayout = tagLayout;
    this.titleLayout = titleLayout;
    this.topRootLayout = topRootLayout;
    this.tvDel = tvDel;
    this.tvSeach = tvSeach;
    this.tvSearch = tvSearch;
    this.viewPageHome = viewPageHome;
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The usual entry point when a parent is known: the default component is fetched here, and the
    // work happens in the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_home_search into root, attaching it only when
    // attachToRoot is true. It returns the matching binding cast to this type, and every view
    // field is already set on return.
    return ViewDataBinding.<ActivityHomeSearchBinding>inflateInternal(inflater, R.layout.activity_home_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it delegates to the variant that inflates with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the new tree detached, which suits callers that attach the root
    // themselves, for example through setContentView.
    return ViewDataBinding.<ActivityHomeSearchBinding>inflateInternal(inflater, R.layout.activity_home_search, null, false, component);
  }

  public static ActivityHomeSearchBinding bind(@NonNull View view) {
    // Use this when the view is already inflated from activity_home_search. The default component
    // is supplied before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built for view, and the result is cast to this class.
    // A view from another layout does not match this binding.
    return (ActivityHomeSearchBinding)bind(component, view, R.layout.activity_home_search);
  }
}
