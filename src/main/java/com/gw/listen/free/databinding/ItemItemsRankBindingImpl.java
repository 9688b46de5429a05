/*
 * Binds one rank-list row to a BookInfoBean by putting the bean's novel name into the bookName
 * text view. The constructor maps the inflated views into six slots and hands them to the parent
 * class. It then calls invalidateAll so that the first rebind runs. setItemChild3x1, or
 * setVariable with id 8, stores the bean and raises flag 0x1. executeBindings later takes
 * mDirtyFlags and zeroes it under the lock, and writes the text only when flag 0x1 or 0x2 was set.
 * No fields inside the bean are observed, so edits made to it after it is set show only when the
 * bean is set again or invalidateAll runs.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ItemItemsRankBindingImpl extends ItemItemsRankBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // the root layout and bookName are located through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookCover, 2);
        sViewsWithIds.put(R.id.level, 3);
        sViewsWithIds.put(R.id.index, 4);
        sViewsWithIds.put(R.id.likes, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemItemsRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, matching the highest index 5 used in this table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemItemsRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gw.listen.free.view.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The views that were located by tag have their tags reset to null once they are mapped.
        this.bookName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with just 0x2, so the first executeBindings writes
        // the text even before any bean is set, using null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1. That does no harm because 0x2 alone
                // passes the 0x3 mask.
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
        // Only variable id 8 is accepted, and any other id returns false and leaves state
        // unchanged. An object of the wrong type for id 8 fails the cast with ClassCastException.
        if (8 == variableId) {
            setItemChild3x1((com.gw.listen.free.beans.BookInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemChild3x1(@Nullable com.gw.listen.free.beans.BookInfoBean ItemChild3x1) {
        this.mItemChild3x1 = ItemChild3x1;
        synchronized(this) {
            // OR keeps a 0x2 that is already pending, so right after construction the flags go
            // from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Copying and clearing under the lock means a setter that runs during binding raises a
            // fresh flag and triggers another pass, instead of having its flag erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringNovelName = null;
        com.gw.listen.free.beans.BookInfoBean itemChild3x1 = mItemChild3x1;

        // The mask 0x3 means the bean changed (0x1) or everything was invalidated (0x2). With
        // neither flag set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // read itemChild3x1 != null
                boolean itemChild3x1JavaLangObjectNull = (itemChild3x1) != (null);
            // A null bean leaves the name null, and that null is passed on to setText.
            if (itemChild3x1JavaLangObjectNull) {


                // read itemChild3x1.novel_name
                javaLangStringNovelName = itemChild3x1.getNovel_name();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, javaLangStringNovelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemChild3x1
        flag 1 (0x2L): null
    flag mapping end*/
}
