/*
 * Finds the 2xn layout's views once, then copies the current DataListBean's module title into
 * moduleTitle whenever something marks the binding dirty. setItemType2xn and invalidateAll set
 * bits in mDirtyFlags and request a rebind. Later, executeBindings takes those bits under the lock
 * and, if either bit is set, reads getModule_title and writes it to the view. Every read and write
 * of mDirtyFlags happens inside synchronized(this), so a setter on another thread cannot lose a
 * bit while executeBindings clears the mask.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ItemHomeType2xnPlayBindingImpl extends ItemHomeType2xnPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only all and childRv are keyed by id here, to slots 2 and 3. Slots 0 and 1, rootLayout
        // and moduleTitle, are missing from this table, so mapBindings fills them from the views'
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all, 2);
        sViewsWithIds.put(R.id.childRv, 3);
    }

    public ItemHomeType2xnPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 4 slots, one for each view reference the base constructor takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeType2xnPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the lookup tags now that the views are held in fields. setRootTag then marks the
        // root with this binding.
        this.moduleTitle.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass writes the title even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any pending item bit is replaced by the refresh bit
                // 0x2. Either bit on its own makes executeBindings write the title.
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
        // Any other id is refused with false, which tells the caller the variable is not part of
        // this layout. An object of the wrong type for id 15 fails the cast.
        if (15 == variableId) {
            setItemType2xn((com.gw.listen.free.beans.DataListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemType2xn(@Nullable com.gw.listen.free.beans.DataListBean ItemType2xn) {
        this.mItemType2xn = ItemType2xn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id that setVariable accepts, then schedules the rebind
        // that reads the new item.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding observes no fields. Changes made inside a
        // DataListBean after it is set only reach the view when setItemType2xn or invalidateAll
        // runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a bit set after this point is
            // kept for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringModuleTitle = null;
        com.gw.listen.free.beans.DataListBean mItemType2xn = this.mItemType2xn;

        // Mask 0x3 covers both bits. Flags 0x1 after a setter call and 0x2 after invalidateAll
        // both give a nonzero result, while 0 skips both the read and the write.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the title string null, and that null is still passed to
                // setText below.
                if (mItemType2xn != null) {
                    // read mItemType2xn.module_title
                    javaLangStringModuleTitle = mItemType2xn.getModule_title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moduleTitle, javaLangStringModuleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemType2xn
        flag 1 (0x2L): null
    flag mapping end*/
}
