/*
 * Shows a recommended book's name from a NoverInfoPlayBean; the cover and author views are only
 * exposed as fields, not filled here. setNovelInfo, reached directly or through setVariable with
 * id 18, stores the bean, sets dirty bit 0x1, notifies property 18 and asks for a rebind.
 * executeBindings takes and clears the flags under the lock and writes novel_name into bookName.
 * The constructor's invalidateAll sets bit 0x2, so one pass runs even before any bean arrives.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gw.listen.free.R;

public class ItemRecommendBindingImpl extends ItemRecommendBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // bookCover and playerAuthor are found by id into slots 2 and 3; the root (0) and bookName
        // (1) fill the remaining slots.
        sViewsWithIds.put(R.id.bookCover, 2);
        sViewsWithIds.put(R.id.playerAuthor, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, bookName, bookCover and playerAuthor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gw.listen.free.view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the mapping tags on bookName and on the root; the views found by id keep theirs.
        this.bookName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, the full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (18 == variableId) {
            setNovelInfo((com.gw.listen.free.beans.NoverInfoPlayBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNovelInfo(@Nullable com.gw.listen.free.beans.NoverInfoPlayBean NovelInfo) {
        // Replaces the stored info first, so the pass that reads mNovelInfo sees the new value.
        this.mNovelInfo = NovelInfo;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a concurrent setNovelInfo
            // marks the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String novelInfoNovel_name = null;
        com.gw.listen.free.beans.NoverInfoPlayBean novelInfo = mNovelInfo;

        // Mask 0x3 matches either bit. For example, after construction 0x2 & 0x3 = 2, so the name
        // is read even though no bean has been set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the name null, and setText receives null.
                if (novelInfo != null) {
                    // read NovelInfo.novel_name
                    novelInfoNovel_name = novelInfo.getNovel_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // bookName is the only view this pass writes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, novelInfoNovel_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): NovelInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
