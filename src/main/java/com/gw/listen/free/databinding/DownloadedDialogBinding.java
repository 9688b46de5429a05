/*
 * View binding for the downloaded dialog layout, a RelativeLayout root with five required child
 * views. There is no data-binding component and no rebind state, only direct view references.
 * inflate always inflates without attaching, adds the root to the parent itself when asked, then
 * calls bind. bind looks the children up in a fixed order and stops at the first one missing,
 * throwing NullPointerException with that view's resource name.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;

public final class DownloadedDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deletefriendBtn;

  @NonNull
  public final TextView deletefriendCanle;

  @NonNull
  public final LinearLayout dibu;

  @NonNull
  public final TextView pupopTitleText;

  @NonNull
  public final TextView tvNeirong;

  private DownloadedDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deletefriendBtn, @NonNull TextView deletefriendCanle,
      @NonNull LinearLayout dibu, @NonNull TextView pupopTitleText, @NonNull TextView tvNeirong) {
    this.rootView = rootView;
    this.deletefriendBtn = deletefriendBtn;
    this.deletefriendCanle = deletefriendCanle;
    this.dibu = dibu;
    this.pupopTitleText = pupopTitleText;
    this.tvNeirong = tvNeirong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, which
    // bind needs so it can cast it to RelativeLayout. With attachToParent true and a null parent,
    // the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.downloaded_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadedDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each failed lookup breaks out with id still holding the ID being searched. For example, if
    // deletefriend_btn is found but deletefriend_canle is not, the error names deletefriend_canle.
    missingId: {
      id = R.id.deletefriend_btn;
      TextView deletefriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (deletefriendBtn == null) {
        break missingId;
      }

      id = R.id.deletefriend_canle;
      TextView deletefriendCanle = ViewBindings.findChildViewById(rootView, id);
      if (deletefriendCanle == null) {
        break missingId;
      }

      id = R.id.dibu;
      LinearLayout dibu = ViewBindings.findChildViewById(rootView, id);
      if (dibu == null) {
        break missingId;
      }

      id = R.id.pupop_title_text;
      TextView pupopTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pupopTitleText == null) {
        break missingId;
      }

      id = R.id.tv_neirong;
      TextView tvNeirong = ViewBindings.findChildViewById(rootView, id);
      if (tvNeirong == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new DownloadedDialogBinding((RelativeLayout) rootView, deletefriendBtn,
          deletefriendCanle, dibu, pupopTitleText, tvNeirong);
    }
    // getResourceName returns the full package:type/entry name, which makes the message identify
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
