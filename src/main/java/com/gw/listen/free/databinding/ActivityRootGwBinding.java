/*
 * View binding for activity_root_gw. bind looks up the four required child views by id and throws
 * as soon as one is missing, naming its resource. The inflate overloads inflate the layout and
 * then call bind. The root RelativeLayout is stored twice: as rootView_, which getRoot returns,
 * and as the public rootView field.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.LoadView;
import com.gw.listen.free.utils.ToolbarView;

public final class ActivityRootGwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FrameLayout childContent;

  @NonNull
  public final LoadView loadView;

  @NonNull
  public final ImageView rootBg;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityRootGwBinding(@NonNull RelativeLayout rootView_, @NonNull FrameLayout childContent,
      @NonNull LoadView loadView, @NonNull ImageView rootBg, @NonNull RelativeLayout rootView,
      @NonNull ToolbarView toolbar) {
    this.rootView_ = rootView_;
    this.childContent = childContent;
    this.loadView = loadView;
    this.rootBg = rootBg;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRootGwBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootGwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand afterwards, so bind always
    // receives the layout's own root rather than parent. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_root_gw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootGwBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.childContent;
      FrameLayout childContent = ViewBindings.findChildViewById(rootView, id);
      if (childContent == null) {
        break missingId;
      }

      id = R.id.loadView;
      LoadView loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.rootBg;
      ImageView rootBg = ViewBindings.findChildViewById(rootView, id);
      if (rootBg == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout. Calling bind on any other root throws
      // ClassCastException here.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRootGwBinding((RelativeLayout) rootView, childContent, loadView, rootBg,
          rootView_, toolbar);
    }
    // For example, if rootBg is absent, id still holds R.id.rootBg, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
