/*
 * Holds the three views of the search recommendation row, an index text, a level image and a name
 * text, under a RelativeLayout root. inflate creates the row and hands it to bind, which requires
 * all three children before it builds the holder; the holder keeps no other state.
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

public final class ItemSearchRecoomendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView index;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView tvName;

  private ItemSearchRecoomendBinding(@NonNull RelativeLayout rootView, @NonNull TextView index,
      @NonNull ImageView level, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.index = index;
    this.level = level;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecoomendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecoomendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that bind receives the row itself; when attachToParent is
    // set it is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.item_search_recoomend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecoomendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order index, level, tv_name, and the first null jumps past the return
    // with id still naming that view.
    missingId: {
      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemSearchRecoomendBinding((RelativeLayout) rootView, index, level, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view, such as the package-qualified tv_name id, instead of its
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
