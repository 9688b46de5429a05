/*
 * Holds direct references to the views of the item_short_video_land layout, plus one bindable
 * PlayChapterListBean, so callers reach the views without lookups. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_short_video_land, and uses
 * DataBindingUtil's default component unless one is passed. The constructor only stores the views
 * it receives. The concrete subclass supplies those views and implements setItemPlay, which pushes
 * bean values into the views. The item should be set through setItemPlay rather than by writing
 * mItemPlay, because only the setter schedules a rebind.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.PlayChapterListBean;
import com.gw.listen.free.utils.LoadView;
import com.gw.listen.free.view.CustomSeekBar;
import com.gw.listen.free.view.PlayAdUnlockView;
import com.gw.listen.free.view.PlayRechargeView;

/**
 * Abstract so that the layout's concrete binding fills in the view fields and decides how
 * mItemPlay is applied; instances come from the static inflate and bind factories below.
 */
public abstract class ItemShortVideoLandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView PlayLoad;

  @NonNull
  public final ImageView collectionIv;

  @NonNull
  public final LinearLayout collectionLayout;

  @NonNull
  public final TextView collectionTv;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final LoadView loadViewChild;

  @NonNull
  public final ImageView maskBg;

  @NonNull
  public final ImageView maskVideoBg;

  @NonNull
  public final PlayAdUnlockView playAdUnlock;

  @NonNull
  public final ImageView playingIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlayRechargeView readRechargeId;

  @NonNull
  public final CustomSeekBar seekProgress;

  @NonNull
  public final RelativeLayout videoContainer;

  /**
   * The current bean for this row; it is null until setItemPlay is called, and getItemPlay returns
   * it unchanged.
   */
  @Bindable
  protected PlayChapterListBean mItemPlay;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments must arrive in the same
   * order as the fields, because several share a type (seven are ImageView) and a swapped pair
   * would bind the wrong view without any error.
   */
  protected ItemShortVideoLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView PlayLoad, ImageView collectionIv, LinearLayout collectionLayout,
      TextView collectionTv, ImageView likeIv, LinearLayout likeLayout, TextView likeTv,
      LoadView loadViewChild, ImageView maskBg, ImageView maskVideoBg, PlayAdUnlockView playAdUnlock,
      ImageView playingIv, ProgressBar progressBar, PlayRechargeView readRechargeId,
      CustomSeekBar seekProgress, RelativeLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PlayLoad = PlayLoad;
    this.collectionIv = collectionIv;
    this.collectionLayout = collectionLayout;
    this.collectionTv = collectionTv;
    this.likeIv = likeIv;
    this.likeLayout = likeLayout;
    this.likeTv = likeTv;
    this.loadViewChild = loadViewChild;
    this.maskBg = maskBg;
    this.maskVideoBg = maskVideoBg;
    this.playAdUnlock = playAdUnlock;
    this.playingIv = playingIv;
    this.progressBar = progressBar;
    this.readRechargeId = readRechargeId;
    this.seekProgress = seekProgress;
    this.videoContainer = videoContainer;
  }

  /**
   * The concrete binding stores the bean, marks it dirty and requests a rebind, so the view text
   * follows the new bean.
   */
  public abstract void setItemPlay(@Nullable PlayChapterListBean ItemPlay);

  @Nullable
  public PlayChapterListBean getItemPlay() {
    return mItemPlay;
  }

  /**
   * Uses the process-wide default binding component; root and attachToRoot keep their
   * LayoutInflater meaning.
   */
  @NonNull
  public static ItemShortVideoLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation, but with a caller-chosen binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ItemShortVideoLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShortVideoLandBinding>inflateInternal(inflater, R.layout.item_short_video_land, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a parent
   * itself.
   */
  @NonNull
  public static ItemShortVideoLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShortVideoLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShortVideoLandBinding>inflateInternal(inflater, R.layout.item_short_video_land, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view is expected to be the root of an
   * item_short_video_land inflation.
   */
  public static ItemShortVideoLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShortVideoLandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for R.layout.item_short_video_land returning this layout's
    // binding class.
    return (ItemShortVideoLandBinding)bind(component, view, R.layout.item_short_video_land);
  }
}
