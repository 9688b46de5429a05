/*
 * Holds references to the chapterName, contentTv and iemLoadView views of the item_read layout,
 * along with one bindable BookChapterListBean. Static inflate and bind factories hand
 * R.layout.item_read to the data binding runtime and return the typed binding. A subclass
 * implements setItemRead and moves the bean into the views, so callers inflate or bind first and
 * then set the bean.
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
import com.gw.listen.free.beans.BookChapterListBean;
import com.gw.listen.free.utils.LoadView;

public abstract class ItemReadBinding extends ViewDataBinding {
  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LoadView iemLoadView;

  /**
   * Written by the subclass's setItemRead and returned as is by getItemRead; it is null until a
   * bean is set.
   */
  @Bindable
  protected BookChapterListBean mItemRead;

  protected ItemReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chapterName, TextView contentTv, LoadView iemLoadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterName = chapterName;
    this.contentTv = contentTv;
    this.iemLoadView = iemLoadView;
  }

  public abstract void setItemRead(@Nullable BookChapterListBean ItemRead);

  @Nullable
  public BookChapterListBean getItemRead() {
    return mItemRead;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters,
   * and the returned root view is not added to it.
   */
  @NonNull
  public static ItemReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReadBinding>inflateInternal(inflater, R.layout.item_read, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the inflated item_read view has no parent
   * until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static ItemReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReadBinding>inflateInternal(inflater, R.layout.item_read, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_read instead of building a new one. The cast
   * depends on the view really coming from that layout.
   */
  public static ItemReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReadBinding)bind(component, view, R.layout.item_read);
  }
}
