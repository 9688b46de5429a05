/*
 * Declares the data-bound holder for the short video item, exposing its playback, seek, like,
 * collection, title and overlay views as final fields alongside one PlayChapterListBean variable.
 * The static inflate and bind methods resolve item_short_video through ViewDataBinding and return
 * the concrete subclass, which implements setItemPlay. Because each view field is final, the
 * references are fixed for the binding's life; a caller that needs different child views must
 * inflate a new binding.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.donkingliang.labels.LabelsView;
import com.gw.listen.free.R;
import com.gw.listen.free.beans.PlayChapterListBean;
import com.gw.listen.free.utils.LoadView;
import com.gw.listen.free.view.CircleImageView;
import com.gw.listen.free.view.CustomSeekBar;
import com.gw.listen.free.view.ExpandableTextView;
import com.gw.listen.free.view.PlayAdUnlockView;
import com.gw.listen.free.view.PlayRechargeView;

public abstract class ItemShortVideoBinding extends ViewDataBinding {
  /**
   * Field names follow the layout ids as written, including the capitalized PlayLoad, so callers
   * reach each view directly without findViewById.
   */
  @NonNull
  public final ImageView PlayLoad;

  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final FrameLayout bottomChapterLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout bottomLayoutCovel;

  @NonNull
  public final LinearLayout chapterRoot;

  @NonNull
  public final ImageView collectionIv;

  @NonNull
  public final LinearLayout collectionLayout;

  @NonNull
  public final TextView collectionTv;

  /**
   * detail has the custom ExpandableTextView type, so text set on it goes through that class
   * rather than a plain TextView.
   */
  @NonNull
  public final ExpandableTextView detail;

  @NonNull
  public final TextView detailZhanKai;

  @NonNull
  public final TextView editText;

  @NonNull
  public final RelativeLayout fullScreen;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LabelsView labelTop;

  @NonNull
  public final TextView lefttv;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeTv;

  /**
   * loadViewChild, playAdUnlock and readRechargeId are app-defined view types; their behavior
   * lives in those classes, and this holder only keeps the references.
   */
  @NonNull
  public final LoadView loadViewChild;

  @NonNull
  public final ImageView maskBg;

  @NonNull
  public final ImageView maskVideoBg;

  @NonNull
  public final TextView more;

  @NonNull
  public final PlayAdUnlockView playAdUnlock;

  @NonNull
  public final ImageView playingIv;

  @NonNull
  public final ImageView playingIvLand;

  @NonNull
  public final FrameLayout playingStatusLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView readBack;

  @NonNull
  public final PlayRechargeView readRechargeId;

  /**
   * Two progress views exist side by side: progressBar is a plain ProgressBar, while seekProgress
   * is a CustomSeekBar.
   */
  @NonNull
  public final CustomSeekBar seekProgress;

  @NonNull
  public final FrameLayout seekProgresslayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Bean last given to setItemPlay; it is null until set, and getItemPlay returns it as stored.
   */
  @Bindable
  protected PlayChapterListBean mItemPlay;

  /**
   * Each view parameter is stored in the field of the same name; the subclass passes them in this
   * exact order, so adding or reordering parameters means changing both sides together.
   */
  protected ItemShortVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView PlayLoad, CircleImageView bookCover, FrameLayout bottomChapterLayout,
      RelativeLayout bottomLayout, RelativeLayout bottomLayoutCovel, LinearLayout chapterRoot,
      ImageView collectionIv, LinearLayout collectionLayout, TextView collectionTv,
      ExpandableTextView detail, TextView detailZhanKai, TextView editText,
      RelativeLayout fullScreen, ImageView ivSearch, LabelsView labelTop, TextView lefttv,
      ImageView likeIv, LinearLayout likeLayout, TextView likeTv, LoadView loadViewChild,
      ImageView maskBg, ImageView maskVideoBg, TextView more, PlayAdUnlockView playAdUnlock,
      ImageView playingIv, ImageView playingIvLand, FrameLayout playingStatusLayout,
      ProgressBar progressBar, ImageView readBack, PlayRechargeView readRechargeId,
      CustomSeekBar seekProgress, FrameLayout seekProgresslayout, TextView title,
      RelativeLayout topLayout, TextView tvName, TextView tvTime, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PlayLoad = PlayLoad;
    this.bookCover = bookCover;
    this.bottomChapterLayout = bottomChapterLayout;
    this.bottomLayout = bottomLayout;
    this.bottomLayoutCovel = bottomLayoutCovel;
    this.chapterRoot = chapterRoot;
    this.collectionIv = collectionIv;
    this.collectionLayout = collectionLayout;
    this.collectionTv = collectionTv;
    this.detail = detail;
    this.detailZhanKai = detailZhanKai;
    this.editText = editText;
    this.fullScreen = fullScreen;
    this.ivSearch = ivSearch;
    this.labelTop = labelTop;
    this.lefttv = lefttv;
    this.likeIv = likeIv;
    this.likeLayout = likeLayout;
    this.likeTv = likeTv;
    this.loadViewChild = loadViewChild;
    this.maskBg = maskBg;
    this.maskVideoBg = maskVideoBg;
    this.more = more;
    this.playAdUnlock = playAdUnlock;
    this.playingIv = playingIv;
    this.playingIvLand = playingIvLand;
    this.playingStatusLayout = playingStatusLayout;
    this.progressBar = progressBar;
    this.readBack = readBack;
    this.readRechargeId = readRechargeId;
    this.seekProgress = seekProgress;
    this.seekProgresslayout = seekProgresslayout;
    this.title = title;
    this.topLayout = topLayout;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.videoContainer = videoContainer;
  }

  /**
   * Implemented by the concrete binding; the annotation allows null.
   */
  public abstract void setItemPlay(@Nullable PlayChapterListBean itemPlay);

  @Nullable
  public PlayChapterListBean getItemPlay() {
    return mItemPlay;
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, the non-deprecated way to inflate with a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding to create for the inflated view; root and
    // attachToRoot pass through unchanged.
    return ViewDataBinding.<ItemShortVideoBinding>inflateInternal(inflater, R.layout.item_short_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless variant: the root comes back detached and without layout parameters from a
    // container.
    return ViewDataBinding.<ItemShortVideoBinding>inflateInternal(inflater, R.layout.item_short_video, null, false, component);
  }

  public static ItemShortVideoBinding bind(@NonNull View view) {
    // Uses the default component, as the non-deprecated inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShortVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_short_video for this cast to hold.
    return (ItemShortVideoBinding)bind(component, view, R.layout.item_short_video);
  }
}
