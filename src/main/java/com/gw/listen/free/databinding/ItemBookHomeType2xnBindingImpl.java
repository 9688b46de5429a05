/*
 * Concrete binding for item_book_home_type_2xn: it finds its views once and copies the bean's
 * module title into moduleTitle whenever a rebind runs. setItemType2xn and invalidateAll mark bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the mask under the
 * instance lock and writes the title if either bit was set. Because the root view is itself the
 * public field rootLayout, no separate private root field is kept.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ItemBookHomeType2xnBindingImpl extends ItemBookHomeType2xnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only all and childRv are found by id, in slots 2 and 3; moduleTitle (slot 1) and the
        // root (slot 0) are located by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all, 2);
        sViewsWithIds.put(R.id.childRv, 3);
    }

    public ItemBookHomeType2xnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBookHomeType2xnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes rootLayout, so the public root field and the inflated root are the same
        // view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the binding tags that were used to find the title and the root.
        this.moduleTitle.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // First pass: with no bean yet, moduleTitle is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full refresh and falls inside the 0x3 test.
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
        // Only this layout's variable id is handled; any other id returns false.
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
            // 0x1 marks a new bean without dropping a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot, then clear, both inside the lock, so a concurrent set schedules its own
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.gw.listen.free.beans.DataListBean itemType2xn = mItemType2xn;
        java.lang.String itemType2xnModuleTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves the title null, which clears any earlier title on the next
                // setText.
                if (itemType2xn != null) {
                    // read itemType2xn.module_title
                    itemType2xnModuleTitle = itemType2xn.getModule_title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moduleTitle, itemType2xnModuleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
