/*
 * Wraps the recentlyread_item_layout layout, a RelativeLayout root with ten required child views,
 * in one object that has a typed public field per view. The inflate overloads build the tree and
 * hand it to bind, and bind also accepts a root that is already inflated. bind looks up each child
 * in a fixed order and throws at the first one that is missing, so a returned instance has every
 * field set. Resource ids written with underscores, such as img_actoricon, appear as camel-case
 * fields.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;
import com.gw.listen.free.view.CircleImageView;

public final class RecentlyreadItemLayoutBinding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout inside the root, separate from rootView.
   */
  @NonNull
  public final RelativeLayout cover;

  @NonNull
  public final CircleImageView coverIv;

  @NonNull
  public final TextView currentChapter;

  @NonNull
  public final ImageView imgActoricon;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView leftTag;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView tvActor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvZuozhe;

  /**
   * Private, so instances come only from bind, with every view already checked for null.
   */
  private RecentlyreadItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cover, @NonNull CircleImageView coverIv,
      @NonNull TextView currentChapter, @NonNull ImageView imgActoricon,
      @NonNull ImageView imgIcon, @NonNull TextView leftTag, @NonNull ImageView menu,
      @NonNull TextView tvActor, @NonNull TextView tvName, @NonNull TextView tvZuozhe) {
    this.rootView = rootView;
    this.cover = cover;
    this.coverIv = coverIv;
    this.currentChapter = currentChapter;
    this.imgActoricon = imgActoricon;
    this.imgIcon = imgIcon;
    this.leftTag = leftTag;
    this.menu = menu;
    this.tvActor = tvActor;
    this.tvName = tvName;
    this.tvZuozhe = tvZuozhe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyreadItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only gives the root its layout params. addView attaches afterwards, so root stays
   * the inflated layout. attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static RecentlyreadItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recentlyread_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. Any other type passes all ten lookups and then fails with
   * ClassCastException at the cast in the return.
   */
  @NonNull
  public static RecentlyreadItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      // Example: if cover and coverIv are found but currentChapter is not, id stays at
      // R.id.currentChapter and the message names that id.
      id = R.id.cover;
      RelativeLayout cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverIv;
      CircleImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.currentChapter;
      TextView currentChapter = ViewBindings.findChildViewById(rootView, id);
      if (currentChapter == null) {
        break missingId;
      }

      id = R.id.img_actoricon;
      ImageView imgActoricon = ViewBindings.findChildViewById(rootView, id);
      if (imgActoricon == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.leftTag;
      TextView leftTag = ViewBindings.findChildViewById(rootView, id);
      if (leftTag == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.tv_actor;
      TextView tvActor = ViewBindings.findChildViewById(rootView, id);
      if (tvActor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_zuozhe;
      TextView tvZuozhe = ViewBindings.findChildViewById(rootView, id);
      if (tvZuozhe == null) {
        break missingId;
      }

      return new RecentlyreadItemLayoutBinding((RelativeLayout) rootView, cover, coverIv,
          currentChapter, imgActoricon, imgIcon, leftTag, menu, tvActor, tvName, tvZuozhe);
    }
    // getResourceName converts the id kept from the failed step into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
