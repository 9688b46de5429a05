/*
 * Wraps the player_bofang_list layout, a RelativeLayout root with ten required child views, in one
 * object that has a typed public field per view. Both inflate overloads finish in bind, and bind
 * can also be called on an already inflated root. bind checks the children one at a time in a
 * fixed order and throws at the first one it cannot find, so a returned instance never has a null
 * field. The fields are final and are set only by the private constructor.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.LoadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PlayerBofangListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field has the same name as its type. Java keeps type names and variable names apart, so
   * this compiles, but inside this class a bare SmartRefreshLayout used in an expression refers to
   * the field.
   */
  @NonNull
  public final SmartRefreshLayout SmartRefreshLayout;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView imgPx;

  @NonNull
  public final LoadView loadViewChild;

  @NonNull
  public final LinearLayout pxLayout;

  @NonNull
  public final RecyclerView recyclerViewPlay;

  @NonNull
  public final TextView totalNum;

  @NonNull
  public final TextView tvLoad;

  /**
   * view and view1 are typed as plain View, so bind only checks that they exist and places no rule
   * on their class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private PlayerBofangListBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout SmartRefreshLayout, @NonNull TextView close,
      @NonNull ImageView imgPx, @NonNull LoadView loadViewChild, @NonNull LinearLayout pxLayout,
      @NonNull RecyclerView recyclerViewPlay, @NonNull TextView totalNum, @NonNull TextView tvLoad,
      @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.SmartRefreshLayout = SmartRefreshLayout;
    this.close = close;
    this.imgPx = imgPx;
    this.loadViewChild = loadViewChild;
    this.pxLayout = pxLayout;
    this.recyclerViewPlay = recyclerViewPlay;
    this.totalNum = totalNum;
    this.tvLoad = tvLoad;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBofangListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching with addView afterwards
   * keeps root as the inflated layout. attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static PlayerBofangListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_bofang_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; another root type passes every lookup and then fails with
   * ClassCastException at the cast in the return.
   */
  @NonNull
  public static PlayerBofangListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // Checks run in field order. Example: if only pxLayout is absent, the first four lookups
      // succeed, id is left at R.id.pxLayout, and the message names that id.
      id = R.id.SmartRefreshLayout;
      SmartRefreshLayout SmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (SmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgPx;
      ImageView imgPx = ViewBindings.findChildViewById(rootView, id);
      if (imgPx == null) {
        break missingId;
      }

      id = R.id.loadViewChild;
      LoadView loadViewChild = ViewBindings.findChildViewById(rootView, id);
      if (loadViewChild == null) {
        break missingId;
      }

      id = R.id.pxLayout;
      LinearLayout pxLayout = ViewBindings.findChildViewById(rootView, id);
      if (pxLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlay;
      RecyclerView recyclerViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlay == null) {
        break missingId;
      }

      id = R.id.totalNum;
      TextView totalNum = ViewBindings.findChildViewById(rootView, id);
      if (totalNum == null) {
        break missingId;
      }

      // The resource id tv_load is exposed as the field tvLoad.
      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new PlayerBofangListBinding((RelativeLayout) rootView, SmartRefreshLayout, close,
          imgPx, loadViewChild, pxLayout, recyclerViewPlay, totalNum, tvLoad, view, view1);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
