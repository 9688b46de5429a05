/*
 * Declares typed access to the recentlyread_item_play_layout layout: public final references to
 * its seven views, plus a bindable PlayInfoBean field that subclasses write and the getter reads.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads wrap a view that is already inflated. Overloads without a component pass
 * DataBindingUtil's default one. setRecendlyBean is abstract, so the concrete binding decides how
 * a new bean reaches the views.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.PlayInfoBean;
import com.gw.listen.free.view.CircleImageView;

public abstract class RecentlyreadItemPlayLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, from the constructor argument the subclass resolved, and is
   * never reassigned.
   */
  @NonNull
  public final TextView Watchedchapter;

  @NonNull
  public final FrameLayout bookCoverroot;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final CircleImageView cover;

  @NonNull
  public final ImageView shoucang;

  @NonNull
  public final TextView tvActor;

  @NonNull
  public final TextView tvName;

  /**
   * Stays null until a subclass setter stores a bean; getRecendlyBean returns whatever was stored
   * last.
   */
  @Bindable
  protected PlayInfoBean mRecendlyBean;

  protected RecentlyreadItemPlayLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView Watchedchapter, FrameLayout bookCoverroot,
      RelativeLayout bottom, CircleImageView cover, ImageView shoucang, TextView tvActor,
      TextView tvName) {
    // _localFieldCount tells the base class how many observable fields to track; the
    // implementation in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.Watchedchapter = Watchedchapter;
    this.bookCoverroot = bookCoverroot;
    this.bottom = bottom;
    this.cover = cover;
    this.shoucang = shoucang;
    this.tvActor = tvActor;
    this.tvName = tvName;
  }

  /**
   * Callers set the bean through this method; in the implementation shown, it stores the bean,
   * marks it dirty and requests a rebind.
   */
  public abstract void setRecendlyBean(@Nullable PlayInfoBean RecendlyBean);

  @Nullable
  public PlayInfoBean getRecendlyBean() {
    return mRecendlyBean;
  }

  @NonNull
  public static RecentlyreadItemPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so it behaves like the four-argument form called with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   *
   * @deprecated Use
   * DataBindingUtil.inflate(inflater, com.gw.listen.free.R.layout.recentlyread_item_play_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RecentlyreadItemPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library builds the concrete binding from the layout id passed here.
    return ViewDataBinding.<RecentlyreadItemPlayLayoutBinding>inflateInternal(inflater, R.layout.recentlyread_item_play_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RecentlyreadItemPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   *
   * @deprecated Use
   * DataBindingUtil.inflate(inflater, com.gw.listen.free.R.layout.recentlyread_item_play_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RecentlyreadItemPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecentlyreadItemPlayLayoutBinding>inflateInternal(inflater, R.layout.recentlyread_item_play_layout, null, false, component);
  }

  public static RecentlyreadItemPlayLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   *
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RecentlyreadItemPlayLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to this type for the recentlyread_item_play_layout id.
    return (RecentlyreadItemPlayLayoutBinding)bind(component, view, R.layout.recentlyread_item_play_layout);
  }
}
