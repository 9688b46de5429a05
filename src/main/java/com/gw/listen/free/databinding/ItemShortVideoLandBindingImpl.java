/*
 * Maps the inflated item_short_video_land tree into the parent's view fields and keeps only likeTv
 * in step with the bean, showing its like_num. Changes go through a two-bit dirty mask:
 * setItemPlay sets 0x1, invalidateAll sets 0x2, and each of them requests a rebind.
 * executeBindings then reads and clears the mask under the object lock. If either bit was set, it
 * writes the like count into likeTv, or null when the bean or its count is null. The other views
 * are only exposed for callers to drive directly.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ItemShortVideoLandBindingImpl extends ItemShortVideoLandBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout view IDs to slots in the bindings array that the private constructor reads. Slots
   * 0 (the root) and 1 (likeTv) are not listed here; they are the two views whose tags the
   * constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.videoContainer, 2);
    sViewsWithIds.put(R.id.playingIv, 3);
    sViewsWithIds.put(R.id.PlayLoad, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
    sViewsWithIds.put(R.id.likeLayout, 6);
    sViewsWithIds.put(R.id.likeIv, 7);
    sViewsWithIds.put(R.id.collectionLayout, 8);
    sViewsWithIds.put(R.id.collectionIv, 9);
    sViewsWithIds.put(R.id.collectionTv, 10);
    sViewsWithIds.put(R.id.seekProgress, 11);
    sViewsWithIds.put(R.id.maskVideoBg, 12);
    sViewsWithIds.put(R.id.maskBg, 13);
    // This ID comes from the com.lib.read R class, not the app's own R.
    sViewsWithIds.put(com.lib.read.R.id.read_recharge_id, 14);
    sViewsWithIds.put(R.id.playAdUnlock, 15);
    sViewsWithIds.put(R.id.loadViewChild, 16);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ItemShortVideoLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the bindings array length: slots 0 through 16, where 16 is the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ItemShortVideoLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the parent constructor expects in that position; for example
    // slot 4 becomes PlayLoad and slot 1 becomes likeTv. The 0 registers no observable fields,
    // which matches onFieldChange returning false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (com.gw.listen.free.utils.LoadView) bindings[16]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[12]
        , (com.gw.listen.free.view.PlayAdUnlockView) bindings[15]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ProgressBar) bindings[5]
        , (com.gw.listen.free.view.PlayRechargeView) bindings[14]
        , (com.gw.listen.free.view.CustomSeekBar) bindings[11]
        , (android.widget.RelativeLayout) bindings[2]
        );
    // Clears the tags that were used to locate likeTv and the root while mapping.
    this.likeTv.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so later bind lookups on that view find this instance.
    setRootTag(root);
    // Sets flag 0x2, so the first executeBindings writes likeTv even if setItemPlay is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask instead of ORing into it; one bit is enough because executeBindings
        // treats 0x1 and 0x2 alike.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * 11 is the variable ID for itemPlay, and any other ID returns false as unhandled. A value that
   * is not a PlayChapterListBean throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (11 == variableId) {
      setItemPlay((com.gw.listen.free.beans.PlayChapterListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemPlay(@Nullable com.gw.listen.free.beans.PlayChapterListBean ItemPlay) {
    // A null bean is accepted; the next executeBindings then writes null to likeTv.
    this.mItemPlay = ItemPlay;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property 11 listeners before scheduling the rebind.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is never a field change
    // to act on.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the mask in one locked step, so a flag set while binding runs is kept for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gw.listen.free.beans.PlayChapterListBean itemPlay = mItemPlay;
    java.lang.String likeNumLikeTv = null;
    java.lang.String javaLangStringLikeNumLikeTv = null;

    // 0x3 covers both bits. For example, after setItemPlay the mask is 0x1, 0x1 & 0x3 is non-zero,
    // and like_num is read.
    if ((dirtyFlags & 0x3L) != 0) {



        if (itemPlay != null) {
          // read itemPlay.like_num
          likeNumLikeTv = itemPlay.getLike_num();
        }


        if (likeNumLikeTv != null) {
          // like_num is already a String, so toString returns the same text; the null check keeps
          // a missing count as null.
          javaLangStringLikeNumLikeTv = likeNumLikeTv.toString();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeTv, javaLangStringLikeNumLikeTv);
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2 before the
   * first bind.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemPlay
      flag 1 (0x2L): null
    flag mapping end*/
}
