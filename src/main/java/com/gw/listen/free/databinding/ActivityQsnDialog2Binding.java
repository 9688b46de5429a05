/*
 * Binds the activity_qsn_dialog2 layout with plain view binding. inflate builds the tree, and bind
 * collects the LinearLayout container, the root RelativeLayout and three children before calling
 * the private constructor. A missing child stops bind at the first gap and throws a
 * NullPointerException that carries that child's resource name. Unlike the other dialog bindings
 * here, this one has no goHp or tvShi fields, so code shared across these classes cannot assume
 * those fields exist.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;

public final class ActivityQsnDialog2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout dialog;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView textDs;

  @NonNull
  public final TextView tvCancel;

  /**
   * The constructor is private, so bind is the only way to build one, and bind checks every field
   * for null first.
   */
  private ActivityQsnDialog2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull RelativeLayout dialog, @NonNull ImageView img,
      @NonNull TextView textDs, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.container = container;
    this.dialog = dialog;
    this.img = img;
    this.textDs = textDs;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQsnDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQsnDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below, so root stays the
    // inflated layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_qsn_dialog2, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQsnDialog2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container lookup comes before the root cast. If the root is not a RelativeLayout, a
      // missing container is reported as a NullPointerException; a present container is followed
      // by a ClassCastException at the cast.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // dialog and the private rootView field end up holding the same object.
      RelativeLayout dialog = (RelativeLayout) rootView;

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

      return new ActivityQsnDialog2Binding((RelativeLayout) rootView, container, dialog, img,
          textDs, tvCancel);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // a missing img gives the resource name of R.id.img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
