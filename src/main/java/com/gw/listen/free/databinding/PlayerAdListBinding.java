/*
 * Wraps the player_ad_list layout, a RelativeLayout root with eleven required child views, in one
 * object that has a typed public field per view. Both inflate overloads end in bind, and a caller
 * holding an already inflated root can call bind directly. bind looks each child up once, in a
 * fixed order, and either returns a fully filled instance or throws, so a built object never holds
 * a null field. All fields are final and are set only by the private constructor.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;
import com.gw.listen.free.utils.LoadView;

public final class PlayerAdListBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as RelativeLayout
   * rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgHourGlass;

  @NonNull
  public final TextView ivBox;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView openVip;

  @NonNull
  public final LoadView playdialogLoadView;

  @NonNull
  public final RecyclerView recyclerViewPlay;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvRemainDesc;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private PlayerAdListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imgHourGlass, @NonNull TextView ivBox,
      @NonNull LinearLayout layoutTitle, @NonNull TextView openVip,
      @NonNull LoadView playdialogLoadView, @NonNull RecyclerView recyclerViewPlay,
      @NonNull TextView tvCountTime, @NonNull TextView tvRemainDesc, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.imgHourGlass = imgHourGlass;
    this.ivBox = ivBox;
    this.layoutTitle = layoutTitle;
    this.openVip = openVip;
    this.playdialogLoadView = playdialogLoadView;
    this.recyclerViewPlay = recyclerViewPlay;
    this.tvCountTime = tvCountTime;
    this.tvRemainDesc = tvRemainDesc;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static PlayerAdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is passed to LayoutInflater only so it can build layout params for the root.
   * Attaching is done afterwards with addView so that root stays the inflated layout itself, not
   * the parent that LayoutInflater returns when it attaches. attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static PlayerAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_ad_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of player_ad_list; any other root type fails with
   * ClassCastException at the constructor call, after all the lookups have passed.
   */
  @NonNull
  public static PlayerAdListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // Example: if close is found but imgHourGlass is not, the second break leaves id equal to
      // R.id.imgHourGlass, and the views after it are never looked up.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgHourGlass;
      ImageView imgHourGlass = ViewBindings.findChildViewById(rootView, id);
      if (imgHourGlass == null) {
        break missingId;
      }

      id = R.id.ivBox;
      TextView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.openVip;
      TextView openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.playdialogLoadView;
      LoadView playdialogLoadView = ViewBindings.findChildViewById(rootView, id);
      if (playdialogLoadView == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlay;
      RecyclerView recyclerViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlay == null) {
        break missingId;
      }

      id = R.id.tvCountTime;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tvRemainDesc;
      TextView tvRemainDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainDesc == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PlayerAdListBinding((RelativeLayout) rootView, close, imgHourGlass, ivBox,
          layoutTitle, openVip, playdialogLoadView, recyclerViewPlay, tvCountTime, tvRemainDesc,
          tvTip, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact view id
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
