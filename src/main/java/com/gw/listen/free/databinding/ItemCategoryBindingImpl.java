/*
 * Concrete binding for item_category that fills bookName and introduction from a
 * NoverInfoPlayBean's novel name and intro. The constructor maps the layout's five views into
 * slots, clears the binding tags and schedules a first pass. setItemCategory and invalidateAll set
 * bits in mDirtyFlags and request a rebind, and executeBindings takes and clears those bits under
 * the instance lock before writing the texts. mDirtyFlags is the state shared between the setter
 * and the rebind pass.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ItemCategoryBindingImpl extends ItemCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // bookCover and likes are found by id in slots 3 and 4; the remaining slots 0 to 2 are
        // filled by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookCover, 3);
        sViewsWithIds.put(R.id.likes, 4);
    }

    public ItemCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix which view type each slot must hold; if the inflated layout puts a
        // different view in a slot, a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (com.gw.listen.free.view.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags of the three tagged views now that they are located.
        this.bookLayouot.setTag(null);
        this.bookName.setTag(null);
        this.introduction.setTag(null);
        setRootTag(root);
        // The first pass writes null texts, since no bean is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh; executeBindings accepts it through its 0x3 test.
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
        // Only this layout's variable id is handled, and it expects a NoverInfoPlayBean; any other
        // id returns false.
        if (6 == variableId) {
            setItemCategory((com.gw.listen.free.beans.NoverInfoPlayBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemCategory(@Nullable com.gw.listen.free.beans.NoverInfoPlayBean ItemCategory) {
        this.mItemCategory = ItemCategory;
        synchronized(this) {
            // 0x1 records a new bean while keeping any pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset happen in one locked step, so a set during the pass queues another
            // pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gw.listen.free.beans.NoverInfoPlayBean itemCategory = mItemCategory;
        java.lang.String itemCategoryNovelName = null;
        java.lang.String itemCategoryNovelIntro = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both strings null. Example: setItemCategory(null) sets the
                // mask to 0x1, 0x1 & 0x3 is non-zero, and both texts are cleared.
                if (itemCategory != null) {
                    // read itemCategory.novel_name
                    itemCategoryNovelName = itemCategory.getNovel_name();
                    // read itemCategory.novel_intro
                    itemCategoryNovelIntro = itemCategory.getNovel_intro();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText skips views whose text already matches, so repeated passes with the same
            // bean change nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, itemCategoryNovelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introduction, itemCategoryNovelIntro);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
