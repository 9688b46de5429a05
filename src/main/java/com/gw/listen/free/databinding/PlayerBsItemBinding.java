/*
 * Wraps the player_bs_item layout, a RelativeLayout root with three required children, in an
 * object that has one public field per child. The inflate overloads build the view tree and pass
 * it to bind, which finds recycler_view, tv_guanbi and view in that order and throws on the first
 * one it cannot find.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;

public final class PlayerBsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGuanbi;

  @NonNull
  public final View view;

  /**
   * Private; reached only through bind, so no argument is ever null.
   */
  private PlayerBsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGuanbi, @NonNull View view) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvGuanbi = tvGuanbi;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation so that the returned binding wraps the layout
   * root, not the parent. A null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static PlayerBsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_bs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static PlayerBsItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_guanbi;
      TextView tvGuanbi = ViewBindings.findChildViewById(rootView, id);
      if (tvGuanbi == null) {
        break missingId;
      }

      // Example: with recycler_view and tv_guanbi present but view absent, id ends as R.id.view
      // and the exception names it.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new PlayerBsItemBinding((RelativeLayout) rootView, recyclerView, tvGuanbi, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
