/*
 * Wraps the reward item layout so callers reach its icon and title without repeated lookups. Both
 * inflate overloads end in bind, which checks that each required child exists and then builds the
 * holder. cardRoot and the value returned by getRoot are the same FrameLayout, the layout's root.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;

public final class ItemRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the passed root itself instead of
   * searching for a child.
   */
  @NonNull
  public final FrameLayout cardRoot;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvRewardTitle;

  private ItemRewardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardRoot,
      @NonNull ImageView imgIcon, @NonNull TextView tvRewardTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.imgIcon = imgIcon;
    this.tvRewardTitle = tvRewardTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root rather than the parent, while a non-null
    // parent still supplies matching layout parameters; attaching is then done by hand with
    // addView.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view, for example R.id.tvRewardTitle when only the icon is found.
    missingId: {
      FrameLayout cardRoot = (FrameLayout) rootView;

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      return new ItemRewardBinding((FrameLayout) rootView, cardRoot, imgIcon, tvRewardTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
