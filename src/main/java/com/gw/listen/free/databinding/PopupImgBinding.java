/*
 * Wraps the popup_img layout, whose root is cast to FrameLayout, and exposes its maskToast
 * ImageView. Both inflate overloads end in bind, which looks up the child by ID and builds the
 * binding, or throws a NullPointerException naming the missing ID.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;

public final class PopupImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView maskToast;

  private PopupImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView maskToast) {
    this.rootView = rootView;
    this.maskToast = maskToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params, then adds the view by
    // hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImgBinding bind(@NonNull View rootView) {
    // Looks up the required child view; a missing view falls through to the error below.
    int id;
    missingId: {
      id = R.id.maskToast;
      ImageView maskToast = ViewBindings.findChildViewById(rootView, id);
      if (maskToast == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new PopupImgBinding((FrameLayout) rootView, maskToast);
    }
    // Turns the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
