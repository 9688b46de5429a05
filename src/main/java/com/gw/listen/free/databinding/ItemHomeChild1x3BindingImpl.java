/*
 * Fills the item_home_child_1x3 views from a NoverlListBeanAudioAudio. Setting the item sets a
 * dirty bit and requests a rebind. The later executeBindings pass takes the bits, clears them and
 * writes the novel name into bookName; the cover and author views are left to other code.
 * mDirtyFlags is shared by the setter, invalidateAll, hasPendingBindings and executeBindings, and
 * the code shown here always changes it under the instance lock.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gw.listen.free.R;

public class ItemHomeChild1x3BindingImpl extends ItemHomeChild1x3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds entries only for the views that have ids. bookName and the root have no entry, so
        // mapBindings finds them through the binding tags the layout gives them.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot in the bindings array: bookCover goes to slot 2 and playerAuthor to
        // slot 3.
        sViewsWithIds.put(R.id.bookCover, 2);
        sViewsWithIds.put(R.id.playerAuthor, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemHomeChild1x3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 4 covers slots 0 to 3: the root, bookName, bookCover and playerAuthor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeChild1x3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gw.listen.free.view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings has finished using the tag it found this view by, so the tag is cleared.
        this.bookName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so bookName is written even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of OR-ing into them. 0x2 alone still
                // passes the 0x3 test in executeBindings, so the item is bound anyway.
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
        // 8 is the id this binding uses for its variable. Any other id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException at the cast.
        if (8 == variableId) {
            setItemChild3x1((com.gw.listen.free.beans.NoverlListBeanAudioAudio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemChild3x1(@Nullable com.gw.listen.free.beans.NoverlListBeanAudioAudio ItemChild3x1) {
        this.mItemChild3x1 = ItemChild3x1;
        synchronized(this) {
            // Example: if invalidateAll left 0x2 and no pass has run yet, this makes 0x3. Either
            // bit is enough to trigger the text update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are read and cleared under the lock, a setter call during the pass
            // sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.gw.listen.free.beans.NoverlListBeanAudioAudio itemChild3x1 = mItemChild3x1;
        java.lang.String itemChild3x1Novel_name = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the name stays null, and setText then clears bookName.
                if (itemChild3x1 != null) {
                    // read itemChild3x1.novel_name
                    itemChild3x1Novel_name = itemChild3x1.getNovel_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.bookName, itemChild3x1Novel_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemChild3x1
        flag 1 (0x2L): null
    flag mapping end*/
}
