/*
 * Concrete binding for the chapter bottom-sheet dialog layout, built on androidx data binding. A
 * static table maps fourteen view IDs to slots 1 to 14, mapBindings fills a 15-slot array from the
 * root, and the private constructor casts each slot to its widget type and passes it to the
 * superclass. Slot 0 holds the root, cast to ShadowLayout. No variables or observable fields are
 * bound, so a rebind only clears mDirtyFlags, which invalidateAll, hasPendingBindings and
 * executeBindings share under the instance lock.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class DialogChapterBottomSheetBindingImpl extends DialogChapterBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are resource IDs and values are array slots, with slot 0 kept for the root; for
        // example bookCover maps to 3, so bindings[3] becomes the first view argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mAppScrollLayout, 1);
        sViewsWithIds.put(R.id.dragHandleView, 2);
        sViewsWithIds.put(R.id.bookCover, 3);
        sViewsWithIds.put(R.id.bookName, 4);
        sViewsWithIds.put(R.id.chapters, 5);
        sViewsWithIds.put(R.id.level, 6);
        sViewsWithIds.put(R.id.menu, 7);
        sViewsWithIds.put(R.id.menuLayout, 8);
        sViewsWithIds.put(R.id.chaptersNum, 9);
        sViewsWithIds.put(R.id.sortLayout, 10);
        sViewsWithIds.put(R.id.sortIv, 11);
        sViewsWithIds.put(R.id.sort, 12);
        sViewsWithIds.put(R.id.bottomSheetLayout, 13);
        sViewsWithIds.put(R.id.chapterlist, 14);
    }

    public DialogChapterBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the array size: one root slot plus the fourteen mapped IDs. A new ID mapped to
        // slot 15 or above would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogChapterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange never reacts.
        // Arguments follow the superclass constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (com.gw.listen.free.view.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.lihang.ShadowLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            );
        // shadowaLayout2 holds slot 0, the root, so this clears the root's plain tag once
        // mapBindings has read it; setRootTag then ties this binding to the root view.
        this.shadowaLayout2.setTag(null);
        setRootTag(root);
        // Starts with everything dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because, with no variables, there is nothing finer to
                // mark.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored and true is returned for any variableId.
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
            // With no expressions to evaluate, executing only zeroes the flags, so
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
