/*
 * Binds the item_short_video_fragment layout to a PlayInfoBean, filling five text views from it.
 * The constructor maps views by id into a 24-slot array, hands them to the abstract base in its
 * parameter order and schedules a first pass. setItemPlay stores the bean, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the instance lock. When either bit is set, it reads the bean's name, follow count, description
 * and popularity and pushes them into the text views.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.PlayInfoBean;

public class ItemShortVideoFragmentBindingImpl extends ItemShortVideoFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1–5 are missing from this table because collectionTv, likeTv, detail,
        // detailZhanKai and tvName are found by binding tag. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoContainer, 6);
        sViewsWithIds.put(R.id.playingIv, 7);
        sViewsWithIds.put(R.id.PlayLoad, 8);
        sViewsWithIds.put(R.id.tvTime, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.likeLayout, 11);
        sViewsWithIds.put(R.id.likeIv, 12);
        sViewsWithIds.put(R.id.collectionLayout, 13);
        sViewsWithIds.put(R.id.collectionIv, 14);
        sViewsWithIds.put(R.id.bookCover, 15);
        sViewsWithIds.put(R.id.labelTop, 16);
        sViewsWithIds.put(R.id.bottomLayout, 17);
        sViewsWithIds.put(R.id.lookAll, 18);
        sViewsWithIds.put(R.id.more, 19);
        sViewsWithIds.put(R.id.seekProgress, 20);
        sViewsWithIds.put(R.id.maskVideoBg, 21);
        sViewsWithIds.put(R.id.maskBg, 22);
        sViewsWithIds.put(R.id.loadViewChild, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemShortVideoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots hold the root at 0 plus the highest mapped index, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemShortVideoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every parameter gets a view here, unlike the landscape short-video binding, so none of
        // the base fields are null with this layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.gw.listen.free.view.CircleImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (com.gw.listen.free.view.ExpandableTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.donkingliang.labels.LabelsView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (com.gw.listen.free.utils.LoadView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[10]
            , (com.gw.listen.free.view.CustomSeekBar) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the lookup tags on the five bound text views and the root once they have been
        // found.
        this.collectionTv.setTag(null);
        this.detail.setTag(null);
        this.detailZhanKai.setTag(null);
        this.likeTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; any pending 0x1 is dropped, but 0x2 alone still triggers a
                // full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the itemPlay id, the same one passed to notifyPropertyChanged below. A non-null
        // value that is not a PlayInfoBean fails the cast, and any other id returns false.
        if (11 == variableId) {
            setItemPlay((PlayInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPlay(@Nullable PlayInfoBean ItemPlay) {
        // Stored before the flag is set, so a pass that sees the bit reads the new bean.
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
        // No observable fields are registered (local field count 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a concurrent setItemPlay keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemPlayPopularity = null;
        java.lang.String itemPlayFollowNum = null;
        com.gw.listen.free.beans.PlayInfoBean itemPlay = mItemPlay;
        java.lang.String itemPlayDesc = null;
        java.lang.String itemPlayTvName = null;

        // 0x3 admits either a bean change or a full invalidation. For example, the first pass
        // after construction has flags 0x2, and 0x2 & 0x3 = 2, so all five views are set.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean all four values stay null and every bound text view is given
                // null text.
                if (itemPlay != null) {
                    // read ItemPlay.tv_name
                    itemPlayTvName = itemPlay.getTv_name();
                    // read ItemPlay.follow_num
                    itemPlayFollowNum = itemPlay.getFollow_num();
                    // read ItemPlay.desc
                    itemPlayDesc = itemPlay.getDesc();
                    // read ItemPlay.popularity
                    androidxDatabindingViewDataBindingSafeUnboxItemPlayPopularity = itemPlay.getPopularity();
                }

                if (androidxDatabindingViewDataBindingSafeUnboxItemPlayPopularity != null) {
                    androidxDatabindingViewDataBindingSafeUnboxItemPlayPopularity = androidxDatabindingViewDataBindingSafeUnboxItemPlayPopularity.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The description feeds both detail and detailZhanKai, follow_num feeds collectionTv
            // and popularity feeds likeTv. Each adapter call skips the view if its text is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionTv, itemPlayFollowNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, itemPlayDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailZhanKai, itemPlayDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeTv, androidxDatabindingViewDataBindingSafeUnboxItemPlayPopularity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemPlayTvName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemPlay
        flag 1 (0x2L): null
    flag mapping end*/
}
