/*
 * Gives typed access to the eight views of the item_read_page2 layout, among them the custom
 * PageView and the adLayout and openVip containers. It also keeps one bindable PageInfo behind
 * getItemRead and the abstract setItemRead. Callers get an instance from inflate, which builds the
 * layout, or from bind, which wraps a view already inflated from it. Static factories pass
 * R.layout.item_read_page2 to the data binding runtime and cast the result.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.ui.read.bean.PageInfo;
import com.gw.listen.free.ui.read.bean.PageView;

public abstract class ItemReadPage2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView adTextView;

  @NonNull
  public final LinearLayout openVip;

  @NonNull
  public final PageView pageView;

  @NonNull
  public final LinearLayout readAdContainer;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView vipOpenTip;

  /**
   * Holds a PageInfo, not the BookChapterListBean of the item_read binding, despite the same name.
   * It is null until a subclass's setItemRead stores a value.
   */
  @Bindable
  protected PageInfo mItemRead;

  /**
   * Views arrive in alphabetical field order, not layout order. A subclass must pass each view in
   * its matching position, since the three TextViews could be swapped without a compile error.
   */
  protected ItemReadPage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout, TextView adTextView, LinearLayout openVip, PageView pageView,
      LinearLayout readAdContainer, TextView textview, TextView tvCountDown, TextView vipOpenTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.adTextView = adTextView;
    this.openVip = openVip;
    this.pageView = pageView;
    this.readAdContainer = readAdContainer;
    this.textview = textview;
    this.tvCountDown = tvCountDown;
    this.vipOpenTip = vipOpenTip;
  }

  public abstract void setItemRead(@Nullable PageInfo ItemRead);

  @Nullable
  public PageInfo getItemRead() {
    return mItemRead;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * keeps no child.
   */
  @NonNull
  public static ItemReadPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReadPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReadPage2Binding>inflateInternal(inflater, R.layout.item_read_page2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReadPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller places the returned root view.
   */
  @NonNull
  @Deprecated
  public static ItemReadPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReadPage2Binding>inflateInternal(inflater, R.layout.item_read_page2, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_read_page2 instead of inflating a new one. The cast
   * assumes that layout.
   */
  public static ItemReadPage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReadPage2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReadPage2Binding)bind(component, view, R.layout.item_read_page2);
  }
}
