/*
 * Wraps the view_loading layout so callers get typed references to its views instead of calling
 * findViewById. The inflate overloads build the view tree and pass it to bind, which looks up each
 * required child by id and hands them all to the private constructor. Three LinearLayout groups
 * (ll_loading, ll_empty, ll_error) each come with an image and a text view, and the empty and
 * error groups also have a button. The object holds only final references, so it can be created
 * through inflate or through bind on an already inflated view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyBtn;

  @NonNull
  public final TextView errorBtn;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ImageView loading;

  /**
   * The same object as rootView: bind casts the root itself instead of looking up a child with
   * this id.
   */
  @NonNull
  public final RelativeLayout rootLaout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLoading;

  /**
   * Private, so within this class only bind calls it, and only after every lookup has returned
   * non-null; this is what lets every field be marked NonNull.
   */
  private ViewLoadingBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyBtn,
      @NonNull TextView errorBtn, @NonNull ImageView ivEmpty, @NonNull ImageView ivError,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llError,
      @NonNull LinearLayout llLoading, @NonNull ImageView loading,
      @NonNull RelativeLayout rootLaout, @NonNull TextView tvEmpty, @NonNull TextView tvError,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.emptyBtn = emptyBtn;
    this.errorBtn = errorBtn;
    this.ivEmpty = ivEmpty;
    this.ivError = ivError;
    this.llEmpty = llEmpty;
    this.llError = llError;
    this.llLoading = llLoading;
    this.loading = loading;
    this.rootLaout = rootLaout;
    this.tvEmpty = tvEmpty;
    this.tvError = tvError;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag mean the view is returned detached, with no parent layout
    // params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand, so a given parent still supplies layout
    // params even when attachToParent is false; with attachToParent true a null parent makes
    // addView fail.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The successful path returns from inside this labeled block, so the lines after it run only
    // when a break left id holding the view that could not be found.
    missingId: {
      id = R.id.emptyBtn;
      TextView emptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtn == null) {
        break missingId;
      }

      id = R.id.errorBtn;
      TextView errorBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorBtn == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, which throws ClassCastException if the layout's
      // top element is not a RelativeLayout.
      RelativeLayout rootLaout = (RelativeLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new ViewLoadingBinding((RelativeLayout) rootView, emptyBtn, errorBtn, ivEmpty, ivError,
          llEmpty, llError, llLoading, loading, rootLaout, tvEmpty, tvError, tvLoading);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view the layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
