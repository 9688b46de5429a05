/*
 * Binds a DataListBean's module title into the moduleTitle text view of the 1x3 home item, while
 * exposing thirteen other views that are reached by id only. Construction maps fifteen views into
 * an array, passes them to the parent in field order, tags the root and forces a full rebind.
 * setItemType1x3, or setVariable with id 13, stores the bean, raises bit 0x1 and requests a
 * rebind. executeBindings consumes the dirty bits under the object lock and updates only the title
 * text; the other views are left for callers to set.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gw.listen.free.R;

public class ItemHomeType1x3BindingImpl extends ItemHomeType1x3Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 14 come from these ids; slots 0 and 1 are the root and the title, which
        // mapBindings locates by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all, 2);
        sViewsWithIds.put(R.id.allTv, 3);
        sViewsWithIds.put(R.id.recommendLayout, 4);
        sViewsWithIds.put(R.id.bookName, 5);
        sViewsWithIds.put(R.id.playNum, 6);
        sViewsWithIds.put(R.id.recommendd, 7);
        sViewsWithIds.put(R.id.bookLayouot, 8);
        sViewsWithIds.put(R.id.bookCover, 9);
        sViewsWithIds.put(R.id.introduction, 10);
        sViewsWithIds.put(R.id.playerAuthor, 11);
        sViewsWithIds.put(R.id.author, 12);
        sViewsWithIds.put(R.id.tags, 13);
        sViewsWithIds.put(R.id.childRv, 14);
    }

    public ItemHomeType1x3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: thirteen id-mapped views plus the two tagged ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemHomeType1x3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the id table, not argument order: for example, author is the third
        // argument but is read from slot 12 because R.id.author was registered with 12.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.gw.listen.free.view.CircleImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            );
        // Only these two views carry binding tags, so they are the only ones cleared.
        this.moduleTitle.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Without this the first pass would have only the bits set by a setter, and an item shown
        // with no bean would keep whatever title text the layout holds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-refresh bit, which the 0x3 mask in
                // executeBindings still matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts: 0x1 (a new bean) and 0x2 (a full refresh) both mean a pass is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for other ids so the generic caller knows this binding ignored the value.
        if (13 == variableId) {
            setItemType1x3((com.gw.listen.free.beans.DataListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemType1x3(@Nullable com.gw.listen.free.beans.DataListBean ItemType1x3) {
        // The field is written before the bit is raised, so a pass that sees the bit also reads
        // the new bean.
        this.mItemType1x3 = ItemType1x3;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs registered property listeners that the bindable bean changed, separately from
        // redrawing this view.
        notifyPropertyChanged(13);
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
            // Clearing the bits inside the lock means a setter that runs during this pass raises
            // them again, which causes a further rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.gw.listen.free.beans.DataListBean itemType1x3 = mItemType1x3;
        java.lang.String itemType1x3ModuleTitle = null;

        // Example: after construction the bits are 0x2, 0x2 & 0x3 = 2, so the title is written
        // even with no bean; a null bean yields a null title.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemType1x3 != null) {
                    // read itemType1x3.module_title
                    itemType1x3ModuleTitle = itemType1x3.getModule_title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moduleTitle, itemType1x3ModuleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemType1x3
        flag 1 (0x2L): null
    flag mapping end*/
}
