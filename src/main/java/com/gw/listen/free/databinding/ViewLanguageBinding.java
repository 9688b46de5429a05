/*
 * Gives typed access to the view_language layout: an ImageView and the TextView languageNama under
 * a RelativeLayout root. inflate builds the tree, optionally adds it to a parent and delegates to
 * bind. bind requires both children and throws NullPointerException naming the first one missing.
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

public final class ViewLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView languageNama;

  private ViewLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageview,
      @NonNull TextView languageNama) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.languageNama = languageNama;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards; if attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.view_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, imageview then languageNama, and id tracks the current lookup for the
    // error path.
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.languageNama;
      TextView languageNama = ViewBindings.findChildViewById(rootView, id);
      if (languageNama == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException.
      return new ViewLanguageBinding((RelativeLayout) rootView, imageview, languageNama);
    }
    // Builds the exception message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
