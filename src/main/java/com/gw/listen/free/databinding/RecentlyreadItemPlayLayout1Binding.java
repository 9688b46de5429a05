/*
 * Abstract data-binding base for the recentlyread_item_play_layout1 layout: it holds seven view
 * fields and the bound PlayInfoBean. The constructor passes the binding component, root and local
 * field count to ViewDataBinding, and subclasses supply setRecendlyBean. The inflate and bind
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(), and every path ends
 * in a ViewDataBinding call keyed by this layout id.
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

public abstract class RecentlyreadItemPlayLayout1Binding extends ViewDataBinding {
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
   * Read by getRecendlyBean and is null until a bean is set through setRecendlyBean.
   */
  @Bindable
  protected PlayInfoBean mRecendlyBean;

  /**
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected RecentlyreadItemPlayLayout1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView Watchedchapter, FrameLayout bookCoverroot, RelativeLayout bottom,
      CircleImageView cover, ImageView shoucang, TextView tvActor, TextView tvName) {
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
   * Abstract: a subclass stores the bean in mRecendlyBean and carries out the binding. null is
   * allowed.
   */
  public abstract void setRecendlyBean(@Nullable PlayInfoBean recendlyBean);

  @Nullable
  public PlayInfoBean getRecendlyBean() {
    return mRecendlyBean;
  }

  @NonNull
  public static RecentlyreadItemPlayLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecentlyreadItemPlayLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentlyreadItemPlayLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding type registered for it with the
    // given component.
    return ViewDataBinding.<RecentlyreadItemPlayLayout1Binding>inflateInternal(inflater, R.layout.recentlyread_item_play_layout1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecentlyreadItemPlayLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecentlyreadItemPlayLayout1Binding>inflateInternal(inflater, R.layout.recentlyread_item_play_layout1, null, false, component);
  }

  /**
   * Unlike the inflate overloads, bind is not marked NonNull.
   */
  public static RecentlyreadItemPlayLayout1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentlyreadItemPlayLayout1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind choose the binding class. The cast fails if that
    // class is not a RecentlyreadItemPlayLayout1Binding.
    return (RecentlyreadItemPlayLayout1Binding)bind(component, view, R.layout.recentlyread_item_play_layout1);
  }
}
