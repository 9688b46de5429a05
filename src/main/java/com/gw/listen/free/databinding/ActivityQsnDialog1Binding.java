/*
 * Binds the activity_qsn_dialog1 layout with plain view binding. inflate builds the view tree,
 * then bind looks up each required child by id and passes all of them to the private constructor.
 * The layout's root is itself a RelativeLayout and appears twice, as getRoot() and as the dialog
 * field. bind checks the children in a fixed order and stops at the first one that is missing,
 * naming that id in a NullPointerException. As a result, a layout edit that drops or renames one
 * of these ids fails when bind runs rather than later, when the view is first used.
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

public final class ActivityQsnDialog1Binding implements ViewBinding {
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
   * The constructor is private, so instances can be created only through bind, which has already
   * checked that every view is present.
   */
  private ActivityQsnDialog1Binding(@NonNull RelativeLayout rootView,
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
  public static ActivityQsnDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQsnDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to produce layout params. Attaching is done separately below,
    // so the View returned by inflate is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_qsn_dialog1, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQsnDialog1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id of the
    // missing view, which the code after the block turns into a readable name.
    missingId: {
      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails here
      // with ClassCastException before any child id is checked.
      RelativeLayout dialog = (RelativeLayout) rootView;

      id = R.id.go_hp;
      // findChildViewById searches the children of rootView for the id; a null result means the
      // layout lacks that id.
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
      TextView tvShi = ViewBindings.findChildViewById(rootView, id);
      if (tvShi == null) {
        break missingId;
      }

      return new ActivityQsnDialog1Binding((RelativeLayout) rootView, dialog, goHp, img, textDs,
          tvCancel, tvShi);
    }
    // Example: if tv_cancel is absent, id still equals R.id.tv_cancel, and the exception message
    // ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
