package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

/**
 * Exposes the refreshHead image of view_gif. It declares no bindable variables.
 */
public abstract class ViewGifBinding extends ViewDataBinding {
  @NonNull
  public final ImageView refreshHead;

  protected ViewGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView refreshHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshHead = refreshHead;
  }

  @NonNull
  public static ViewGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   *
   * @deprecated Use
   * DataBindingUtil.inflate(inflater, com.gw.listen.free.R.layout.view_gif, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object so callers need not name DataBindingComponent.
    return ViewDataBinding.<ViewGifBinding>inflateInternal(inflater, R.layout.view_gif, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   *
   * @deprecated Use
   * DataBindingUtil.inflate(inflater, com.gw.listen.free.R.layout.view_gif, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes of the root are ignored until the view is attached.
    return ViewDataBinding.<ViewGifBinding>inflateInternal(inflater, R.layout.view_gif, null, false, component);
  }

  public static ViewGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   *
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewGifBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_gif, because the result is cast to this type.
    return (ViewGifBinding)bind(component, view, R.layout.view_gif);
  }
}
