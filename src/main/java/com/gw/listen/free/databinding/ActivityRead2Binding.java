/*
 * Holds typed references to the nine views of the activity_read2 layout, which include a
 * RecyclerView, a CardView wrapping a FrameLayout, and a ShadowLayout from com.lihang. The class
 * is abstract: the inflate and bind overloads hand off to ViewDataBinding.inflateInternal or the
 * inherited bind with R.layout.activity_read2, and the library returns the concrete subclass that
 * fills in these fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.lihang.ShadowLayout;

public abstract class ActivityRead2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backAd;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final CardView bannerLayout;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The concrete subclass passes the root of the inflated tree here, so this field and getRoot()
   * refer to the same view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The field type comes from an outside library, so that library must be on the classpath for
   * this class to load.
   */
  @NonNull
  public final ShadowLayout shadowaLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The parameter order must match the order in which the subclass passes its slots. Three
   * TextView and two RelativeLayout parameters would accept a swap at compile time but would bind
   * the wrong views.
   */
  protected ActivityRead2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backAd, FrameLayout bannerContainer, CardView bannerLayout, TextView duration,
      RecyclerView recyclerView, RelativeLayout rootLayout, ShadowLayout shadowaLayout,
      TextView title, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backAd = backAd;
    this.bannerContainer = bannerContainer;
    this.bannerLayout = bannerLayout;
    this.duration = duration;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.shadowaLayout = shadowaLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityRead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null, and the tree is added to it; when it is
    // false, root only shapes layout params.
    return ViewDataBinding.<ActivityRead2Binding>inflateInternal(inflater, R.layout.activity_read2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRead2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is given, so the tree comes back detached and must be added to a parent by the
    // caller.
    return ViewDataBinding.<ActivityRead2Binding>inflateInternal(inflater, R.layout.activity_read2, null, false, component);
  }

  public static ActivityRead2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRead2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_read2, since the inherited bind chooses the
    // binding class by layout id.
    return (ActivityRead2Binding)bind(component, view, R.layout.activity_read2);
  }
}
