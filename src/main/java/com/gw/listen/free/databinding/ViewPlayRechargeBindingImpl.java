/*
 * Concrete binding for view_play_recharge, a layout with no variables or expressions. The
 * constructor calls mapBindings to gather the root and 32 id-bearing views into a 33-slot array
 * ordered by sViewsWithIds, then feeds them to the parent constructor in that class's parameter
 * order and marks the binding dirty. executeBindings only clears the dirty state, and every access
 * to mDirtyFlags is synchronized on this. After construction the views can be used directly
 * through the parent's fields.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ViewPlayRechargeBindingImpl extends ViewPlayRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * entries run from 1 to 32.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout1qmask, 1);
        sViewsWithIds.put(R.id.layout1, 2);
        sViewsWithIds.put(R.id.priceLayout1, 3);
        sViewsWithIds.put(R.id.price1, 4);
        sViewsWithIds.put(R.id.coins1, 5);
        sViewsWithIds.put(R.id.balancelayout1, 6);
        sViewsWithIds.put(R.id.balance1, 7);
        sViewsWithIds.put(R.id.balancecoins1, 8);
        sViewsWithIds.put(R.id.balancebonus1, 9);
        sViewsWithIds.put(R.id.vipLayoutTitle, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.vipRecharge, 12);
        sViewsWithIds.put(R.id.Rechargeamount, 13);
        sViewsWithIds.put(R.id.recharge, 14);
        sViewsWithIds.put(R.id.gorecharge, 15);
        sViewsWithIds.put(R.id.checkBoxLayout1, 16);
        sViewsWithIds.put(R.id.checkBox1, 17);
        sViewsWithIds.put(R.id.autounlock1, 18);
        sViewsWithIds.put(R.id.vipRechargeBtn, 19);
        sViewsWithIds.put(R.id.layoutqmask, 20);
        sViewsWithIds.put(R.id.layout2, 21);
        sViewsWithIds.put(R.id.priceLayout, 22);
        sViewsWithIds.put(R.id.price, 23);
        sViewsWithIds.put(R.id.conins, 24);
        sViewsWithIds.put(R.id.balancelayout, 25);
        sViewsWithIds.put(R.id.balance, 26);
        sViewsWithIds.put(R.id.balancecoins, 27);
        sViewsWithIds.put(R.id.bonus, 28);
        sViewsWithIds.put(R.id.unlockNow, 29);
        sViewsWithIds.put(R.id.checkBoxLayout, 30);
        sViewsWithIds.put(R.id.checkBox, 31);
        sViewsWithIds.put(R.id.autounlock, 32);
    }

    public ViewPlayRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 33 is the root slot plus the 32 mapped ids; a new id entry above 32
        // would need this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ViewPlayRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters are in field order while the slots follow the table; for
        // example, Rechargeamount is first but reads bindings[13], and autounlock reads
        // bindings[32]; layoutChapterBuy is the root at bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.CheckBox) bindings[31]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[19]
            );
        // The root view is layoutChapterBuy. Its plain tag is cleared, and setRootTag then ties
        // this binding to the root so the library can recover it from the view.
        this.layoutChapterBuy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a full rebind, and requestRebind schedules executeBindings to
                // consume it.
                mDirtyFlags = 0x1L;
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
        // With no variables declared, every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no field is ever observed and no
        // change is reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags completes the rebind and
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at first so the binding starts out pending; the constructor's invalidateAll
     * lowers this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
