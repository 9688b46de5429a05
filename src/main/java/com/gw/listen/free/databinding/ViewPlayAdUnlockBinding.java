/*
 * Abstract data binding class for the view_play_ad_unlock layout, holding final references to the
 * views that carry ids. Its static inflate and bind methods do not construct anything themselves.
 * They pass the layout id to ViewDataBinding.inflateInternal or to the base bind, and the data
 * binding library chooses and builds the concrete subclass, such as the land implementation.
 * Overloads that take no component use DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public abstract class ViewPlayAdUnlockBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final View layout1qmask;

  @NonNull
  public final RelativeLayout layoutChapterBuy;

  @NonNull
  public final TextView openVip;

  @NonNull
  public final ImageView readBackUnlock;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unlockNow;

  /**
   * Protected so only subclasses build it; they locate the views and pass them in this parameter
   * order, and _localFieldCount tells the base class how many observable fields to track.
   */
  protected ViewPlayAdUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, RelativeLayout layout1, View layout1qmask,
      RelativeLayout layoutChapterBuy, TextView openVip, ImageView readBackUnlock, TextView title,
      TextView unlockNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.layout1 = layout1;
    this.layout1qmask = layout1qmask;
    this.layoutChapterBuy = layoutChapterBuy;
    this.openVip = openVip;
    this.readBackUnlock = readBackUnlock;
    this.title = title;
    this.unlockNow = unlockNow;
  }

  @NonNull
  public static ViewPlayAdUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the deprecated overload, which does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayAdUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id, optionally attaching it to root, and returns the
    // binding the library created for that layout; the type argument fixes the return type.
    return ViewDataBinding.<ViewPlayAdUnlockBinding>inflateInternal(inflater, R.layout.view_play_ad_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlayAdUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPlayAdUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent, which is the same as calling the three-argument
    // form with null and false.
    return ViewDataBinding.<ViewPlayAdUnlockBinding>inflateInternal(inflater, R.layout.view_play_ad_unlock, null, false, component);
  }

  public static ViewPlayAdUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewPlayAdUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by the layout id and returns the general ViewDataBinding type, so the
    // result is cast back to this class.
    return (ViewPlayAdUnlockBinding)bind(component, view, R.layout.view_play_ad_unlock);
  }
}
