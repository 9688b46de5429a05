/*
 * Binds a DataListBean's module title into the moduleTitle text view of a home list item and keeps
 * references to the item's other views. The constructor maps the inflated views into an array,
 * passes them to the parent, tags the root and marks everything dirty. setItemType1xn, or
 * setVariable with id 14, stores a bean, raises a dirty bit and requests a rebind. executeBindings
 * later takes a snapshot of the bits, clears them under the object lock and writes the title only
 * when a relevant bit is set.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gw.listen.free.R;

public class ItemHomeType1x2BindingImpl extends ItemHomeType1x2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by id alone get array slots 2 to 4, leaving slots 0 and 1 for the root and
        // the title, which mapBindings locates by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all, 2);
        sViewsWithIds.put(R.id.allTv, 3);
        sViewsWithIds.put(R.id.childRv, 4);
    }

    public ItemHomeType1x2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the two tagged views plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeType1x2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.gw.listen.free.view.APPRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the binding tags on the two tagged views once mapping has used them.
        this.moduleTitle.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Makes the first binding pass set the title even if no bean is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits, and 0x2 on its own still
                // passes the 0x3 test in executeBindings.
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
        // Any other id returns false, so the caller can tell that this binding does not own that
        // variable; a value of another type throws ClassCastException at the cast.
        if (14 == variableId) {
            setItemType1xn((com.gw.listen.free.beans.DataListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemType1xn(@Nullable com.gw.listen.free.beans.DataListBean ItemType1xn) {
        this.mItemType1xn = ItemType1xn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
            mDirtyFlags = 0;
        }
        com.gw.listen.free.beans.DataListBean itemType1xn = mItemType1xn;
        java.lang.String itemType1xnModuleTitle = null;

        // Example: a bean set before the first pass leaves the flags at 0x3, and 0x3 & 0x3 is
        // nonzero, so the title is read; with a null bean the title stays null and null is passed
        // to the text view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemType1xn != null) {
                    // read itemType1xn.module_title
                    itemType1xnModuleTitle = itemType1xn.getModule_title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moduleTitle, itemType1xnModuleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemType1xn
        flag 1 (0x2L): null
    flag mapping end*/
}
