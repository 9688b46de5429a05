/*
 * Binds the activity_qsn_dialog4 layout with plain view binding: the root RelativeLayout, two
 * TextViews named headtext and titleTv, and tvCancel. bind casts the root, looks up the three
 * children in a fixed order, and on the first miss throws a NullPointerException naming that id.
 * The fields and lookup order are the same as in the dialog3 binding, but the layout id differs,
 * so each class can only bind a tree inflated from its own layout. Here tvCancel is an ImageView,
 * not a TextView.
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

public final class ActivityQsnDialog4Binding implements ViewBinding {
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
   * The constructor is private, so instances come only from bind, which has already checked every
   * view for null.
   */
  private ActivityQsnDialog4Binding(@NonNull RelativeLayout rootView,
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
  public static ActivityQsnDialog4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQsnDialog4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is done separately, so the returned root is
    // the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_qsn_dialog4, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQsnDialog4Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the view that was not found, which is what the
    // error below reports.
    missingId: {
      // The root is cast directly, so a root of the wrong type throws ClassCastException before
      // any id lookup.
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
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivityQsnDialog4Binding((RelativeLayout) rootView, dialog, headtext, titleTv,
          tvCancel);
    }
    // For example, a missing headtext leaves id at R.id.headtext, and the exception names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
