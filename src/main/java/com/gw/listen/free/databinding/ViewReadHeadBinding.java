/*
 * Declares the data-binding contract for the view_read_head layout: typed references to the book
 * cover, title, author, intro and label views, plus one bindable BookInfoBean variable. The static
 * inflate and bind methods route through ViewDataBinding with the layout id, and ViewDataBinding
 * creates the concrete implementation. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.gw.listen.free.R;
import com.gw.listen.free.beans.BookInfoBean;

public abstract class ViewReadHeadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout introLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LabelsView labelTop;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvHeadMore;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the book passed to setItemNovelInfo. getItemNovelInfo returns it unchanged, and it stays
   * null until a setter call.
   */
  @Bindable
  protected BookInfoBean mItemNovelInfo;

  protected ViewReadHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout introLayout, ImageView ivCover, LabelsView labelTop, LinearLayout rootView,
      TextView tvAuthor, TextView tvHeadMore, TextView tvIntro, TextView tvIntroTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introLayout = introLayout;
    this.ivCover = ivCover;
    this.labelTop = labelTop;
    this.rootView = rootView;
    this.tvAuthor = tvAuthor;
    this.tvHeadMore = tvHeadMore;
    this.tvIntro = tvIntro;
    this.tvIntroTitle = tvIntroTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * ViewReadHeadBindingImpl implements this by storing the value in mItemNovelInfo.
   */
  public abstract void setItemNovelInfo(@Nullable BookInfoBean ItemNovelInfo);

  @Nullable
  public BookInfoBean getItemNovelInfo() {
    return mItemNovelInfo;
  }

  @NonNull
  public static ViewReadHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadHeadBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewReadHeadBinding.inflate(inflater, null, false, component);
  }

  @NonNull
  public static ViewReadHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates view_read_head through the data-binding machinery and returns that
    // layout's binding, which is why the result can be typed as this abstract class.
    return ViewDataBinding.<ViewReadHeadBinding>inflateInternal(inflater, R.layout.view_read_head, root, attachToRoot, component);
  }

  public static ViewReadHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReadHeadBinding bind(@NonNull View view, Object component) {
    // Finds the binding for a view that is already inflated, using the layout id. The cast assumes
    // the view came from view_read_head.
    return (ViewReadHeadBinding)bind(component, view, R.layout.view_read_head);
  }
}
