/*
 * Declares the abstract binding for the item_short_video_fragment layout. Public final fields hold
 * the layout's views, and mItemPlay holds the PlayInfoBean that a subclass writes into them. The
 * static inflate and bind methods pass the layout id and a binding component to ViewDataBinding's
 * inflateInternal or bind, which return the binding for that layout. Overloads without a component
 * supply DataBindingUtil's default component. The protected constructor only forwards the local
 * field count and stores each view, so subclasses must pass views in parameter order.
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
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.gw.listen.free.beans.PlayInfoBean;
import com.gw.listen.free.utils.LoadView;
import com.gw.listen.free.view.CircleImageView;
import com.gw.listen.free.view.CustomSeekBar;
import com.gw.listen.free.view.ExpandableTextView;

/**
 * Holds views and the bean only; dirty flags, the setter and executeBindings belong to subclasses.
 */
public abstract class ItemShortVideoFragmentBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected PlayInfoBean mItemPlay;
  // views
  public final ImageView PlayLoad;
  public final CircleImageView bookCover;
  public final RelativeLayout bottomLayout;
  public final ImageView collectionIv;
  public final LinearLayout collectionLayout;
  public final TextView collectionTv;
  /**
   * In the implementation shown, detail and detailZhanKai both receive the bean's description.
   */
  public final ExpandableTextView detail;
  public final TextView detailZhanKai;
  public final LabelsView labelTop;
  public final ImageView likeIv;
  public final LinearLayout likeLayout;
  /**
   * Shows the bean's popularity value in the implementation shown, not a like count field.
   */
  public final TextView likeTv;
  public final LoadView loadViewChild;
  public final TextView lookAll;
  public final ImageView maskBg;
  public final ImageView maskVideoBg;
  public final TextView more;
  public final ImageView playingIv;
  public final ProgressBar progressBar;
  public final CustomSeekBar seekProgress;
  public final TextView tvName;
  public final TextView tvTime;
  public final RelativeLayout videoContainer;
  // getters
  public PlayInfoBean getItemPlay() {
    // Returns the bean last given to setItemPlay, or null before any call.
    return mItemPlay;
  }
  // setters
  public abstract void setItemPlay(@Nullable PlayInfoBean ItemPlay);

  /**
   * _localFieldCount is the number of observable fields the binding watches. The implementation
   * shown passes 0.
   */
  protected ItemShortVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView PlayLoad, CircleImageView bookCover, RelativeLayout bottomLayout
      , ImageView collectionIv, LinearLayout collectionLayout, TextView collectionTv
      , ExpandableTextView detail, TextView detailZhanKai, LabelsView labelTop
      , ImageView likeIv, LinearLayout likeLayout, TextView likeTv
      , LoadView loadViewChild, TextView lookAll, ImageView maskBg
      , ImageView maskVideoBg, TextView more, ImageView playingIv
      , ProgressBar progressBar, CustomSeekBar seekProgress, TextView tvName
      , TextView tvTime, RelativeLayout videoContainer) {
    // The base constructor must run before the view fields are assigned, as Java requires super
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.PlayLoad = PlayLoad;
    this.bookCover = bookCover;
    this.bottomLayout = bottomLayout;
    this.collectionIv = collectionIv;
    this.collectionLayout = collectionLayout;
    this.collectionTv = collectionTv;
    this.detail = detail;
    this.detailZhanKai = detailZhanKai;
    this.labelTop = labelTop;
    this.likeIv = likeIv;
    this.likeLayout = likeLayout;
    this.likeTv = likeTv;
    this.loadViewChild = loadViewChild;
    this.lookAll = lookAll;
    this.maskBg = maskBg;
    this.maskVideoBg = maskVideoBg;
    this.more = more;
    this.playingIv = playingIv;
    this.progressBar = progressBar;
    this.seekProgress = seekProgress;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.videoContainer = videoContainer;
  }
  @NonNull
  public static ItemShortVideoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null if none was installed.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemShortVideoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only when the inflated layout maps to this binding type.
    return (ItemShortVideoFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.gw.listen.free.R.layout.item_short_video_fragment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemShortVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there are no parent layout params and nothing is attached; the caller adds
    // the root view itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemShortVideoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passing null as parent with attachToRoot false returns the detached root's binding.
    return (ItemShortVideoFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.gw.listen.free.R.layout.item_short_video_fragment, null, false, bindingComponent);
  }
  @NonNull
  public static ItemShortVideoFragmentBinding bind(@NonNull View view) {
    // bind wraps a view already inflated from item_short_video_fragment instead of inflating a new
    // one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemShortVideoFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of item_short_video_fragment, or the lookup does not yield this
    // binding type.
    return (ItemShortVideoFragmentBinding)bind(bindingComponent, view, com.gw.listen.free.R.layout.item_short_video_fragment);
  }
}
