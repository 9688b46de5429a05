/*
 * Fills a recharge-history row from a RechargeHistoryBean: the price goes into days, and the order
 * id into time, title and type. setItemCategory, reached directly or through setVariable with id
 * 6, stores the bean, sets dirty bit 0x1, notifies property 6 and asks for a rebind.
 * executeBindings takes and clears the flags under the instance lock, then writes the text. The
 * constructor ends with invalidateAll, so the first pass runs with bit 0x2 even before any bean is
 * set.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gw.listen.free.R;

public class ItemRechargeHistoryBindingImpl extends ItemRechargeHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only line is looked up by id, into slot 5; the root and the four text views occupy slots
        // 0 to 4.
        sViewsWithIds.put(R.id.line, 5);
    }

    public ItemRechargeHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, four text views and line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRechargeHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root itself, becomes bookLayouot; slot 1 is title, 2 time, 3 type, 4 days
        // and 5 line.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that the mapping step used on the root and the four bound text views;
        // line is not among them.
        this.bookLayouot.setTag(null);
        this.days.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, the bit that forces a full rebind.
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
        // Only id 6 is accepted; any other id returns false.
        if (6 == variableId) {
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
            // ORs in bit 0x1 so that a pending full-refresh bit 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(6);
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
            // Copies and clears the flags in one locked step, so a setter that runs meanwhile sets
            // a bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCategoryGetOrderid = null;
        java.lang.String itemCategoryGetPrice = null;
        com.gw.listen.free.beans.RechargeHistoryBean itemCategory = mItemCategory;

        // Mask 0x3 tests both bits. After the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the first pass reads the bean. After setItemCategory they include 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null, and setText receives null for all four
                // views.
                if (itemCategory != null) {
                    // read ItemCategory.getOrderid()
                    itemCategoryGetOrderid = itemCategory.getOrderid();
                    // read ItemCategory.getPrice()
                    itemCategoryGetPrice = itemCategory.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Same mask as above, so the views are written whenever the values were read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.days, itemCategoryGetPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemCategoryGetOrderid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemCategoryGetOrderid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, itemCategoryGetOrderid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
