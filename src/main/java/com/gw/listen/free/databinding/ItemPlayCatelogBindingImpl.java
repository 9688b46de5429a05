/*
 * Fills a chapter row from a ChapterListPlayBean by writing its chapter title into tvName. The
 * constructor maps seven view slots, passes them to the parent in its field order, and clears the
 * tags of the two views located by tag. It then calls invalidateAll so the first pass runs.
 * setItemCategory stores the bean, sets flag 0x1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock, then updates tvName when either flag is set. Changes made
 * inside the bean after it is set are not observed.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ItemPlayCatelogBindingImpl extends ItemPlayCatelogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are found by id. Slot 0 (the root) and slot 1 (tvName) are located by
        // binding tag instead.
        sViewsWithIds.put(R.id.rel_rel, 2);
        sViewsWithIds.put(R.id.rightLayout, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.download, 5);
        sViewsWithIds.put(R.id.view_line, 6);
    }

    public ItemPlayCatelogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPlayCatelogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, bindings[5] becomes download and
        // bindings[0] becomes rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Only the two views located by tag have their tags cleared.
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, but 0x2 alone still passes the 0x3 mask.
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
        // Only id 6 sets the bean, and any other id returns false. For id 6, an object that is not
        // a ChapterListPlayBean fails the cast.
        if (6 == variableId) {
            setItemCategory((com.gw.listen.free.beans.ChapterListPlayBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemCategory(@Nullable com.gw.listen.free.beans.ChapterListPlayBean ItemCategory) {
        this.mItemCategory = ItemCategory;
        synchronized(this) {
            // OR preserves a pending 0x2, so 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 6, then schedules the rebind that leads to executeBindings.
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
            // Taking and zeroing the flags together under the lock means a concurrent setter's
            // flag goes into the next pass rather than being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringChapterTitle = null;
        com.gw.listen.free.beans.ChapterListPlayBean itemCategory = mItemCategory;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the title null, and setText then receives that null.
                if (itemCategory != null) {
                    // read itemCategory.chapter_title
                    javaLangStringChapterTitle = itemCategory.getChapter_title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same 0x3 test guards the write, so a pass that runs with no flags set leaves
            // tvName untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, javaLangStringChapterTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
