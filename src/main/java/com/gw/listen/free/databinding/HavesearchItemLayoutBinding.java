/*
 * Abstract holder for the havesearch_item_layout layout: a round head image and four text views,
 * exposed as final public fields, plus one bindable NoverInfoPlayBean variable. The constructor
 * stores the views once. The subclass supplies setRecendlyBean, which stores the bean in
 * mRecendlyBean and schedules a rebind, and getRecendlyBean returns whatever was last set.
 * Instances come from the inflate and bind factories, which route through ViewDataBinding for
 * R.layout.havesearch_item_layout and fill in the default component when none is given.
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
import com.gw.listen.free.beans.NoverInfoPlayBean;
import com.gw.listen.free.view.CircleImageView;

/**
 * Data binding holder for R.layout.havesearch_item_layout.
 */
public abstract class HavesearchItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView playerAuthor;

  @NonNull
  public final TextView playerNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvZuozhe;

  /**
   * Protected so the subclass setter can write it; the getter returns it directly and is null
   * until a bean is set.
   */
  @Bindable
  protected NoverInfoPlayBean mRecendlyBean;

  protected HavesearchItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgHead, TextView playerAuthor, TextView playerNum, TextView tvName,
      TextView tvZuozhe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHead;
    this.playerAuthor = playerAuthor;
    this.playerNum = playerNum;
    this.tvName = tvName;
    this.tvZuozhe = tvZuozhe;
  }

  /**
   * Accepts null; the subclass marks its dirty flag and announces the change, which writing the
   * field alone would not.
   */
  public abstract void setRecendlyBean(@Nullable NoverInfoPlayBean RecendlyBean);

  @Nullable
  public NoverInfoPlayBean getRecendlyBean() {
    return mRecendlyBean;
  }

  @NonNull
  public static HavesearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HavesearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<HavesearchItemLayoutBinding>inflateInternal(inflater, R.layout.havesearch_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HavesearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HavesearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HavesearchItemLayoutBinding>inflateInternal(inflater, R.layout.havesearch_item_layout, null, false, component);
  }

  public static HavesearchItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HavesearchItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a havesearch_item_layout layout.
    return (HavesearchItemLayoutBinding)bind(component, view, R.layout.havesearch_item_layout);
  }
}
