/*
 * Puts an audio list item's novel name into the bookName text of a row whose root is a
 * RelativeLayout. setItemChild3xn and setVariable store the item and set dirty bit 0x1, and
 * invalidateAll sets bit 0x2; both ask for a rebind. executeBindings later takes and clears those
 * bits under the object lock and, if either bit is set, writes the name to the view. The cover and
 * play-count views are only exposed, never written here.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ItemHomeChild3xnBindingImpl extends ItemHomeChild3xnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the untagged views their slots in the bindings array: slot 2 for the cover and
        // slot 3 for the play count. Slots 0 and 1 are filled from the layout's own binding tags,
        // for the root and bookName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookCover, 2);
        sViewsWithIds.put(R.id.playNum, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags, see mapping below
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHomeChild3xnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 passed to mapBindings must cover every slot read below, 0 through 3, or the
        // casts in the private constructor would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeChild3xnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gw.listen.free.view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tag that mapping used to find this view, so it does not stay on the
        // live view.
        this.bookName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass so bookName is written even if no item is ever set; with no item,
        // that pass writes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. The single 0x3 test in
                // executeBindings treats either bit the same, so no update is lost.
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
        // Only variable id 9 is accepted. Any other id returns false and leaves the item
        // unchanged.
        if (9 == variableId) {
            setItemChild3xn((com.gw.listen.free.beans.NoverlListBeanAudioAudio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemChild3xn(@Nullable com.gw.listen.free.beans.NoverlListBeanAudioAudio ItemChild3xn) {
        this.mItemChild3xn = ItemChild3xn;
        synchronized(this) {
            // Uses the same lock that executeBindings uses to read and clear the flags, so a set
            // that races a pass is not wiped out.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable fields are watched and there is
        // never anything to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies the flags and then zeroes them, so any set that happens during the pass marks
            // a new pass instead of being absorbed.
            mDirtyFlags = 0;
        }
        com.gw.listen.free.beans.NoverlListBeanAudioAudio itemChild3xn = mItemChild3xn;
        java.lang.String itemChild3xnNovelName = null;

        // Example: after only setItemChild3xn the flags are 0x1, and 0x1 & 0x3 = 1, so the name is
        // read; if the flags are 0, the views are not touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the name null, so the text view gets null text instead of the
                // getter call throwing.
                if (itemChild3xn != null) {
                    // read itemChild3xn.novel_name
                    itemChild3xnNovelName = itemChild3xn.getNovel_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, itemChild3xnNovelName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemChild3xn
        flag 1 (0x2L): null
    flag mapping end*/
}
