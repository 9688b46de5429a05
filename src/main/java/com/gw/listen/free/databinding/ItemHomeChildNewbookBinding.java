/*
 * Holds the views of the item_home_child_newbook row, an audio item bound to it, and static ways
 * to get a binding. The inflate overloads build the layout and bind it in one step, and bind wraps
 * a view that already exists. The overloads without a component use DataBindingUtil's default
 * component. The implementing class writes the item's novel name and intro into bookName and
 * detial through setItemChild3x1, while the cover, index, likes and author views are left for
 * callers to fill.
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

public abstract class ItemHomeChildNewbookBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once by the constructor, from views the subclass has already found
   * in the layout.
   */
  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView detial;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView likes;

  @NonNull
  public final TextView playerAuthor;

  /**
   * Marked Bindable so that notifyPropertyChanged for this item reaches registered listeners. It
   * is null until setItemChild3x1 runs, and getItemChild3x1 returns it as stored.
   */
  @Bindable
  protected NoverlListBeanAudioAudio mItemChild3x1;

  protected ItemHomeChildNewbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView bookCover, TextView bookName, TextView detial, TextView index,
      TextView likes, TextView playerAuthor) {
    // _localFieldCount is how many observable fields the subclass watches. The view arguments
    // follow the field order declared above.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.detial = detial;
    this.index = index;
    this.likes = likes;
    this.playerAuthor = playerAuthor;
  }

  /**
   * The implementing class stores the item, sets its dirty bit and requests a rebind that writes
   * the novel name and intro.
   */
  public abstract void setItemChild3x1(@Nullable NoverlListBeanAudioAudio itemChild3x1);

  @Nullable
  public NoverlListBeanAudioAudio getItemChild3x1() {
    return mItemChild3x1;
  }

  @NonNull
  public static ItemHomeChildNewbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the returned binding's root
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** The component is a DataBindingComponent passed as Object. */
  @NonNull
  @Deprecated
  public static ItemHomeChildNewbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_home_child_newbook and creates its binding together, so the binding's views
    // come from that layout.
    return ViewDataBinding.<ItemHomeChildNewbookBinding>inflateInternal(inflater, R.layout.item_home_child_newbook, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeChildNewbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** The component is a DataBindingComponent passed as Object. */
  @NonNull
  @Deprecated
  public static ItemHomeChildNewbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ItemHomeChildNewbookBinding>inflateInternal(inflater, R.layout.item_home_child_newbook, null, false, component);
  }

  public static ItemHomeChildNewbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** The component is a DataBindingComponent passed as Object. */
  @Deprecated
  public static ItemHomeChildNewbookBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is made for the view, which is why the result can
    // be cast to this type.
    return (ItemHomeChildNewbookBinding)bind(component, view, R.layout.item_home_child_newbook);
  }
}
