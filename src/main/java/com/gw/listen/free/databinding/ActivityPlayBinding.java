/*
 * Exposes the views of the activity_play layout as typed final fields, with static factories that
 * either inflate that layout or wrap an already inflated root. Every factory ends in the Data
 * Binding library. The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.activity_play, and the bind overloads call ViewDataBinding.bind with the same layout
 * id. Both supply DataBindingUtil.getDefaultComponent() when the caller gives no component. A
 * subclass hands the views to the protected constructor, which assigns each field once; no code
 * here reassigns them afterwards.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.view.BubbleSeekBar;
import com.gw.listen.free.view.CircleImageView;

/**
 * Abstract, so an instance always comes from a subclass calling the protected constructor.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView PlayLoad;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final ConstraintLayout adLayoutVip;

  @NonNull
  public final ImageView backAd;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final CardView bannerLayout;

  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final TextView btnGetFreeTime;

  @NonNull
  public final LinearLayout chapterList;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final ImageView imgBs;

  @NonNull
  public final ImageView imgDs;

  @NonNull
  public final ImageView imgFast;

  @NonNull
  public final ImageView imgLb;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRewind;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final ImageView ivRightShare;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout linBs;

  @NonNull
  public final LinearLayout linDs;

  @NonNull
  public final LinearLayout linView;

  @NonNull
  public final LinearLayout linXz;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView playingIv;

  /**
   * Typed as the app's BubbleSeekBar rather than a platform widget, so the view behind this id
   * must be of that class or the subclass's cast fails.
   */
  @NonNull
  public final BubbleSeekBar progressBar;

  @NonNull
  public final RelativeLayout rePlayView;

  @NonNull
  public final RelativeLayout reView;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout relPlay;

  /**
   * rootLayout receives the layout's outermost view rather than a child looked up by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView shoucang;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView txtBs;

  @NonNull
  public final TextView txtDs;

  @NonNull
  public final TextView txtLb;

  /**
   * Takes the binding component, the root and the count of observable local fields, then one view
   * per field in the order the fields are declared. Many parameters share a type (ImageView,
   * TextView), so swapping two arguments would still compile and silently point a field at the
   * wrong view.
   */
  protected ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView PlayLoad, ConstraintLayout adLayout, ConstraintLayout adLayoutVip,
      ImageView backAd, FrameLayout bannerContainer, CardView bannerLayout,
      CircleImageView bookCover, TextView btnGetFreeTime, LinearLayout chapterList,
      TextView chapterName, ImageView imgBs, ImageView imgDs, ImageView imgFast, ImageView imgLb,
      ImageView imgLeft, ImageView imgRewind, ImageView imgRight, ImageView ivLeftBack,
      ImageView ivRightShare, LinearLayout lin1, LinearLayout linBs, LinearLayout linDs,
      LinearLayout linView, LinearLayout linXz, ImageView play, ImageView playingIv,
      BubbleSeekBar progressBar, RelativeLayout rePlayView, RelativeLayout reView,
      RelativeLayout rel, RelativeLayout relPlay, RelativeLayout rootLayout, ImageView shoucang,
      TextView title, RelativeLayout titleView, TextView tvRemaining, TextView tvRemainingTime,
      TextView txtBs, TextView txtDs, TextView txtLb) {
    // The superclass must be initialised first; it records the root and sizes its table of
    // observed local fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.PlayLoad = PlayLoad;
    this.adLayout = adLayout;
    this.adLayoutVip = adLayoutVip;
    this.backAd = backAd;
    this.bannerContainer = bannerContainer;
    this.bannerLayout = bannerLayout;
    this.bookCover = bookCover;
    this.btnGetFreeTime = btnGetFreeTime;
    this.chapterList = chapterList;
    this.chapterName = chapterName;
    this.imgBs = imgBs;
    this.imgDs = imgDs;
    this.imgFast = imgFast;
    this.imgLb = imgLb;
    this.imgLeft = imgLeft;
    this.imgRewind = imgRewind;
    this.imgRight = imgRight;
    this.ivLeftBack = ivLeftBack;
    this.ivRightShare = ivRightShare;
    this.lin1 = lin1;
    this.linBs = linBs;
    this.linDs = linDs;
    this.linView = linView;
    this.linXz = linXz;
    this.play = play;
    this.playingIv = playingIv;
    this.progressBar = progressBar;
    this.rePlayView = rePlayView;
    this.reView = reView;
    this.rel = rel;
    this.relPlay = relPlay;
    this.rootLayout = rootLayout;
    this.shoucang = shoucang;
    this.title = title;
    this.titleView = titleView;
    this.tvRemaining = tvRemaining;
    this.tvRemainingTime = tvRemainingTime;
    this.txtBs = txtBs;
    this.txtDs = txtDs;
    this.txtLb = txtLb;
  }

  /**
   * Inflates activity_play with an optional parent. With attachToRoot false, the parent only
   * supplies layout parameters. With a null parent, the root's layout parameters are dropped, as
   * with LayoutInflater.
   */
  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; the three-argument inflate reaches it with
   * the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayBinding>inflateInternal(inflater, R.layout.activity_play, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, going through the component overload below.
   */
  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return a detached root without parent-derived layout
    // parameters, so the caller must add it to a hierarchy or set it as content.
    return ViewDataBinding.<ActivityPlayBinding>inflateInternal(inflater, R.layout.activity_play, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_play instead of inflating a new copy.
   */
  public static ActivityPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by layout id and returns a general ViewDataBinding, hence
    // the cast. The view must be the root of an activity_play inflation for the result to have
    // this type.
    return (ActivityPlayBinding)bind(component, view, R.layout.activity_play);
  }
}
