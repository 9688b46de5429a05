/*
 * Wraps the view_popup_ad layout, whose FrameLayout root holds one required ImageView, maskToast.
 * The inflate methods build the view tree and pass it to bind, which finds that child by id and
 * constructs the binding; getRoot returns the frame.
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

public final class ViewPopupAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView maskToast;

  /**
   * Private, so bind is the only way in, and bind calls it only after maskToast was found.
   */
  private ViewPopupAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView maskToast) {
    this.rootView = rootView;
    this.maskToast = maskToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards; a null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_popup_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.maskToast;
      ImageView maskToast = ViewBindings.findChildViewById(rootView, id);
      if (maskToast == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ViewPopupAdBinding((FrameLayout) rootView, maskToast);
    }
    // Reached only through the break: the id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
