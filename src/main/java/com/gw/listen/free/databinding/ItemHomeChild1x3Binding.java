/*
 * Gives typed access to the views of the item_home_child_1x3 layout and keeps the one bindable
 * NoverlListBeanAudioAudio item shown there. Callers get an instance either by inflating the
 * layout through one of the inflate methods or by wrapping an already inflated view with bind.
 * Each path uses the default DataBindingComponent unless one is passed in. A subclass implements
 * setItemChild3x1 to store the item and refresh the views.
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

public abstract class ItemHomeChild1x3Binding extends ViewDataBinding {
  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView playerAuthor;

  /**
   * Written only by the subclass setter and returned as is by getItemChild3x1. It may be null.
   */
  @Bindable
  protected NoverlListBeanAudioAudio mItemChild3x1;

  /**
   * Only stores the view references. The subclass finds these views in the inflated layout before
   * this constructor runs.
   */
  protected ItemHomeChild1x3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView bookCover, TextView bookName, TextView playerAuthor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.playerAuthor = playerAuthor;
  }

  /**
   * Implementations store the item, mark the binding dirty and schedule a rebind. The views change
   * on the next binding pass, not inside this call.
   */
  public abstract void setItemChild3x1(@Nullable NoverlListBeanAudioAudio itemChild3x1);

  @Nullable
  public NoverlListBeanAudioAudio getItemChild3x1() {
    return mItemChild3x1;
  }

  @NonNull
  public static ItemHomeChild1x3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the process-wide default component, so a component
    // set through DataBindingUtil applies here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeChild1x3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters, and the caller must add
    // the returned root view to a parent itself.
    return ViewDataBinding.<ItemHomeChild1x3Binding>inflateInternal(inflater, R.layout.item_home_child_1x3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeChild1x3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeChild1x3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<ItemHomeChild1x3Binding>inflateInternal(inflater, R.layout.item_home_child_1x3, null, false, component);
  }

  @NonNull
  public static ItemHomeChild1x3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeChild1x3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this same layout id.
    return (ItemHomeChild1x3Binding)bind(component, view, R.layout.item_home_child_1x3);
  }
}
