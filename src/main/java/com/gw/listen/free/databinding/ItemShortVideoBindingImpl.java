/*
 * Binds the portrait short-video item layout, keeping its bound views in sync with a
 * PlayChapterListBean. The constructor looks up the layout's views through the static id table,
 * passes them to the base class and schedules a first pass. setItemPlay stores the bean, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears those bits under the instance lock and, if either was set, writes the bean's like count
 * into likeTv. The one flag word is shared by all these methods and is only touched while
 * synchronized on this binding.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.PlayChapterListBean;

public class ItemShortVideoBindingImpl extends ItemShortVideoBinding  {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 is
        // likeTv, which is located through its binding tag rather than by id, so neither appears
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoContainer, 2);
        sViewsWithIds.put(R.id.fullScreen, 3);
        sViewsWithIds.put(R.id.lefttv, 4);
        sViewsWithIds.put(R.id.playingIv, 5);
        sViewsWithIds.put(R.id.PlayLoad, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.likeLayout, 9);
        sViewsWithIds.put(R.id.likeIv, 10);
        sViewsWithIds.put(R.id.collectionLayout, 11);
        sViewsWithIds.put(R.id.collectionIv, 12);
        sViewsWithIds.put(R.id.collectionTv, 13);
        sViewsWithIds.put(R.id.bookCover, 14);
        sViewsWithIds.put(R.id.tvName, 15);
        sViewsWithIds.put(R.id.labelTop, 16);
        sViewsWithIds.put(R.id.bottomLayoutCovel, 17);
        sViewsWithIds.put(R.id.detail, 18);
        sViewsWithIds.put(R.id.detailZhanKai, 19);
        sViewsWithIds.put(R.id.more, 20);
        sViewsWithIds.put(R.id.seekProgresslayout, 21);
        sViewsWithIds.put(R.id.seekProgress, 22);
        sViewsWithIds.put(R.id.maskVideoBg, 23);
        sViewsWithIds.put(R.id.maskBg, 24);
        sViewsWithIds.put(R.id.bottomChapterLayout, 25);
        sViewsWithIds.put(R.id.chapterRoot, 26);
        sViewsWithIds.put(R.id.ivSearch, 27);
        sViewsWithIds.put(R.id.editText, 28);
        // This id comes from the com.lib.read module's R class rather than this app's.
        sViewsWithIds.put(com.lib.read.R.id.read_recharge_id, 29);
        sViewsWithIds.put(R.id.playAdUnlock, 30);
        sViewsWithIds.put(R.id.loadViewChild, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemShortVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots cover the root at index 0 plus the highest mapped index, 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ItemShortVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the ItemShortVideoBinding constructor's parameter order. Each null
        // fills a view this layout lacks, so that base-class field stays null with this binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.gw.listen.free.view.CircleImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[25]
            , null
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.gw.listen.free.view.ExpandableTextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[27]
            , (com.donkingliang.labels.LabelsView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.gw.listen.free.utils.LoadView) bindings[31]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (com.gw.listen.free.view.PlayAdUnlockView) bindings[30]
            , (android.widget.ImageView) bindings[5]
            , null
            , null
            , (android.widget.ProgressBar) bindings[8]
            , null
            , (com.gw.listen.free.view.PlayRechargeView) bindings[29]
            , (com.gw.listen.free.view.CustomSeekBar) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , null
            , null
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the lookup tags on likeTv and the root now that both have been found.
        this.likeTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding so a later bind on the same view can return it.
        setRootTag(root);
        // Forces a full first pass so the views show the current bean, or empty text if none has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing, so a pending 0x1 is dropped. That is harmless because 0x2
        // alone passes the 0x3 check in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll call until the next executeBindings clears the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id this binding uses for itemPlay, the same one passed to
        // notifyPropertyChanged. Any other id returns false. A non-null value that is not a
        // PlayChapterListBean fails the cast.
        if (11 == variableId) {
            setItemPlay((PlayChapterListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPlay(@Nullable PlayChapterListBean ItemPlay) {
        // The field is written before the bit is set, so an executeBindings pass that sees the bit
        // also sees the new bean.
        this.mItemPlay = ItemPlay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers about id 11, then schedules executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base constructor got a count of 0), so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter racing with this pass
        // leaves its bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemPlayLikeNum = null;
        com.gw.listen.free.beans.PlayChapterListBean itemPlay = mItemPlay;

        // 0x3 covers both a bean change (0x1) and a full invalidation (0x2). Example: after one
        // completed pass, setItemPlay leaves flags at 0x1, and 0x1 & 0x3 = 1, so the like count is
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean the text stays null and likeTv is given null text.
                if (itemPlay != null) {
                    // read ItemPlay.like_num
                    androidxDatabindingViewDataBindingSafeUnboxItemPlayLikeNum = itemPlay.getLike_num();
                }

                if (androidxDatabindingViewDataBindingSafeUnboxItemPlayLikeNum != null) {
                    androidxDatabindingViewDataBindingSafeUnboxItemPlayLikeNum = androidxDatabindingViewDataBindingSafeUnboxItemPlayLikeNum.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter only calls setText on the view when the new text differs from what it
            // shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeTv, androidxDatabindingViewDataBindingSafeUnboxItemPlayLikeNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemPlay
        flag 1 (0x2L): null
    flag mapping end*/
}
