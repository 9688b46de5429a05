/*
 * Holds the views of the item_home_child_rank row and the audio item bound to it. The static
 * inflate overloads build the layout, and the static bind overloads wrap a view that already
 * exists; the overloads without a component use DataBindingUtil's default. The implementing class
 * writes only the novel name into bookName, so the cover, index and likes views are left for
 * callers.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.NoverlListBeanAudioAudio;
import com.gw.listen.free.view.CircleImageView;

public abstract class ItemHomeChildRankBinding extends ViewDataBinding {
  /**
   * Each view field is filled once by the constructor from views the subclass has already mapped,
   * and is never reassigned.
   */
  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView likes;

  @Bindable
  protected NoverlListBeanAudioAudio mItemChild3x1;

  protected ItemHomeChildRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView bookCover, TextView bookName, TextView index, TextView likes) {
    // The view arguments follow the field order. _localFieldCount tells the base class how many
    // observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.index = index;
    this.likes = likes;
  }

  /**
   * The implementing class stores the item, sets its dirty bit and requests a rebind that writes
   * the novel name.
   */
  public abstract void setItemChild3x1(@Nullable NoverlListBeanAudioAudio itemChild3x1);

  @Nullable
  public NoverlListBeanAudioAudio getItemChild3x1() {
    return mItemChild3x1;
  }

  @NonNull
  public static ItemHomeChildRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout params for the inflated row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** The component is a DataBindingComponent passed as Object. */
  @NonNull
  @Deprecated
  public static ItemHomeChildRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_home_child_rank and creates its binding in one call.
    return ViewDataBinding.<ItemHomeChildRankBinding>inflateInternal(inflater, R.layout.item_home_child_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeChildRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** The component is a DataBindingComponent passed as Object. */
  @NonNull
  @Deprecated
  public static ItemHomeChildRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return ViewDataBinding.<ItemHomeChildRankBinding>inflateInternal(inflater, R.layout.item_home_child_rank, null, false, component);
  }

  public static ItemHomeChildRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** The component is a DataBindingComponent passed as Object. */
  @Deprecated
  public static ItemHomeChildRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class created for the view, which makes the cast to this
    // type hold.
    return (ItemHomeChildRankBinding)bind(component, view, R.layout.item_home_child_rank);
  }
}
