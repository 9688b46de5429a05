/*
 * Wraps the player_ds_item layout, a RelativeLayout root with a GridView, a TextView and a plain
 * View, in an object that has one public field per child. Inflation always ends in bind, which
 * finds the three children in a fixed order and throws NullPointerException naming the first one
 * that is missing.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;

public final class PlayerDsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridViewJi;

  @NonNull
  public final TextView tvGuanbi2;

  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller, after its null checks.
   */
  private PlayerDsItemBinding(@NonNull RelativeLayout rootView, @NonNull GridView gridViewJi,
      @NonNull TextView tvGuanbi2, @NonNull View view) {
    this.rootView = rootView;
    this.gridViewJi = gridViewJi;
    this.tvGuanbi2 = tvGuanbi2;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerDsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params; addView attaches afterwards, so a null parent
   * with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static PlayerDsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_ds_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since the return casts it without a check.
   */
  @NonNull
  public static PlayerDsItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // Example: if gridView_ji is absent, the first break leaves id at R.id.gridView_ji, so
      // tv_guanbi2 and view are never looked up.
      id = R.id.gridView_ji;
      GridView gridViewJi = ViewBindings.findChildViewById(rootView, id);
      if (gridViewJi == null) {
        break missingId;
      }

      id = R.id.tv_guanbi2;
      TextView tvGuanbi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuanbi2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new PlayerDsItemBinding((RelativeLayout) rootView, gridViewJi, tvGuanbi2, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
