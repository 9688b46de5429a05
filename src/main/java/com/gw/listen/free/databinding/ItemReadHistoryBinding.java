/*
 * Gives typed access to the ten views of the item_read_history layout, plus one bindable
 * BookInfoBean. Static inflate and bind factories pass R.layout.item_read_history to the data
 * binding runtime and cast the result to this type. The subclass implements setNovelInfo and
 * writes the bean's fields only into tvName and name, so the remaining fields are plain references
 * for callers.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.BookInfoBean;
import com.gw.listen.free.view.CircleImageView;

public abstract class ItemReadHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView allchapterNUm;

  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final RelativeLayout cover;

  @NonNull
  public final TextView currentChapter;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView imgActoricon;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView playerAuthor;

  @NonNull
  public final TextView tvName;

  /**
   * Stays null until setNovelInfo runs. getNovelInfo returns this same reference.
   */
  @Bindable
  protected BookInfoBean mNovelInfo;

  /**
   * Parameters follow alphabetical field order rather than layout order. A subclass must pass each
   * view in the matching slot, and a mix-up between two views of the same type compiles without
   * error.
   */
  protected ItemReadHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allchapterNUm, CircleImageView bookCover, RelativeLayout cover,
      TextView currentChapter, ImageView imageview, ImageView imgActoricon, ImageView menu,
      TextView name, TextView playerAuthor, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allchapterNUm = allchapterNUm;
    this.bookCover = bookCover;
    this.cover = cover;
    this.currentChapter = currentChapter;
    this.imageview = imageview;
    this.imgActoricon = imgActoricon;
    this.menu = menu;
    this.name = name;
    this.playerAuthor = playerAuthor;
    this.tvName = tvName;
  }

  public abstract void setNovelInfo(@Nullable BookInfoBean NovelInfo);

  @Nullable
  public BookInfoBean getNovelInfo() {
    return mNovelInfo;
  }

  /**
   * Uses the default component. attachToRoot decides whether the new layout is added to root, or
   * whether root only supplies layout parameters.
   */
  @NonNull
  public static ItemReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReadHistoryBinding>inflateInternal(inflater, R.layout.item_read_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and no attaching, the returned root view has no parent until the caller
   * adds it.
   */
  @NonNull
  @Deprecated
  public static ItemReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReadHistoryBinding>inflateInternal(inflater, R.layout.item_read_history, null, false, component);
  }

  /**
   * For a view already inflated from item_read_history. The cast only holds for that layout.
   */
  public static ItemReadHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReadHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReadHistoryBinding)bind(component, view, R.layout.item_read_history);
  }
}
