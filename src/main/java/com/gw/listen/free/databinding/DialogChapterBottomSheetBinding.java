/*
 * Holds typed references to the fifteen views of the dialog_chapter_bottom_sheet layout for a
 * data-binding subclass to fill in. The views include the book cover and name, chapter labels and
 * counts, a chapter RecyclerView, and menu and sort controls with their containers. The static
 * inflate and bind methods go through ViewDataBinding with this layout's id, and the overloads
 * without a component fall back to DataBindingUtil's default component. No binding variables are
 * declared; the fields are set once in the constructor.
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
import com.lihang.ShadowLayout;

public abstract class DialogChapterBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final RecyclerView chapterlist;

  @NonNull
  public final TextView chapters;

  @NonNull
  public final TextView chaptersNum;

  /**
   * Typed as plain View, so it carries only the generic View API.
   */
  @NonNull
  public final View dragHandleView;

  @NonNull
  public final ImageView level;

  /**
   * A ConstraintLayout from the layout, kept separate from bottomSheetLayout.
   */
  @NonNull
  public final ConstraintLayout mAppScrollLayout;

  @NonNull
  public final TextView menu;

  @NonNull
  public final LinearLayout menuLayout;

  /**
   * A ShadowLayout from the com.lihang library, used as a container in this layout.
   */
  @NonNull
  public final ShadowLayout shadowaLayout2;

  @NonNull
  public final TextView sort;

  @NonNull
  public final ImageView sortIv;

  @NonNull
  public final LinearLayout sortLayout;

  /**
   * All fifteen views must be passed in the declared order, each already cast to its parameter
   * type; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected DialogChapterBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView bookCover, TextView bookName,
      LinearLayout bottomSheetLayout, RecyclerView chapterlist, TextView chapters,
      TextView chaptersNum, View dragHandleView, ImageView level, ConstraintLayout mAppScrollLayout,
      TextView menu, LinearLayout menuLayout, ShadowLayout shadowaLayout2, TextView sort,
      ImageView sortIv, LinearLayout sortLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.bottomSheetLayout = bottomSheetLayout;
    this.chapterlist = chapterlist;
    this.chapters = chapters;
    this.chaptersNum = chaptersNum;
    this.dragHandleView = dragHandleView;
    this.level = level;
    this.mAppScrollLayout = mAppScrollLayout;
    this.menu = menu;
    this.menuLayout = menuLayout;
    this.shadowaLayout2 = shadowaLayout2;
    this.sort = sort;
    this.sortIv = sortIv;
    this.sortLayout = sortLayout;
  }

  @NonNull
  public static DialogChapterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChapterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_chapter_bottom_sheet and returns the binding
    // created for that layout, typed as this class.
    return ViewDataBinding.<DialogChapterBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_chapter_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChapterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the root view, for example as a
    // sheet's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChapterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give a detached root view.
    return ViewDataBinding.<DialogChapterBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_chapter_bottom_sheet, null, false, component);
  }

  public static DialogChapterBottomSheetBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_chapter_bottom_sheet, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChapterBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, so the view must come from dialog_chapter_bottom_sheet
    // for the cast to succeed.
    return (DialogChapterBottomSheetBinding)bind(component, view, R.layout.dialog_chapter_bottom_sheet);
  }
}
