/*
 * Finds the rank layout's views once and keeps moduleTitle set to the current DataListBean's
 * module title. setItemType1xn and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, and if either is set it reads
 * getModule_title and writes it. all, allTv, tagRv and childRv are only exposed to callers and are
 * never written by a binding pass.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ItemHomeTypeRankBindingImpl extends ItemHomeTypeRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are keyed by id, with tagRv at 4 and childRv at 5. Slots 0 and 1 belong to
        // rootLayout and moduleTitle, which mapBindings finds by tag because they are absent here.
        sViewsWithIds.put(R.id.all, 2);
        sViewsWithIds.put(R.id.allTv, 3);
        sViewsWithIds.put(R.id.tagRv, 4);
        sViewsWithIds.put(R.id.childRv, 5);
    }

    public ItemHomeTypeRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each view the base constructor takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeTypeRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers. childRv is passed
        // from slot 5 before tagRv from slot 4, so swapping the ids in the table would swap the
        // two recycler views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.gw.listen.free.view.APPRecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.gw.listen.free.view.APPRecyclerView) bindings[4]
            );
        // Drops the lookup tags from the two tagged views, then tags the root with this binding.
        this.moduleTitle.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts in the dirty state, so the first pass writes the title even with no item set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because bit 0x2 alone passes the 0x3 test that
                // gates the title write.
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
        // Only id 14 is accepted, and it is routed to setItemType1xn. Other ids return false with
        // no effect, and a non-DataListBean value fails the cast.
        if (14 == variableId) {
            setItemType1xn((com.gw.listen.free.beans.DataListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemType1xn(@Nullable com.gw.listen.free.beans.DataListBean ItemType1xn) {
        this.mItemType1xn = ItemType1xn;
        synchronized(this) {
            // The OR keeps any pending 0x2, so a queued full refresh is not lost when an item
            // arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false. Changes inside the
        // item need another setter call or invalidateAll to show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy-and-clear happens in one locked step, so a bit set by a concurrent setter
            // survives into the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringModuleTitle = null;
        com.gw.listen.free.beans.DataListBean mItemType1xn = this.mItemType1xn;

        // For example, dirtyFlags 0x1 & 0x3 is 0x1, so the title is read. With 0 both blocks are
        // skipped and the view keeps its text.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the title null, and setText still receives that null.
                if (mItemType1xn != null) {
                    // read mItemType1xn.module_title
                    javaLangStringModuleTitle = mItemType1xn.getModule_title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moduleTitle, javaLangStringModuleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemType1xn
        flag 1 (0x2L): null
    flag mapping end*/
}
