/*
 * Finds the 3xn layout's views once and keeps moduleTitle in step with the module title of the
 * current DataListBean. setItemType3xn and invalidateAll only set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the object lock, and if either
 * bit is set it reads getModule_title and passes it to setText. allTv and childRv are only held
 * for callers; no binding pass touches them.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ItemHomeType3xnBindingImpl extends ItemHomeType3xnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-keyed slots 2, 3 and 4 hold all, allTv and childRv. rootLayout and moduleTitle take
        // slots 0 and 1 through their tags, because they are absent from this table.
        sViewsWithIds.put(R.id.all, 2);
        sViewsWithIds.put(R.id.allTv, 3);
        sViewsWithIds.put(R.id.childRv, 4);
    }

    public ItemHomeType3xnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots, matching the five views the base constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomeType3xnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor declares. For example, slot 4 must be
        // an APPRecyclerView or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.gw.listen.free.view.APPRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The tags were only needed to locate these views, so they are reset. The root then takes
        // a tag pointing at this binding.
        this.moduleTitle.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass, so moduleTitle is written even before any item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2 instead of adding to it. That is enough, because
                // 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit means a pass is still owed. Both 0x1 and 0x2 count, and only 0
                // reports nothing pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 16, the same id the setter passes to notifyPropertyChanged. Every other
        // id returns false without touching the binding.
        if (16 == variableId) {
            setItemType3xn((com.gw.listen.free.beans.DataListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemType3xn(@Nullable com.gw.listen.free.beans.DataListBean ItemType3xn) {
        this.mItemType3xn = ItemType3xn;
        synchronized(this) {
            // ORing in 0x1 keeps a pending 0x2 refresh, so a setter call cannot drop a full rebind
            // that is already queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered. Edits inside the item are not
        // seen until the setter or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock guarantees that a setter racing this pass sets its bit
            // after the clear, so the next pass sees it.
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringModuleTitle = null;
        com.gw.listen.free.beans.DataListBean mItemType3xn = this.mItemType3xn;

        // With dirtyFlags 0x1 or 0x2, 0x3 masks to a nonzero value and the title is read. With 0
        // the whole pass is a no-op.
        if ((dirtyFlags & 0x3L) != 0) {
                if (mItemType3xn != null) {
                    // read mItemType3xn.module_title
                    javaLangStringModuleTitle = mItemType3xn.getModule_title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moduleTitle, javaLangStringModuleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemType3xn
        flag 1 (0x2L): null
    flag mapping end*/
}
