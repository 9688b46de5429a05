/*
 * Holds the two TextViews of a mohu_item_layout tree under a RelativeLayout root. inflate builds
 * the tree from the resource, adds it to a parent only on request, and passes the root to bind.
 * bind finds search_name and tv_dsjg by id, then either returns the holder or throws naming the
 * child that was not found.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;

public final class MohuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchName;

  @NonNull
  public final TextView tvDsjg;

  private MohuItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView searchName,
      @NonNull TextView tvDsjg) {
    this.rootView = rootView;
    this.searchName = searchName;
    this.tvDsjg = tvDsjg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MohuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MohuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root stays detached. The addView below attaches it only when
    // attachToParent is true and expects a non-null parent then.
    View root = inflater.inflate(R.layout.mohu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MohuItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // search_name is checked first, so if both children are missing the message names search_name.
    // tv_dsjg is reported only when search_name was found.
    missingId: {
      id = R.id.search_name;
      TextView searchName = ViewBindings.findChildViewById(rootView, id);
      if (searchName == null) {
        break missingId;
      }

      id = R.id.tv_dsjg;
      TextView tvDsjg = ViewBindings.findChildViewById(rootView, id);
      if (tvDsjg == null) {
        break missingId;
      }

      return new MohuItemLayoutBinding((RelativeLayout) rootView, searchName, tvDsjg);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
