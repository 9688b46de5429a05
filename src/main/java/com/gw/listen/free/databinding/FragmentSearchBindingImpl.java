/*
 * Fills the nine fields of FragmentSearchBinding from an inflated fragment_search layout and
 * tracks pending rebinds for a binding with no variables. The public constructor walks the view
 * tree with mapBindings into a ten-slot array, and the private constructor casts each slot into
 * the superclass fields. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the object's lock, so a rebind stays pending until executeBindings clears it.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gw.listen.free.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its array slot. R.id.searchLoadView maps to 3 and R.id.loadViewChild to
        // 9, which keeps the two LoadViews apart when they are cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroollView, 1);
        sViewsWithIds.put(R.id.topRootLayout, 2);
        sViewsWithIds.put(R.id.searchLoadView, 3);
        sViewsWithIds.put(R.id.recoomendRoot, 4);
        sViewsWithIds.put(R.id.remen, 5);
        sViewsWithIds.put(R.id.recoomendRvChild, 6);
        sViewsWithIds.put(R.id.SmartRefreshLayout, 7);
        sViewsWithIds.put(R.id.bookRv, 8);
        sViewsWithIds.put(R.id.loadViewChild, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root at index 0 plus the nine mapped views at indexes 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field-name order, not index order: SmartRefreshLayout comes from
        // slot 7 even though it is first in the list.
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.gw.listen.free.utils.LoadView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.gw.listen.free.utils.LoadView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Slot 0 is the root, a FrameLayout; its layout tag is cleared after mapping, and
        // setRootTag stores this binding on it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings, which later clears the flag set just
        // above.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so executing only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
