/*
 * Binds the view_read_footer layout, a RelativeLayout whose children cover chapter navigation, a
 * chapter-progress seek bar, brightness and font-size controls, and the setting and theme entries.
 * inflate always creates the tree unattached, optionally adds it to the parent, and passes it to
 * bind. bind resolves twenty-one child views by id in a fixed order and builds the binding only
 * when every one of them is found. The first absent child stops the search and produces a
 * NullPointerException whose message carries that id's resource name. The root is exposed twice,
 * through getRoot and as rootLaout.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;
import com.lihang.ShadowLayout;

public final class ViewReadFooterBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it holds the same object as rootLaout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ChapersLayout;

  @NonNull
  public final LinearLayout bottom;

  /**
   * Typed as ShadowLayout, so the view under the bottomLayout id must be that class or a subclass
   * of it.
   */
  @NonNull
  public final ShadowLayout bottomLayout;

  @NonNull
  public final TextView brightnessLayout;

  @NonNull
  public final SeekBar brightnessSeekbar;

  @NonNull
  public final ImageView chapersIv;

  @NonNull
  public final TextView chapersTv;

  @NonNull
  public final FrameLayout fontAdd;

  @NonNull
  public final TextView fontLeft;

  @NonNull
  public final FrameLayout fontRemove;

  @NonNull
  public final TextView fontRight;

  @NonNull
  public final SeekBar progressChapter;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Same object as the private root field. It is not a separate child view, so bind does no id
   * lookup for it.
   */
  @NonNull
  public final RelativeLayout rootLaout;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout settingPop;

  @NonNull
  public final TextView settingTv;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final ImageView themeIv;

  @NonNull
  public final LinearLayout themeLayout;

  @NonNull
  public final TextView themeTv;

  private ViewReadFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ChapersLayout, @NonNull LinearLayout bottom,
      @NonNull ShadowLayout bottomLayout, @NonNull TextView brightnessLayout,
      @NonNull SeekBar brightnessSeekbar, @NonNull ImageView chapersIv,
      @NonNull TextView chapersTv, @NonNull FrameLayout fontAdd, @NonNull TextView fontLeft,
      @NonNull FrameLayout fontRemove, @NonNull TextView fontRight,
      @NonNull SeekBar progressChapter, @NonNull LinearLayout progressLayout,
      @NonNull RelativeLayout rootLaout, @NonNull ImageView settingIv,
      @NonNull LinearLayout settingLayout, @NonNull LinearLayout settingPop,
      @NonNull TextView settingTv, @NonNull TextView textSize, @NonNull ImageView themeIv,
      @NonNull LinearLayout themeLayout, @NonNull TextView themeTv) {
    this.rootView = rootView;
    this.ChapersLayout = ChapersLayout;
    this.bottom = bottom;
    this.bottomLayout = bottomLayout;
    this.brightnessLayout = brightnessLayout;
    this.brightnessSeekbar = brightnessSeekbar;
    this.chapersIv = chapersIv;
    this.chapersTv = chapersTv;
    this.fontAdd = fontAdd;
    this.fontLeft = fontLeft;
    this.fontRemove = fontRemove;
    this.fontRight = fontRight;
    this.progressChapter = progressChapter;
    this.progressLayout = progressLayout;
    this.rootLaout = rootLaout;
    this.settingIv = settingIv;
    this.settingLayout = settingLayout;
    this.settingPop = settingPop;
    this.settingTv = settingTv;
    this.textSize = textSize;
    this.themeIv = themeIv;
    this.themeLayout = themeLayout;
    this.themeTv = themeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the footer with no parent, so the root gets no layout parameters from a parent at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout parameters for the
    // root without attaching it. Attaching happens on the next line, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_read_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadFooterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this fixed order and stop at the first null. If several views are absent,
    // only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.ChapersLayout;
      LinearLayout ChapersLayout = ViewBindings.findChildViewById(rootView, id);
      if (ChapersLayout == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ShadowLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.brightnessLayout;
      TextView brightnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightnessLayout == null) {
        break missingId;
      }

      id = R.id.brightnessSeekbar;
      SeekBar brightnessSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekbar == null) {
        break missingId;
      }

      id = R.id.chapersIv;
      ImageView chapersIv = ViewBindings.findChildViewById(rootView, id);
      if (chapersIv == null) {
        break missingId;
      }

      id = R.id.chapersTv;
      TextView chapersTv = ViewBindings.findChildViewById(rootView, id);
      if (chapersTv == null) {
        break missingId;
      }

      id = R.id.fontAdd;
      FrameLayout fontAdd = ViewBindings.findChildViewById(rootView, id);
      if (fontAdd == null) {
        break missingId;
      }

      id = R.id.fontLeft;
      TextView fontLeft = ViewBindings.findChildViewById(rootView, id);
      if (fontLeft == null) {
        break missingId;
      }

      id = R.id.fontRemove;
      FrameLayout fontRemove = ViewBindings.findChildViewById(rootView, id);
      if (fontRemove == null) {
        break missingId;
      }

      id = R.id.fontRight;
      TextView fontRight = ViewBindings.findChildViewById(rootView, id);
      if (fontRight == null) {
        break missingId;
      }

      // The resource id is progress_chapter while the field is progressChapter. A failure message
      // shows the resource name, not the field name.
      id = R.id.progress_chapter;
      SeekBar progressChapter = ViewBindings.findChildViewById(rootView, id);
      if (progressChapter == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Casts the root itself, placed in field order. No id check is needed because the root
      // always exists, but a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rootLaout = (RelativeLayout) rootView;

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.settingPop;
      LinearLayout settingPop = ViewBindings.findChildViewById(rootView, id);
      if (settingPop == null) {
        break missingId;
      }

      id = R.id.settingTv;
      TextView settingTv = ViewBindings.findChildViewById(rootView, id);
      if (settingTv == null) {
        break missingId;
      }

      id = R.id.textSize;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.themeIv;
      ImageView themeIv = ViewBindings.findChildViewById(rootView, id);
      if (themeIv == null) {
        break missingId;
      }

      id = R.id.themeLayout;
      LinearLayout themeLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeLayout == null) {
        break missingId;
      }

      id = R.id.themeTv;
      TextView themeTv = ViewBindings.findChildViewById(rootView, id);
      if (themeTv == null) {
        break missingId;
      }

      // rootView is passed twice because the constructor takes both the private root and
      // rootLaout, so both fields reference the same RelativeLayout.
      return new ViewReadFooterBinding((RelativeLayout) rootView, ChapersLayout, bottom,
          bottomLayout, brightnessLayout, brightnessSeekbar, chapersIv, chapersTv, fontAdd,
          fontLeft, fontRemove, fontRight, progressChapter, progressLayout,
          (RelativeLayout) rootView, settingIv, settingLayout, settingPop, settingTv, textSize,
          themeIv, themeLayout, themeTv);
    }
    // This line is reached only through a break from the block above. getResourceName converts the
    // saved id into its package:type/entry form, so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
