/*
 * Connects the view_toolbar layout to ViewToolbarBinding. mapBindings fills fifteen slots: the
 * root in slot 0 and fourteen id'd views in slots 1 to 14. The constructor passes them to the
 * superclass in its parameter order, putting slot 0 into toolbarLayout, so the root has no private
 * field here. It then clears the root's tag, records the binding on the root and calls
 * invalidateAll, which sets the single whole-layout flag and schedules a rebind.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ViewToolbarBindingImpl extends ViewToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot; e.g. R.id.tvCenter is slot 10, which the constructor passes as
        // the tvCenter parameter.
        sViewsWithIds.put(R.id.ivLeft, 1);
        sViewsWithIds.put(R.id.ivRight, 2);
        sViewsWithIds.put(R.id.ivRight2, 3);
        sViewsWithIds.put(R.id.ivRight3, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.reLeft, 6);
        sViewsWithIds.put(R.id.reRight, 7);
        sViewsWithIds.put(R.id.reRight2, 8);
        sViewsWithIds.put(R.id.reRight3, 9);
        sViewsWithIds.put(R.id.tvCenter, 10);
        sViewsWithIds.put(R.id.tvLeft, 11);
        sViewsWithIds.put(R.id.tvRight, 12);
        sViewsWithIds.put(R.id.tvRight2, 13);
        sViewsWithIds.put(R.id.tvRight3, 14);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root plus fourteen id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 9 fill ivLeft through reRight3, slot 0 fills toolbarLayout, and slots 10 to
        // 14 fill tvCenter through tvRight3, matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // toolbarLayout holds the root, so this clears the root's tag.
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the whole-layout entry.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A nonzero value means a rebind is still pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock that set the flags means no flag set meanwhile is lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
