/*
 * Gathers a LinearLayout root and eight id-tagged views into the fields of ItemReadPageBinding,
 * and keeps a dirty-flag word that decides whether a rebind is pending. The constructor maps the
 * views, tags the root and ends in invalidateAll, which sets bit 0x2 and schedules a pass.
 * setVariable accepts variable id 12 for setItemRead. executeBindings copies no data into views;
 * it only resets the flags, so hasPendingBindings goes false once it has run.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.read.R;

public class ItemReadPageBindingImpl extends ItemReadPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Pairs each id with an array slot. The root owns slot 0, so these eight take slots 1 to 8
        // and are found by id.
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

    public ItemReadPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array needs 9 entries: the root and the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemReadPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of ItemReadPageBinding: adLayout (slot 3), adTextView
        // (7), openVip (5), pageView (1), readAdContainer (2), textview (8), tvCountDown (4),
        // vipOpenTip (6). The 0 means no observable fields.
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
        // Drops the tag that mapBindings used to find the root; setRootTag then ties this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, the whole-layout refresh bit.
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
        // Only id 12 is recognised; any other id returns false.
        if (12 == variableId) {
            setItemRead((com.gw.listen.free.ui.read.bean.PageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemRead(@Nullable com.gw.listen.free.ui.read.bean.PageInfo ItemRead) {
        // Stores the page only; with no dirty bit and no rebind request, no pass is scheduled.
        mItemRead = ItemRead;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Because no view reads mItemRead, a pass just zeroes the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
