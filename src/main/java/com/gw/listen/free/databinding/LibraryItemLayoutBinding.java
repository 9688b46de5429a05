/*
 * Builds a holder for one library_item_layout tree: a RelativeLayout root with a CheckBox, a
 * CircleImageView, an ImageView and a TextView, each exposed as a public final field. The inflate
 * overloads inflate the resource, attach it to a parent only when attachToParent is true, and pass
 * the root to bind. bind resolves the four children by id in a fixed order. It either constructs
 * the holder or throws a NullPointerException naming the first child that is absent.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;
import com.gw.listen.free.view.CircleImageView;

public final class LibraryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed as the project's CircleImageView. If the view with id img_head is of another class, the
   * assignment in bind fails with a ClassCastException rather than a null result.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView maskBg;

  @NonNull
  public final TextView tvName;

  private LibraryItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull CircleImageView imgHead, @NonNull ImageView maskBg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imgHead = imgHead;
    this.maskBg = maskBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null for the one-argument overload. With attachToRoot false it only affects
    // layout params, and the explicit addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.library_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: checkBox, img_head, maskBg, tv_name. For example, if only maskBg is
    // missing, the first two lookups succeed, id is left at R.id.maskBg when the break happens,
    // and tv_name is never searched.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.maskBg;
      ImageView maskBg = ViewBindings.findChildViewById(rootView, id);
      if (maskBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LibraryItemLayoutBinding((RelativeLayout) rootView, checkBox, imgHead, maskBg,
          tvName);
    }
    // Only reached after a break. getResourceName turns the last id tried into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
