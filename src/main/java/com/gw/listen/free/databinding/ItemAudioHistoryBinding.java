/*
 * Holds typed references to the eleven views of the item_audio_history layout and the bindable
 * NoverInfoPlayBean, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.item_audio_history, and both bind overloads end in ViewDataBinding.bind. The data
 * binding component therefore picks the concrete subclass, which looks up the views and fills the
 * texts. Callers hand over the bean through setNovelInfo; its body lives in the subclass and
 * schedules the text update.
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
import com.gw.listen.free.beans.NoverInfoPlayBean;
import com.gw.listen.free.view.CircleImageView;

public abstract class ItemAudioHistoryBinding extends ViewDataBinding {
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
  public final TextView leftTag;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView playerAuthor;

  @NonNull
  public final TextView tvName;

  /**
   * Last bean passed to setNovelInfo; it stays null until one is set, and getNovelInfo returns it
   * unchanged.
   */
  @Bindable
  protected NoverInfoPlayBean mNovelInfo;

  /**
   * Receives views the subclass has already found and cast, so no lookup happens here;
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected ItemAudioHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allchapterNUm, CircleImageView bookCover, RelativeLayout cover,
      TextView currentChapter, ImageView imageview, ImageView imgActoricon, TextView leftTag,
      ImageView menu, TextView name, TextView playerAuthor, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allchapterNUm = allchapterNUm;
    this.bookCover = bookCover;
    this.cover = cover;
    this.currentChapter = currentChapter;
    this.imageview = imageview;
    this.imgActoricon = imgActoricon;
    this.leftTag = leftTag;
    this.menu = menu;
    this.name = name;
    this.playerAuthor = playerAuthor;
    this.tvName = tvName;
  }

  /**
   * Implemented by the subclass, which stores the bean, marks the binding dirty and requests a
   * rebind; null is accepted and clears the bound texts on the next pass.
   */
  public abstract void setNovelInfo(@Nullable NoverInfoPlayBean NovelInfo);

  @Nullable
  public NoverInfoPlayBean getNovelInfo() {
    return mNovelInfo;
  }

  @NonNull
  public static ItemAudioHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers without a custom component use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAudioHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioHistoryBinding>inflateInternal(inflater, R.layout.item_audio_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAudioHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the item root comes back unattached and the
    // caller must add it to a container.
    return ViewDataBinding.<ItemAudioHistoryBinding>inflateInternal(inflater, R.layout.item_audio_history, null, false, component);
  }

  public static ItemAudioHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the view against item_audio_history before the result is cast to
    // this type.
    return (ItemAudioHistoryBinding)bind(component, view, R.layout.item_audio_history);
  }
}
