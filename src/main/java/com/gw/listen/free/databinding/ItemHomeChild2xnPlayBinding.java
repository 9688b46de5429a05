/*
 * Gives typed access to the item_home_child_2xn_play layout, which includes a framed cover, a
 * name, a tag, and a horizontally scrolling LabelsView, and keeps a bindable PlayInfoBean.
 * Instances come from the static inflate methods, which create the layout, or from bind, which
 * wraps an existing view. Both paths fall back to DataBindingUtil's default component when none is
 * given. The subclass setter stores the bean and schedules the text update.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.gw.listen.free.R;
import com.gw.listen.free.beans.PlayInfoBean;
import com.gw.listen.free.view.CircleImageView;

public abstract class ItemHomeChild2xnPlayBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final FrameLayout bookCoverroot;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final HorizontalScrollView horizontal;

  @NonNull
  public final LabelsView labelTop;

  @NonNull
  public final TextView leftTag;

  /**
   * The field is named like the 2xn binding's, but it holds a PlayInfoBean rather than an audio
   * item. It is set by the subclass and may be null.
   */
  @Bindable
  protected PlayInfoBean mItemChild2xn;

  /**
   * Keeps six view references. The subclass finds them in the inflated layout and passes them in
   * before anything else runs.
   */
  protected ItemHomeChild2xnPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView bookCover, FrameLayout bookCoverroot, TextView bookName,
      HorizontalScrollView horizontal, LabelsView labelTop, TextView leftTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookCoverroot = bookCoverroot;
    this.bookName = bookName;
    this.horizontal = horizontal;
    this.labelTop = labelTop;
    this.leftTag = leftTag;
  }

  /**
   * Implementations only store the bean and request a rebind. bookName changes on the following
   * binding pass.
   */
  public abstract void setItemChild2xn(@Nullable PlayInfoBean itemChild2xn);

  @Nullable
  public PlayInfoBean getItemChild2xn() {
    return mItemChild2xn;
  }

  @NonNull
  public static ItemHomeChild2xnPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the component overload with the default component, so both public paths share
    // one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeChild2xnPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only provides layout parameters and the returned root
    // view is not added to it.
    return ViewDataBinding.<ItemHomeChild2xnPlayBinding>inflateInternal(inflater, R.layout.item_home_child_2xn_play, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeChild2xnPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeChild2xnPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no container layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<ItemHomeChild2xnPlayBinding>inflateInternal(inflater, R.layout.item_home_child_2xn_play, null, false, component);
  }

  @NonNull
  public static ItemHomeChild2xnPlayBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from item_home_child_2xn_play, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeChild2xnPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this class's layout id.
    return (ItemHomeChild2xnPlayBinding)bind(component, view, R.layout.item_home_child_2xn_play);
  }
}
