/*
 * Writes a class bean's class name into the introduction text of a tag row. Setting the bean sets
 * dirty bit 0x1 and invalidateAll sets bit 0x2; both request a rebind. executeBindings takes and
 * clears the bits under the object lock and updates the text when either bit is set.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemHomeChildTagBindingImpl extends ItemHomeChildTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, both views are found only through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags, see mapping below
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHomeChildTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 holds the root in slot 0 and introduction in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHomeChildTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapping used to find the views.
        this.introduction.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, so introduction is written, as null, even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; the 0x3 check in executeBindings still catches it if
                // bit 0x1 is dropped.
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
        // Only variable id 8 is accepted; the value is cast to ClassBean_, and any other id
        // returns false.
        if (8 == variableId) {
            setItemChild3x1((com.gw.listen.free.beans.ClassBean_) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemChild3x1(@Nullable com.gw.listen.free.beans.ClassBean_ ItemChild3x1) {
        this.mItemChild3x1 = ItemChild3x1;
        synchronized(this) {
            // Uses the lock shared with executeBindings, so a set made during a pass is kept for
            // the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy then clear, so any change made during this pass sets bits again.
            mDirtyFlags = 0;
        }
        com.gw.listen.free.beans.ClassBean_ itemChild3x1 = mItemChild3x1;
        java.lang.String itemChild3x1ClassName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the class name null, so introduction is set to null text.
                if (itemChild3x1 != null) {
                    // read itemChild3x1.class_name
                    itemChild3x1ClassName = itemChild3x1.getClass_name();
                }
        }
        // Example: after setItemChild3x1 the flags are 0x1, and 0x1 & 0x3 is nonzero, so the class
        // name is written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introduction, itemChild3x1ClassName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemChild3x1
        flag 1 (0x2L): null
    flag mapping end*/
}
