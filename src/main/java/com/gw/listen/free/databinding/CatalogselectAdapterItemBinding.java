/*
 * Wraps the catalogselect_adapter_item layout: a LinearLayout root, also exposed as bodyLayout,
 * holding an image view and a text view. inflate inflates without attaching, adds the root to the
 * parent only when asked, and then goes through bind. bind looks up each child in turn and stops
 * at the first one that is missing, throwing an exception that names that view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;

public final class CatalogselectAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvName;

  private CatalogselectAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyLayout, @NonNull ImageView imgSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.imgSelect = imgSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogselectAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogselectAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that the item's own root is returned; with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.catalogselect_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogselectAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as both rootView and bodyLayout; the cast fails if the layout's root is
      // not a LinearLayout.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      // img_select is checked first, so if both children are missing the message names img_select.
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // The id is overwritten before each lookup, so it always holds the view that most recently
      // failed.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CatalogselectAdapterItemBinding((LinearLayout) rootView, bodyLayout, imgSelect,
          tvName);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
