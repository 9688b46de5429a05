/*
 * Binds a DataListBean's module title into the moduleTitle text view of the 1xn home item and
 * keeps references to the other item views for callers. The constructor maps five views, passes
 * them to the parent, clears the binding tags, tags the root and forces a first full pass.
 * setItemType1xn, or setVariable with id 14, stores the bean, raises bit 0x1 and requests a
 * rebind. executeBindings reads and clears the bits under the object lock, then sets the title
 * only when bit 0x1 or 0x2 is set.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gw.listen.free.R;

public class ItemHomeType1xnBindingImpl extends ItemHomeType1xnBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids for the views that are not bound by expression; they take slots 2 to 4 after the two
        // tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all, 2);
        sViewsWithIds.put(R.id.allTv, 3);
        sViewsWithIds.put(R.id.childRv, 4);
    }

    public ItemHomeType1xnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, title and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeType1xnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is cast to APPRecyclerView, so the view under R.id.childRv must be of that class
        // or construction fails.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.gw.listen.free.view.APPRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.moduleTitle.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh replaces earlier bits; the title is rewritten on the next pass
                // regardless of which bean is set.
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
        // Returns false for any other id, leaving the value unused.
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
        // Notifies property listeners about the changed bean, then schedules the view update.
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
            // The pass works on this snapshot, so bits raised by a concurrent setter remain for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gw.listen.free.beans.DataListBean itemType1xn = mItemType1xn;
        java.lang.String itemType1xnModuleTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the title null, and null is then passed to the text view
                // rather than the call being skipped.
                if (itemType1xn != null) {
                    // read itemType1xn.module_title
                    itemType1xnModuleTitle = itemType1xn.getModule_title();
                }
        }
        // Uses the same mask as the read above: 0x1 & 0x3 = 1 after a setter, 0x2 & 0x3 = 2 after
        // a full refresh.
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
