/*
 * Connects the views of a recharge-history row to ItemRechargeHistory2Binding and carries one
 * variable, itemCategory, a RechargeHistoryBean. mapBindings fills eight slots: the root in slot 0
 * and the seven id'd views in slots 1 to 7, which go to the superclass in order. Bit 0x1 marks a
 * new itemCategory and bit 0x2 the whole layout. setVariable or setItemCategory stores the bean,
 * sets 0x1, notifies listeners and asks for a rebind; executeBindings takes and clears the flags
 * under the lock.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ItemRechargeHistory2BindingImpl extends ItemRechargeHistory2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the constructor's reads; e.g. R.id.tvPayTime is slot 5 and becomes
        // the fifth view argument.
        sViewsWithIds.put(R.id.ivVipIcon, 1);
        sViewsWithIds.put(R.id.tvActualPrice, 2);
        sViewsWithIds.put(R.id.tvDateTitle, 3);
        sViewsWithIds.put(R.id.tvOriginalPrice, 4);
        sViewsWithIds.put(R.id.tvPayTime, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
        sViewsWithIds.put(R.id.tvVipName, 7);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemRechargeHistory2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus seven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRechargeHistory2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by the whole-layout flag
                // 0x2.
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
        // 6 is the property id for itemCategory, the same id passed to notifyPropertyChanged
        // below; any other id is refused with false.
        if (6 == variableId) {
            // Throws ClassCastException if the value is not a RechargeHistoryBean; null passes the
            // cast.
            setItemCategory((com.gw.listen.free.beans.RechargeHistoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemCategory(@Nullable com.gw.listen.free.beans.RechargeHistoryBean ItemCategory) {
        this.mItemCategory = ItemCategory;
        synchronized(this) {
            // ORing keeps other pending bits; e.g. right after construction the flags are 0x2, and
            // setting an item makes them 0x3, so hasPendingBindings returns true.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 6 are told before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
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
            // Snapshot and reset happen together under the lock so a concurrent setItemCategory is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemCategory
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
