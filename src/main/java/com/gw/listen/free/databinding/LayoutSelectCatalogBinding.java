/*
 * Holds typed references to the views of the layout_select_catalog layout: a RelativeLayout root
 * with a RecyclerView, a TextView and a plain View child. Both inflate overloads build the tree
 * from the resource and hand the root to bind. bind resolves each child by id and either returns a
 * filled holder or throws. The fields are final and set once in the private constructor, so a
 * holder is only made through bind.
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

public final class LayoutSelectCatalogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGuanbi2;

  @NonNull
  public final View view;

  private LayoutSelectCatalogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGuanbi2, @NonNull View view) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvGuanbi2 = tvGuanbi2;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params but keeps
    // it detached. The addView below then attaches it only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_select_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCatalogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching. When recyclerView, tv_guanbi2 or view is
    // missing, the break leaves id naming that view. With all three present, the return inside the
    // block runs and the throw below is skipped.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      return new LayoutSelectCatalogBinding((RelativeLayout) rootView, recyclerView, tvGuanbi2,
          view);
    }
    // Reached only through a break. The resource name of the id that failed goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
