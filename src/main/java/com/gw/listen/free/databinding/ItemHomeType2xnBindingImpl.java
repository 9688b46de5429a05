/*
 * Binds a DataListBean's module title into the moduleTitle text view of the 2xn home item and
 * exposes the item's container and child list views. The constructor maps four views, passes them
 * to the parent, clears the binding tags, tags the root and requests a full first pass.
 * setItemType2xn, or setVariable with id 15, stores the bean, raises bit 0x1 and schedules a
 * rebind. executeBindings takes and clears the dirty bits under the object lock, then writes the
 * title when either bit is present.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gw.listen.free.R;

public class ItemHomeType2xnBindingImpl extends ItemHomeType2xnBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only two views are reached by id, in slots 2 and 3; the root and the title occupy slots
        // 0 and 1 through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all, 2);
        sViewsWithIds.put(R.id.childRv, 3);
    }

    public ItemHomeType2xnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: two tagged views and two id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeType2xnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags used during mapping, now that the views are held in fields.
        this.moduleTitle.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ensures the title is written on the first pass even if setItemType2xn is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 is the only one this binding accepts; others return false.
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
        // The bean is stored before the bit is raised, so the pass that sees the bit reads this
        // bean.
        this.mItemType2xn = ItemType2xn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter running during this pass queue another rebind
            // instead of being dropped.
            mDirtyFlags = 0;
        }
        com.gw.listen.free.beans.DataListBean itemType2xn = mItemType2xn;
        java.lang.String itemType2xnModuleTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the title null, and that null is still passed to the text
                // view below.
                if (itemType2xn != null) {
                    // read itemType2xn.module_title
                    itemType2xnModuleTitle = itemType2xn.getModule_title();
                }
        }
        // Example: bits 0x1 give 0x1 & 0x3 = 1, bits 0x2 give 2, and no bits give 0, which skips
        // the update.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moduleTitle, itemType2xnModuleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemType2xn
        flag 1 (0x2L): null
    flag mapping end*/
}
