/*
 * Gives typed access to the views of the layout_select_bs layout. inflate builds the view tree
 * from that resource, attaches it to a parent only on request, and passes the root to bind. bind
 * looks up each required child by id and builds the holder. The root is cast and stored twice, as
 * the private root and as bodyLayout, so both refer to one LinearLayout. Callers read the public
 * final fields after either entry point; no lookup happens again later.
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

public final class LayoutSelectBsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts the root itself instead of searching for a child with this
   * id.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView cacheNv;

  @NonNull
  public final ImageView imgSelect;

  private LayoutSelectBsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bodyLayout,
      @NonNull TextView cacheNv, @NonNull ImageView imgSelect) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.cacheNv = cacheNv;
    this.imgSelect = imgSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectBsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // The add below happens only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_select_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout before any lookup. Children are then checked in order:
   * cache_nv, then img_select. The first one not found breaks the block with id still holding it.
   * For example, if cache_nv exists but img_select does not, the exception message ends in
   * img_select's resource name.
   */
  @NonNull
  public static LayoutSelectBsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout bodyLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.cache_nv;
      TextView cacheNv = ViewBindings.findChildViewById(rootView, id);
      if (cacheNv == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      return new LayoutSelectBsBinding((LinearLayout) rootView, bodyLayout, cacheNv, imgSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
