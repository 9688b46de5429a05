/*
 * Binds the activity_qsn_dialog layout with plain view binding. The shape matches the dialog1
 * binding: a root RelativeLayout, also exposed as dialog, plus goHp, img, textDs, tvCancel and
 * tvShi. inflate builds the view tree, and bind looks up the five children in order and passes
 * them to the private constructor. At the first missing child, bind throws a NullPointerException
 * with that child's resource name, so a broken layout fails at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;

public final class ActivityQsnDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialog;

  @NonNull
  public final TextView goHp;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView textDs;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShi;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it supplies only
   * non-null views.
   */
  private ActivityQsnDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialog, @NonNull TextView goHp, @NonNull ImageView img,
      @NonNull TextView textDs, @NonNull TextView tvCancel, @NonNull TextView tvShi) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.goHp = goHp;
    this.img = img;
    this.textDs = textDs;
    this.tvCancel = tvCancel;
    this.tvShi = tvShi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQsnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQsnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The view is attached by hand below, so root is
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_qsn_dialog, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQsnDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed, which lets the code after the block name the
    // missing view.
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any lookup
      // runs.
      RelativeLayout dialog = (RelativeLayout) rootView;

      id = R.id.go_hp;
      TextView goHp = ViewBindings.findChildViewById(rootView, id);
      if (goHp == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text_ds;
      TextView textDs = ViewBindings.findChildViewById(rootView, id);
      if (textDs == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_shi;
      // tvShi is the last lookup, so a layout missing both tv_cancel and tv_shi reports only
      // tv_cancel.
      TextView tvShi = ViewBindings.findChildViewById(rootView, id);
      if (tvShi == null) {
        break missingId;
      }

      return new ActivityQsnDialogBinding((RelativeLayout) rootView, dialog, goHp, img, textDs,
          tvCancel, tvShi);
    }
    // Example: with go_hp absent, id stays R.id.go_hp, and the message ends in that name's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
