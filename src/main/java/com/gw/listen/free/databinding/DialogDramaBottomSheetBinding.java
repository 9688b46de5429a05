/*
 * Abstract data-binding class for the drama bottom-sheet layout. It holds final references to
 * eight views of that layout and offers static inflate and bind entry points. Each overload
 * without a component fills in DataBindingUtil's default component and delegates to the deprecated
 * overload taking an Object component. That overload calls inflateInternal or ViewDataBinding.bind
 * with R.layout.dialog_drama_bottom_sheet. DialogDramaBottomSheetBindingImpl supplies the view
 * instances through the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gw.listen.free.R;
import com.gw.listen.free.view.CircleImageView;

public abstract class DialogDramaBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final RecyclerView chapterRvCount;

  @NonNull
  public final TextView chapters;

  @NonNull
  public final RecyclerView gridEpisodes;

  @NonNull
  public final ImageView level;

  @NonNull
  public final ConstraintLayout mAppScrollLayout;

  /**
   * Each view is assigned once here and never reassigned. _localFieldCount tells the base class
   * how many observable fields to track; DialogDramaBottomSheetBindingImpl passes 0.
   */
  protected DialogDramaBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView bookCover, TextView bookName, LinearLayout bottomSheetLayout,
      RecyclerView chapterRvCount, TextView chapters, RecyclerView gridEpisodes, ImageView level,
      ConstraintLayout mAppScrollLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.bottomSheetLayout = bottomSheetLayout;
    this.chapterRvCount = chapterRvCount;
    this.chapters = chapters;
    this.gridEpisodes = gridEpisodes;
    this.level = level;
    this.mAppScrollLayout = mAppScrollLayout;
  }

  @NonNull
  public static DialogDramaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogDramaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it. The type parameter
    // relies on that layout resolving to this class.
    return ViewDataBinding.<DialogDramaBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_drama_bottom_sheet, null, false, component);
  }

  @NonNull
  public static DialogDramaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent through so layout params come from root; with attachToRoot true, the
    // inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogDramaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDramaBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_drama_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDramaBottomSheetBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogDramaBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_drama_bottom_sheet.
    return (DialogDramaBottomSheetBinding)bind(component, view, R.layout.dialog_drama_bottom_sheet);
  }
}
