/*
 * Binding for the fragment_play_home layout that holds final references to a SmartRefreshLayout,
 * the homeListRv RecyclerView and a LoadView. The static inflate and bind factories all resolve to
 * ViewDataBinding with R.layout.fragment_play_home, using the default binding component unless one
 * is passed. It declares no bindable variables, so it only gives access to the views.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.LoadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPlayHomeBinding extends ViewDataBinding {
  /**
   * The field shares its name with its type, so inside this class a bare SmartRefreshLayout used
   * as an expression means the field, while in a declaration it names the type.
   */
  @NonNull
  public final SmartRefreshLayout SmartRefreshLayout;

  @NonNull
  public final RecyclerView homeListRv;

  @NonNull
  public final LoadView loadViewChild;

  /**
   * Assigns each view once; a concrete subclass has to call this with the views from the inflated
   * layout.
   */
  protected FragmentPlayHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout SmartRefreshLayout, RecyclerView homeListRv, LoadView loadViewChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.homeListRv = homeListRv;
    this.loadViewChild = loadViewChild;
  }

  @NonNull
  public static FragmentPlayHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayHomeBinding>inflateInternal(inflater, R.layout.fragment_play_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, leaving placement of the returned root to the
   * caller.
   */
  @NonNull
  public static FragmentPlayHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayHomeBinding>inflateInternal(inflater, R.layout.fragment_play_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.fragment_play_home, using the default component.
   */
  public static FragmentPlayHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlayHomeBinding)bind(component, view, R.layout.fragment_play_home);
  }
}
