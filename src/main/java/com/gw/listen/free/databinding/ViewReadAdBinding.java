/*
 * Wraps the inflated view_read_ad layout so callers get typed, non-null references to its ad text,
 * countdown, VIP prompt and container views. Either inflate builds the view tree and hands it to
 * bind, or bind is called directly on a root that is already inflated. bind looks up each required
 * child and throws an exception naming the first missing id. The root is a PageClipLayout and is
 * exposed both through getRoot and as layoutAd.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;
import com.gw.listen.free.view.PageClipLayout;

public final class ViewReadAdBinding implements ViewBinding {
  @NonNull
  private final PageClipLayout rootView;

  @NonNull
  public final PageClipLayout adLayout;

  @NonNull
  public final TextView adTextView;

  @NonNull
  public final PageClipLayout layoutAd;

  @NonNull
  public final LinearLayout openVip;

  @NonNull
  public final LinearLayout readAdContainer;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView vipOpenTip;

  private ViewReadAdBinding(@NonNull PageClipLayout rootView, @NonNull PageClipLayout adLayout,
      @NonNull TextView adTextView, @NonNull PageClipLayout layoutAd,
      @NonNull LinearLayout openVip, @NonNull LinearLayout readAdContainer,
      @NonNull TextView tvCountDown, @NonNull TextView vipOpenTip) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adTextView = adTextView;
    this.layoutAd = layoutAd;
    this.openVip = openVip;
    this.readAdContainer = readAdContainer;
    this.tvCountDown = tvCountDown;
    this.vipOpenTip = vipOpenTip;
  }

  @Override
  @NonNull
  public PageClipLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added on the next line, so parent must be
    // non-null whenever attachToParent is true. The one-argument inflate passes null and false,
    // which leaves the view unattached.
    View root = inflater.inflate(R.layout.view_read_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadAdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of this block therefore leaves id
    // pointing at the view that was absent, and the code after the block turns that id into the
    // error message.
    missingId: {
      id = R.id.adLayout;
      PageClipLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adTextView;
      TextView adTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      // layoutAd is the root itself rather than a child, so it is cast instead of looked up and
      // can never be reported missing. rootView must therefore be a PageClipLayout, or this cast
      // throws ClassCastException.
      PageClipLayout layoutAd = (PageClipLayout) rootView;

      id = R.id.openVip;
      LinearLayout openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.read_ad_container;
      LinearLayout readAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (readAdContainer == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.vipOpenTip;
      TextView vipOpenTip = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenTip == null) {
        break missingId;
      }

      return new ViewReadAdBinding((PageClipLayout) rootView, adLayout, adTextView, layoutAd,
          openVip, readAdContainer, tvCountDown, vipOpenTip);
    }
    // This line is reached only through a break. getResourceName turns the saved numeric id into
    // its full resource name, so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
