/*
 * Wraps the catalogselect_adapter_item2 layout: a RelativeLayout root, also exposed as bodyLayout,
 * with one child text view. inflate always inflates without attaching, attaches by hand when
 * asked, and then calls bind. bind finds the child by id and throws when it is absent.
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

public final class CatalogselectAdapterItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final TextView tvName;

  private CatalogselectAdapterItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bodyLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogselectAdapterItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogselectAdapterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item's own root rather than the parent. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.catalogselect_adapter_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogselectAdapterItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout bodyLayout = (RelativeLayout) rootView;

      // The id is stored before the lookup so that, on failure, the message names this view.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CatalogselectAdapterItem2Binding((RelativeLayout) rootView, bodyLayout, tvName);
    }
    // Reached only through the break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
