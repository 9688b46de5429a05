/*
 * Fills the item_home_child_2xn_play views from a PlayInfoBean, and only bookName is bound, to the
 * bean's tv_name. Setting the bean ORs bit 0x1 into mDirtyFlags, and invalidateAll sets bit 0x2.
 * Either one leads executeBindings to take and clear the flags under the instance lock and write
 * the name. The cover frame, cover, tag, scroll view and LabelsView are found and exposed but
 * never written here.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gw.listen.free.R;

public class ItemHomeChild2xnPlayBindingImpl extends ItemHomeChild2xnPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // bookName is bound, so it is found through its binding tag and has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        // The entries fill slots 2 to 6: bookCoverroot, bookCover, leftTag, horizontal and
        // labelTop, in that order.
        sViewsWithIds.put(R.id.bookCoverroot, 2);
        sViewsWithIds.put(R.id.bookCover, 3);
        sViewsWithIds.put(R.id.leftTag, 4);
        sViewsWithIds.put(R.id.horizontal, 5);
        sViewsWithIds.put(R.id.labelTop, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemHomeChild2xnPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, bookName at 1 and the five id-mapped views at 2 to 6. The casts
        // below depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomeChild2xnPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gw.listen.free.view.CircleImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (com.donkingliang.labels.LabelsView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The tag used to locate bookName is no longer needed, so it is cleared.
        this.bookName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules an initial pass, so bookName is written even before a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone, which still passes the 0x3 test in
                // executeBindings.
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
        // This uses the same variable id 7 as the 2xn binding, but it casts to PlayInfoBean.
        // Passing an audio item here throws ClassCastException, and other ids return false.
        if (7 == variableId) {
            setItemChild2xn((com.gw.listen.free.beans.PlayInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemChild2xn(@Nullable com.gw.listen.free.beans.PlayInfoBean ItemChild2xn) {
        this.mItemChild2xn = ItemChild2xn;
        synchronized(this) {
            // Example: if 0x2 is still pending, the flags become 0x3 and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is nothing to rebind on a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps bits set during this pass for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.gw.listen.free.beans.PlayInfoBean itemChild2xn = mItemChild2xn;
        java.lang.String itemChild2xnTv_name = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, tv_name stays null and bookName is cleared.
                if (itemChild2xn != null) {
                    // read itemChild2xn.tv_name
                    itemChild2xnTv_name = itemChild2xn.getTv_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the name is bound. Other views keep whatever values other code gave them.
            TextViewBindingAdapter.setText(this.bookName, itemChild2xnTv_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemChild2xn
        flag 1 (0x2L): null
    flag mapping end*/
}
