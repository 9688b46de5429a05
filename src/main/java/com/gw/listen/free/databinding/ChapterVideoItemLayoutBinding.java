/*
 * Holds typed references to the three views of chapter_video_item_layout for a data-binding
 * subclass to fill in. The static inflate and bind methods route through ViewDataBinding with this
 * layout's id, and the overloads without a component pass DataBindingUtil's default component. No
 * binding variables are declared, so the fields are the binding's whole public surface.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public abstract class ChapterVideoItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectStatus;

  @NonNull
  public final TextView textEpisode;

  @NonNull
  public final ImageView unlcokStatus;

  /**
   * The views must arrive already cast, in the order selectStatus, textEpisode, unlcokStatus;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ChapterVideoItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView selectStatus, TextView textEpisode, ImageView unlcokStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectStatus = selectStatus;
    this.textEpisode = textEpisode;
    this.unlcokStatus = unlcokStatus;
  }

  /**
   * Uses the default component; with attachToRoot true the new view is added to root.
   */
  @NonNull
  public static ChapterVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChapterVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.chapter_video_item_layout and returns the binding created
    // for that layout, typed as this class.
    return ViewDataBinding.<ChapterVideoItemLayoutBinding>inflateInternal(inflater, R.layout.chapter_video_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChapterVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChapterVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give a detached view, which suits callers that add it
    // themselves.
    return ViewDataBinding.<ChapterVideoItemLayoutBinding>inflateInternal(inflater, R.layout.chapter_video_item_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from chapter_video_item_layout, using the default component.
   */
  public static ChapterVideoItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChapterVideoItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by layout id, so the view must come from chapter_video_item_layout for the
    // cast to succeed.
    return (ChapterVideoItemLayoutBinding)bind(component, view, R.layout.chapter_video_item_layout);
  }
}
