/*
 * Wraps the cll_comp_item_tag layout: a RelativeLayout root holding a tag text view and a view
 * named view2. inflate inflates detached, attaches when asked and calls bind. bind looks up both
 * children in order and throws an exception naming the first one it cannot find.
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

public final class CllCompItemTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tag;

  @NonNull
  public final View view2;

  private CllCompItemTagBinding(@NonNull RelativeLayout rootView, @NonNull TextView tag,
      @NonNull View view2) {
    this.rootView = rootView;
    this.tag = tag;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CllCompItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CllCompItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the item root; attachment happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cll_comp_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CllCompItemTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not cast until construction at the end of the block, so a missing child is
      // reported before any cast failure.
      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // view2 is typed as plain View, so any kind of view with this id is accepted.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new CllCompItemTagBinding((RelativeLayout) rootView, tag, view2);
    }
    // The id left from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
