/*
 * Holds typed references to the views of the main tab item layout: its root LinearLayout and the
 * tabImage and tabTitle children. inflate creates the layout and passes it to bind. bind looks up
 * each child by id and builds the holder, or throws with the name of the first id it cannot find.
 * The root view is stored twice, once as rootView and once as indexBottomBar.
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

public final class ItemMainTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indexBottomBar;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final TextView tabTitle;

  private ItemMainTabItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indexBottomBar, @NonNull ImageView tabImage,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.indexBottomBar = indexBottomBar;
    this.tabImage = tabImage;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout parameters on the layout's root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards. parent must be
    // non-null whenever attachToParent is true, or the addView call throws.
    View root = inflater.inflate(R.layout.item_main_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabItemLayoutBinding bind(@NonNull View rootView) {
    // The root itself serves as indexBottomBar, so rootView must be a LinearLayout or this cast
    // throws ClassCastException.
    LinearLayout indexBottomBar = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out of the block with id still holding the missing view's id,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.tabImage;
      ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new ItemMainTabItemLayoutBinding((LinearLayout) rootView, indexBottomBar, tabImage,
          tabTitle);
    }
    // For example, if tabTitle is absent, id is R.id.tabTitle and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
