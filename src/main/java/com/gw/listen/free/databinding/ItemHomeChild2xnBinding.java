/*
 * Gives typed access to the item_home_child_2xn layout, which has a cover, name, introduction, tag
 * and author view, and keeps the bindable audio item shown there. The static inflate and bind
 * methods are the entry points. The overloads without a component argument forward with
 * DataBindingUtil's default component. A subclass implements setItemChild2xn to store the item and
 * update the bound text views.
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

public abstract class ItemHomeChild2xnBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView leftTag;

  @NonNull
  public final TextView playerAuthor;

  /**
   * Set only through the subclass setter and returned unchanged by getItemChild2xn. It may be
   * null.
   */
  @Bindable
  protected NoverlListBeanAudioAudio mItemChild2xn;

  /**
   * Only keeps the references. Locating the views in the layout is the subclass's job and happens
   * before this constructor runs.
   */
  protected ItemHomeChild2xnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView bookCover, TextView bookName, TextView introduction, TextView leftTag,
      TextView playerAuthor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.introduction = introduction;
    this.leftTag = leftTag;
    this.playerAuthor = playerAuthor;
  }

  /**
   * The views are not changed here. Implementations mark the binding dirty and the text is written
   * on the next binding pass.
   */
  public abstract void setItemChild2xn(@Nullable NoverlListBeanAudioAudio itemChild2xn);

  @Nullable
  public NoverlListBeanAudioAudio getItemChild2xn() {
    return mItemChild2xn;
  }

  @NonNull
  public static ItemHomeChild2xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that both public inflate paths share one inflateInternal call, keyed by
    // item_home_child_2xn.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeChild2xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root only supplies layout parameters unless attachToRoot is true. When it is false, the
    // caller adds the returned root view to a parent.
    return ViewDataBinding.<ItemHomeChild2xnBinding>inflateInternal(inflater, R.layout.item_home_child_2xn, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeChild2xnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeChild2xnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters come from the container it is later
    // added to.
    return ViewDataBinding.<ItemHomeChild2xnBinding>inflateInternal(inflater, R.layout.item_home_child_2xn, null, false, component);
  }

  @NonNull
  public static ItemHomeChild2xnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeChild2xnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound because the lookup uses this class's layout id.
    return (ItemHomeChild2xnBinding)bind(component, view, R.layout.item_home_child_2xn);
  }
}
