/*
 * Binds layout_no_more_data: it keeps the FrameLayout root and its no_more_data_text TextView,
 * with no bindable data. Both inflate variants inflate without attaching, add the root to parent
 * only when asked, and then pass the root to bind. bind looks up the text view by ID and throws
 * NullPointerException with the ID's resource name if it is absent.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;

public final class LayoutNoMoreDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noMoreDataText;

  private LayoutNoMoreDataBinding(@NonNull FrameLayout rootView, @NonNull TextView noMoreDataText) {
    this.rootView = rootView;
    this.noMoreDataText = noMoreDataText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root instead of parent, which
    // bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.layout_no_more_data, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoMoreDataBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to one shared error path.
    missingId: {
      id = R.id.no_more_data_text;
      TextView noMoreDataText = ViewBindings.findChildViewById(rootView, id);
      if (noMoreDataText == null) {
        break missingId;
      }

      // The cast expects rootView to be a FrameLayout; any other type throws ClassCastException.
      return new LayoutNoMoreDataBinding((FrameLayout) rootView, noMoreDataText);
    }
    // Turns the int ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
