/*
 * Holds the single text view of the item_home_child_tag row and the class bean bound to it. The
 * static inflate overloads build the layout, and the static bind overloads wrap an existing view;
 * the overloads without a component fall back to DataBindingUtil's default. The implementing class
 * writes the bean's class name into introduction.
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
import com.gw.listen.free.beans.ClassBean_;

public abstract class ItemHomeChildTagBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView introduction;

  /**
   * Marked Bindable so that notifyPropertyChanged for it reaches listeners. Despite the name it
   * holds a ClassBean_, not an audio item. It is null until set.
   */
  @Bindable
  protected ClassBean_ mItemChild3x1;

  protected ItemHomeChildTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView introduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introduction = introduction;
  }

  /**
   * The implementing class stores the bean, sets its dirty bit and schedules a rebind that writes
   * its class name.
   */
  public abstract void setItemChild3x1(@Nullable ClassBean_ itemChild3x1);

  @Nullable
  public ClassBean_ getItemChild3x1() {
    return mItemChild3x1;
  }

  @NonNull
  public static ItemHomeChildTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the inflated row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** The component is a DataBindingComponent passed as Object. */
  @NonNull
  @Deprecated
  public static ItemHomeChildTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_home_child_tag and creates its binding together.
    return ViewDataBinding.<ItemHomeChildTagBinding>inflateInternal(inflater, R.layout.item_home_child_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeChildTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** The component is a DataBindingComponent passed as Object. */
  @NonNull
  @Deprecated
  public static ItemHomeChildTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied.
    return ViewDataBinding.<ItemHomeChildTagBinding>inflateInternal(inflater, R.layout.item_home_child_tag, null, false, component);
  }

  public static ItemHomeChildTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** The component is a DataBindingComponent passed as Object. */
  @Deprecated
  public static ItemHomeChildTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast matches a view inflated from this layout.
    return (ItemHomeChildTagBinding)bind(component, view, R.layout.item_home_child_tag);
  }
}
