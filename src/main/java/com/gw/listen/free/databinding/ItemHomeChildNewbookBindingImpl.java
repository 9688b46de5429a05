/*
 * Fills a new-book row from an audio item: the novel name goes to bookName and the intro goes to
 * detial. Setting the item through setItemChild3x1 or setVariable sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; each requests a rebind. executeBindings takes and clears the bits
 * under the object lock and writes both texts when either bit is set. The cover, likes, index and
 * author views are found but never written here.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ItemHomeChildNewbookBindingImpl extends ItemHomeChildNewbookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places the four untagged views in slots 3 to 6 of the bindings array. Slots 0 to 2 come
        // from binding tags on the root, bookName and detial.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookCover, 3);
        sViewsWithIds.put(R.id.likes, 4);
        sViewsWithIds.put(R.id.index, 5);
        sViewsWithIds.put(R.id.playerAuthor, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags, see mapping below
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHomeChildNewbookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 matches the highest slot read below, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomeChildNewbookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the base constructor's parameters: cover slot 3,
        // bookName 1, detial 2, index 5, likes 4, author 6. Swapping two slots would hand a view
        // to the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (com.gw.listen.free.view.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Removes the binding tags that mapping used to find the two written views and the root.
        this.bookName.setTag(null);
        this.detial.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so both texts are written, as null if no item has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; the combined 0x3 check in executeBindings covers
                // a dropped 0x1 anyway.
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
        // Only variable id 8 is accepted; any other id returns false and changes nothing.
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
            // Uses the same lock that executeBindings takes, so a set that lands during a pass is
            // not cleared unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no watched observables, so this always reports
        // no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-reset: any change made while the views are being written sets bits
            // again for a later pass.
            mDirtyFlags = 0;
        }
        com.gw.listen.free.beans.NoverlListBeanAudioAudio itemChild3x1 = mItemChild3x1;
        java.lang.String itemChild3x1NovelName = null;
        java.lang.String itemChild3x1NovelIntro = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both getters are skipped for a null item, so bookName and detial are each set to
                // null text.
                if (itemChild3x1 != null) {
                    // read itemChild3x1.novel_name
                    itemChild3x1NovelName = itemChild3x1.getNovel_name();
                    // read itemChild3x1.novel_intro
                    itemChild3x1NovelIntro = itemChild3x1.getNovel_intro();
                }
        }
        // Example: invalidateAll followed by setItemChild3x1 leaves the flags at 0x3, which is
        // nonzero under the mask, so both texts are written once.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, itemChild3x1NovelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detial, itemChild3x1NovelIntro);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemChild3x1
        flag 1 (0x2L): null
    flag mapping end*/
}
