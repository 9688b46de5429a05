/*
 * Holds typed references to the banner item's root RelativeLayout, its CircleImageView cover and
 * an inner RelativeLayout, found by id with no data variable. Both inflate overloads end in bind.
 * bind looks up each required child in turn and throws if one is absent, so a returned binding has
 * every view present.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;
import com.gw.listen.free.view.CircleImageView;

public final class ItemHomeTypeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView bookCover;

  @NonNull
  public final RelativeLayout itemShelf;

  private ItemHomeTypeBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView bookCover, @NonNull RelativeLayout itemShelf) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.itemShelf = itemShelf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_home_type_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTypeBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump out with id still naming the missing view.
    // For example, if bookCover is found but item_shelf is not, id holds R.id.item_shelf.
    missingId: {
      id = R.id.bookCover;
      CircleImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.item_shelf;
      RelativeLayout itemShelf = ViewBindings.findChildViewById(rootView, id);
      if (itemShelf == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root view of another type throws
      // ClassCastException here.
      return new ItemHomeTypeBannerBinding((RelativeLayout) rootView, bookCover, itemShelf);
    }
    // Converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
