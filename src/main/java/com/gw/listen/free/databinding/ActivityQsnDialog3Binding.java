/*
 * Binds the activity_qsn_dialog3 layout with plain view binding: the root RelativeLayout, two
 * TextViews named headtext and titleTv, and tvCancel. bind casts the root first, then looks up the
 * three children in order, and on the first miss throws a NullPointerException naming that id.
 * Here tvCancel is an ImageView, while the same tv_cancel id is a TextView in several sibling
 * bindings, so code that handles these bindings together cannot treat that field as one type.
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

public final class ActivityQsnDialog3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialog;

  @NonNull
  public final TextView headtext;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView tvCancel;

  /**
   * The constructor is private, so bind is the only route in, and every argument has already been
   * checked for null.
   */
  private ActivityQsnDialog3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialog, @NonNull TextView headtext, @NonNull TextView titleTv,
      @NonNull ImageView tvCancel) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.headtext = headtext;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQsnDialog3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQsnDialog3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching happens below, so root is always the inflated
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_qsn_dialog3, parent, false);
    // A null parent with attachToParent set to true throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQsnDialog3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any child is
      // checked.
      RelativeLayout dialog = (RelativeLayout) rootView;

      id = R.id.headtext;
      TextView headtext = ViewBindings.findChildViewById(rootView, id);
      if (headtext == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // This assignment is a generic lookup that compiles for any View type; it is not checked
      // until the reference is used as an ImageView.
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivityQsnDialog3Binding((RelativeLayout) rootView, dialog, headtext, titleTv,
          tvCancel);
    }
    // Example: if titleTv is missing, id is still R.id.titleTv, and the message carries that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
