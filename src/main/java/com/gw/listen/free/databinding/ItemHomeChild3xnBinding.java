/*
 * Gives typed access to the cover, name and play-count views of the item_home_child_3xn layout and
 * keeps the bindable audio item for that row. Callers inflate the layout through the static
 * inflate methods or wrap an existing view with bind. Each path uses DataBindingUtil's default
 * component unless one is passed. A subclass implements setItemChild3xn to store the item and
 * refresh the views.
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

public abstract class ItemHomeChild3xnBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView playNum;

  /**
   * Written by the subclass setter and returned unchanged by getItemChild3xn. It may be null.
   */
  @Bindable
  protected NoverlListBeanAudioAudio mItemChild3xn;

  /**
   * Only stores the three view references. The subclass locates them in the layout before calling
   * this.
   */
  protected ItemHomeChild3xnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView bookCover, TextView bookName, TextView playNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.playNum = playNum;
  }

  /**
   * Implementations store the item and request a rebind, so the views change on the next binding
   * pass rather than here.
   */
  public abstract void setItemChild3xn(@Nullable NoverlListBeanAudioAudio itemChild3xn);

  @Nullable
  public NoverlListBeanAudioAudio getItemChild3xn() {
    return mItemChild3xn;
  }

  @NonNull
  public static ItemHomeChild3xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that every public inflate path shares one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeChild3xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only supplies layout parameters and the caller must add
    // the returned view itself.
    return ViewDataBinding.<ItemHomeChild3xnBinding>inflateInternal(inflater, R.layout.item_home_child_3xn, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeChild3xnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeChild3xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets layout parameters only once it is added to a
    // container.
    return ViewDataBinding.<ItemHomeChild3xnBinding>inflateInternal(inflater, R.layout.item_home_child_3xn, null, false, component);
  }

  @NonNull
  public static ItemHomeChild3xnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeChild3xnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this class's layout id.
    return (ItemHomeChild3xnBinding)bind(component, view, R.layout.item_home_child_3xn);
  }
}
