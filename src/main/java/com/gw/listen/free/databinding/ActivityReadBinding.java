/*
 * Gives typed access to the views of the activity_read layout through the Data Binding library.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_read, and
 * every bind overload ends in ViewDataBinding.bind with that same id. The library therefore builds
 * the concrete subclass that finds the views. The ten view fields are set once in the constructor
 * and are final, so they cannot change for the life of the binding.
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

import com.gw.listen.free.R;
import com.gw.listen.free.ui.read.AutoRecyclerView1;
import com.gw.listen.free.ui.read.read_page.ReadView;
import com.lihang.ShadowLayout;

public abstract class ActivityReadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backAd;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final CardView bannerLayout;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ReadView readView;

  @NonNull
  public final AutoRecyclerView1 recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ShadowLayout shadowaLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Called by the concrete subclass after it has located each view. _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding, and the remaining arguments are stored in
   * the same order as the fields.
   */
  protected ActivityReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backAd, FrameLayout bannerContainer, CardView bannerLayout, TextView duration,
      ReadView readView, AutoRecyclerView1 recyclerView, RelativeLayout rootLayout,
      ShadowLayout shadowaLayout, TextView title, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backAd = backAd;
    this.bannerContainer = bannerContainer;
    this.bannerLayout = bannerLayout;
    this.duration = duration;
    this.readView = readView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.shadowaLayout = shadowaLayout;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a caller who never set one gets the same result
    // as passing it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules. With attachToRoot false and a non-null root, the view takes
    // layout params from root but is not added to it.
    return ViewDataBinding.<ActivityReadBinding>inflateInternal(inflater, R.layout.activity_read, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated view gets no parent layout params and is not attached, so
    // the caller must add it to a container.
    return ViewDataBinding.<ActivityReadBinding>inflateInternal(inflater, R.layout.activity_read, null, false, component);
  }

  public static ActivityReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from R.layout.activity_read, because the
    // library's result is cast to this type.
    return (ActivityReadBinding)bind(component, view, R.layout.activity_read);
  }
}
