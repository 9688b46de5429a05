/*
 * Copies a NoverInfoPlayBean's novel_name into tvName and its novel_intro into tvZuozhe. The
 * constructor finds all nine slot views once with mapBindings and marks the binding dirty;
 * setItemCategory sets bit 0x1 and requests a rebind; executeBindings reads and clears the bits
 * and updates both texts together. The remaining views are exposed for callers to fill by hand.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.NoverInfoPlayBean;
import com.gw.listen.free.view.CircleImageView;

public class ItemSecondmoduleBindingImpl extends ItemSecondmoduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six ids map to slots 3 through 8; slot 0 is the root, and slots 1 and 2, tvName and
        // tvZuozhe, are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 3);
        sViewsWithIds.put(R.id.coverlayout, 4);
        sViewsWithIds.put(R.id.cover, 5);
        sViewsWithIds.put(R.id.img_actoricon, 6);
        sViewsWithIds.put(R.id.playerAuthor, 7);
        sViewsWithIds.put(R.id.playNum, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemSecondmoduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSecondmoduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must match sViewsWithIds and the tag order: cover comes from slot 5,
        // playNum from 8 and tvName from 1.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Tags on the root and both bound text views are cleared once mapping no longer needs
        // them.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvZuozhe.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2, so the first executeBindings writes the texts even with no
        // bean.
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
        // Variable id 6 is the one setItemCategory notifies; other ids are rejected with false, so
        // a caller can tell the layout lacks that variable.
        if (6 == variableId) {
            setItemCategory((NoverInfoPlayBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemCategory(@Nullable NoverInfoPlayBean ItemCategory) {
        this.mItemCategory = ItemCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the rebind is requested; the views themselves change
        // only when executeBindings runs.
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
        // Copying and then zeroing under the lock means a concurrent setter's bit survives for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemCategoryNovel_name = null;
        String itemCategoryNovel_intro = null;
        NoverInfoPlayBean itemCategory = mItemCategory;

        // Both getters run only when bit 0x1 or 0x2 is set; with flags 0x1 from setItemCategory,
        // 0x1 & 0x3 is 0x1, so both texts are rewritten, and a null bean leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (itemCategory != null) {
                    // read itemCategory.novel_name
                    itemCategoryNovel_name = itemCategory.getNovel_name();
                    // read itemCategory.novel_intro
                    itemCategoryNovel_intro = itemCategory.getNovel_intro();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, itemCategoryNovel_name);
            TextViewBindingAdapter.setText(this.tvZuozhe, itemCategoryNovel_intro);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
