/*
 * Exposes the views of the activity_play_detail layout as typed final fields, with static
 * factories that inflate that layout or wrap an already inflated root. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.activity_play_detail, and the bind overloads call
 * ViewDataBinding.bind with that id. Both fall back to DataBindingUtil.getDefaultComponent() when
 * no component is given. Views arrive once through the protected constructor and are held in final
 * fields. Besides platform widgets, the fields include the app's AppScrollLayout and
 * CircleImageView, AndroidX CardView and ViewPager2, and a MagicIndicator from the
 * net.lucode.hackware library.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.AppScrollLayout;
import com.gw.listen.free.view.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract, so instances always come from a subclass calling the protected constructor.
 */
public abstract class ActivityPlayDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final CardView bannerLayout;

  @NonNull
  public final TextView bofangl;

  @NonNull
  public final CircleImageView covel;

  @NonNull
  public final ImageView imgIsVip;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgScTilte;

  @NonNull
  public final ImageView ivLeftBack2;

  @NonNull
  public final ImageView ivRightShare;

  @NonNull
  public final ImageView ivRightShare2;

  @NonNull
  public final ImageView ivYd;

  @NonNull
  public final ImageView leftBackDetail;

  /**
   * linBackgroud receives the layout's outermost view rather than a child found by id.
   */
  @NonNull
  public final RelativeLayout linBackgroud;

  @NonNull
  public final LinearLayout linHua;

  @NonNull
  public final LinearLayout linRel;

  @NonNull
  public final LinearLayout linT1;

  @NonNull
  public final LinearLayout linT2;

  /**
   * Typed as the app's AppScrollLayout, so the view behind this id must be that class or the
   * subclass's cast fails.
   */
  @NonNull
  public final AppScrollLayout mScrollLayout;

  @NonNull
  public final TextView pinglunl;

  @NonNull
  public final ImageView playingIv;

  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final RelativeLayout r2;

  @NonNull
  public final RelativeLayout r3;

  @NonNull
  public final RelativeLayout reContext;

  @NonNull
  public final RelativeLayout reImgKuang;

  @NonNull
  public final RelativeLayout relXq;

  @NonNull
  public final RelativeLayout relYdqw;

  /**
   * Despite its name, this is a plain View found by the id rootLayout, not the outermost view
   * (that is linBackgroud). Only View methods are available on it without a further cast.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final ImageView shoucang;

  @NonNull
  public final TextView shoucangl;

  @NonNull
  public final TextView status;

  /**
   * Typed as MagicIndicator from the net.lucode.hackware library, so the layout must declare that
   * class for this id.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final RelativeLayout titleView2;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvLianzai;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final TextView tvMiddleTitle2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPy;

  /**
   * Typed as AndroidX ViewPager2; the cast in the subclass fails if the layout uses another pager
   * class.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the binding component, the root and the count of observable local fields, then one view
   * per field in declaration order. Many parameters share a type, so a swapped argument compiles
   * and silently binds a field to the wrong view.
   */
  protected ActivityPlayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, CardView bannerLayout, TextView bofangl,
      CircleImageView covel, ImageView imgIsVip, ImageView imgPlay, ImageView imgScTilte,
      ImageView ivLeftBack2, ImageView ivRightShare, ImageView ivRightShare2, ImageView ivYd,
      ImageView leftBackDetail, RelativeLayout linBackgroud, LinearLayout linHua,
      LinearLayout linRel, LinearLayout linT1, LinearLayout linT2, AppScrollLayout mScrollLayout,
      TextView pinglunl, ImageView playingIv, RelativeLayout r1, RelativeLayout r2,
      RelativeLayout r3, RelativeLayout reContext, RelativeLayout reImgKuang,
      RelativeLayout relXq, RelativeLayout relYdqw, View rootLayout, ImageView shoucang,
      TextView shoucangl, TextView status, MagicIndicator tabLayout, RelativeLayout titleView,
      RelativeLayout titleView2, TextView tvAuthor, TextView tvContext, TextView tvLianzai,
      TextView tvMiddleTitle, TextView tvMiddleTitle2, TextView tvName, TextView tvPy,
      ViewPager2 viewPager) {
    // The superclass must be initialised before any field is set; it keeps the root and sizes its
    // observer table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.bannerLayout = bannerLayout;
    this.bofangl = bofangl;
    this.covel = covel;
    this.imgIsVip = imgIsVip;
    this.imgPlay = imgPlay;
    this.imgScTilte = imgScTilte;
    this.ivLeftBack2 = ivLeftBack2;
    this.ivRightShare = ivRightShare;
    this.ivRightShare2 = ivRightShare2;
    this.ivYd = ivYd;
    this.leftBackDetail = leftBackDetail;
    this.linBackgroud = linBackgroud;
    this.linHua = linHua;
    this.linRel = linRel;
    this.linT1 = linT1;
    this.linT2 = linT2;
    this.mScrollLayout = mScrollLayout;
    this.pinglunl = pinglunl;
    this.playingIv = playingIv;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.reContext = reContext;
    this.reImgKuang = reImgKuang;
    this.relXq = relXq;
    this.relYdqw = relYdqw;
    this.rootLayout = rootLayout;
    this.shoucang = shoucang;
    this.shoucangl = shoucangl;
    this.status = status;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.titleView2 = titleView2;
    this.tvAuthor = tvAuthor;
    this.tvContext = tvContext;
    this.tvLianzai = tvLianzai;
    this.tvMiddleTitle = tvMiddleTitle;
    this.tvMiddleTitle2 = tvMiddleTitle2;
    this.tvName = tvName;
    this.tvPy = tvPy;
    this.viewPager = viewPager;
  }

  /**
   * Inflates activity_play_detail with an optional parent. With attachToRoot false, the parent
   * only supplies layout parameters; with a null parent, the root's layout parameters are dropped,
   * as with LayoutInflater.
   */
  @NonNull
  public static ActivityPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the three-argument inflate reaches it with the
   * default component.
   */
  @Deprecated
  @NonNull
  public static ActivityPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayDetailBinding>inflateInternal(inflater, R.layout.activity_play_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, via the component overload below.
   */
  @NonNull
  public static ActivityPlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give a detached root without parent-derived layout
    // parameters, which the caller must place into a hierarchy itself.
    return ViewDataBinding.<ActivityPlayDetailBinding>inflateInternal(inflater, R.layout.activity_play_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_play_detail instead of inflating again.
   */
  public static ActivityPlayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding looked up by layout id, hence the cast. The
    // view must be the root of an activity_play_detail inflation for the result to have this type.
    return (ActivityPlayDetailBinding)bind(component, view, R.layout.activity_play_detail);
  }
}
