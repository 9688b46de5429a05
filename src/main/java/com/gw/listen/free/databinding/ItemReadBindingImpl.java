/*
 * Puts the chapter title of the bound BookChapterListBean into chapterName. setItemRead stores the
 * bean, sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * under the lock and writes the title. Every method touches mDirtyFlags inside synchronized(this),
 * because setters and the rebind can run on different threads.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ItemReadBindingImpl extends ItemReadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots in the array that mapBindings fills: slot 0 is the root LinearLayout, slot 1 is
        // chapterName (found by its layout tag, not this table), and slots 2 and 3 are the views
        // listed here. The 4 passed to mapBindings is the size of that array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentTv, 2);
        sViewsWithIds.put(R.id.iemLoadView, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0x1: itemRead changed, bit 0x2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemReadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemReadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.gw.listen.free.utils.LoadView) bindings[3]
            );
        this.chapterName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the full-rebind bit, so the first
        // executeBindings fills the title even if setItemRead is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 12 is the itemRead variable id. A value of another type throws ClassCastException at the
        // cast, and any other id returns false to show nothing was set.
        if (12 == variableId) {
            setItemRead((com.gw.listen.free.beans.BookChapterListBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItemRead(@Nullable com.gw.listen.free.beans.BookChapterListBean ItemRead) {
        this.mItemRead = ItemRead;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gw.listen.free.beans.BookChapterListBean itemRead = mItemRead;
        java.lang.String itemReadChapterTitle = null;

        // The 0x3 mask accepts either bit. After setItemRead alone the flags are 0x1, and 0x1 &
        // 0x3 = 1, so the title is read. A null bean leaves the title null, and setText then
        // empties chapterName.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemRead != null) {
                    // read itemRead.chapter_title
                    itemReadChapterTitle = itemRead.getChapter_title();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterName, itemReadChapterTitle);
        }
    }
}
