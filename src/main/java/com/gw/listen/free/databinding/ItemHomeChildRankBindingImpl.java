/*
 * Writes an audio item's novel name into bookName for a rank row. setItemChild3x1 or setVariable
 * sets dirty bit 0x1 and invalidateAll sets bit 0x2; each requests a rebind. executeBindings reads
 * and clears the bits under the object lock and updates the text when either bit is set. The
 * cover, index and likes views are found but never written here.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ItemHomeChildRankBindingImpl extends ItemHomeChildRankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the untagged cover, index and likes views in slots 2 to 4. Slots 0 and 1 are the
        // tagged root and bookName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookCover, 2);
        sViewsWithIds.put(R.id.index, 3);
        sViewsWithIds.put(R.id.likes, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags, see mapping below
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHomeChildRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers slots 0 through 4, which the casts below read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeChildRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters: cover 2, bookName 1, index
        // 3, likes 4.
        super(bindingComponent, root, 0
            , (com.gw.listen.free.view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tag that mapping used to find bookName and the root.
        this.bookName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so bookName is written even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; the single 0x3 test in executeBindings still writes the name
                // if a pending 0x1 is dropped.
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
        // Accepts only variable id 8 and returns false for any other id, leaving the item
        // untouched.
        if (8 == variableId) {
            setItemChild3x1((com.gw.listen.free.beans.NoverlListBeanAudioAudio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemChild3x1(@Nullable com.gw.listen.free.beans.NoverlListBeanAudioAudio ItemChild3x1) {
        this.mItemChild3x1 = ItemChild3x1;
        synchronized(this) {
            // Uses the same lock executeBindings uses to take and clear the flags, so a set that
            // races a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot then reset, so a set that happens during the pass leaves bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.gw.listen.free.beans.NoverlListBeanAudioAudio itemChild3x1 = mItemChild3x1;
        java.lang.String itemChild3x1NovelName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item the name stays null and the text view is set to null text.
                if (itemChild3x1 != null) {
                    // read itemChild3x1.novel_name
                    itemChild3x1NovelName = itemChild3x1.getNovel_name();
                }
        }
        // Example: flags 0x2 from invalidateAll give 0x2 & 0x3 = 2, so the name is written even
        // though the item never changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, itemChild3x1NovelName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemChild3x1
        flag 1 (0x2L): null
    flag mapping end*/
}
