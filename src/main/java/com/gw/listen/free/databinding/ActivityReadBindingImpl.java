/*
 * Concrete binding for the reading layout. Construction walks the tree into a ten-slot array
 * holding the root and nine ID-bearing views, some of them app-specific view classes, and passes
 * all ten to the parent. It then clears the tag on the inherited rootLayout field, tags the root
 * with this binding and marks a rebind as pending. A single dirty bit ties invalidateAll,
 * hasPendingBindings and executeBindings together.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ActivityReadBindingImpl extends ActivityReadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The nine IDs take slots 1 to 9; slot 0 is the root.
        sViewsWithIds.put(R.id.backAd, 1);
        sViewsWithIds.put(R.id.bannerContainer, 2);
        sViewsWithIds.put(R.id.bannerLayout, 3);
        sViewsWithIds.put(R.id.duration, 4);
        sViewsWithIds.put(R.id.readView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.shadowaLayout, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.titleLayout, 9);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root plus nine mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments do not follow slot order. Slot 0, the root cast to RelativeLayout, comes
        // seventh, after slot 6 and before slot 7. The casts to ReadView, AutoRecyclerView1 and
        // ShadowLayout fail if the layout uses other classes for those IDs.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.gw.listen.free.ui.read.read_page.ReadView) bindings[5]
            , (com.gw.listen.free.ui.read.AutoRecyclerView1) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.lihang.ShadowLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Clears the plain marker tag that mapBindings read, before setRootTag stores this binding
        // on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and requestRebind queues the pass that clears it.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so false is returned for any input.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the same lock as invalidateAll keeps a concurrent request pending
            // instead of losing it.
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
