/*
 * Maps a root LinearLayout and eight views found by id into the fields of its superclass, then
 * tracks pending work in one dirty-flag word. The constructor collects the views with mapBindings
 * and passes them up. It then tags the root and calls invalidateAll, which sets bit 0x2 and
 * requests a rebind. setVariable routes variable id 12 to setItemRead. executeBindings writes
 * nothing to any view and only clears the flags, so hasPendingBindings is true until that pass has
 * run.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.read.R;

public class ItemReadPage2BindingImpl extends ItemReadPage2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is paired with its slot in the bindings array; slot 0 belongs to the root, so
        // the eight ids fill slots 1 through 8.
        sViewsWithIds.put(R.id.pageView, 1);
        sViewsWithIds.put(com.gw.listen.free.R.id.read_ad_container, 2);
        sViewsWithIds.put(com.gw.listen.free.R.id.adLayout, 3);
        sViewsWithIds.put(com.gw.listen.free.R.id.tvCountDown, 4);
        sViewsWithIds.put(com.gw.listen.free.R.id.openVip, 5);
        sViewsWithIds.put(com.gw.listen.free.R.id.vipOpenTip, 6);
        sViewsWithIds.put(com.gw.listen.free.R.id.adTextView, 7);
        sViewsWithIds.put(com.gw.listen.free.R.id.textview, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemReadPage2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers the root plus the eight ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemReadPage2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order, not slot order: slot 3 (adLayout) comes
        // first and slot 1 (pageView) fourth. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.gw.listen.free.ui.read.bean.PageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root, and setRootTag then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // full-refresh bit 0x2.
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
        // Any other id returns false, telling the caller this binding has no such variable.
        if (12 == variableId) {
            setItemRead((com.gw.listen.free.ui.read.bean.PageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemRead(@Nullable com.gw.listen.free.ui.read.bean.PageInfo ItemRead) {
        // Only stores the value; no dirty bit is set and no rebind is requested, so nothing is
        // scheduled.
        mItemRead = ItemRead;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a value from mItemRead, so a pass just zeroes the flags and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
