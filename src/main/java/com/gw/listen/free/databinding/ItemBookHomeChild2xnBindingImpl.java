/*
 * Concrete binding for item_book_home_child_2xn: it looks up its views once and writes the bean's
 * novel name and intro into bookName and introduction on each rebind. setItemChild2xn and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the instance lock and updates the texts when either bit is set.
 * mDirtyFlags is the state shared between the setter and the rebind pass, so each method touches
 * it only inside synchronized(this).
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ItemBookHomeChild2xnBindingImpl extends ItemBookHomeChild2xnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the three views without bound expressions are found by id, in slots 3 to 5; the
        // root (slot 0), bookName (slot 1) and introduction (slot 2) are found by their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerAuthor, 3);
        sViewsWithIds.put(R.id.bookCover, 4);
        sViewsWithIds.put(R.id.leftTag, 5);
    }
    /**
     * Root RelativeLayout from slot 0, kept so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemBookHomeChild2xnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBookHomeChild2xnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order: the cover comes from slot 4, the
        // name from 1, the intro from 2, leftTag from 5 and the author from 3.
        super(bindingComponent, root, 0
            , (com.gw.listen.free.view.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on the two bound text views and the root once they have been
        // located.
        this.bookName.setTag(null);
        this.introduction.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so both texts start from the current, still-null bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh; executeBindings tests 0x3, so this bit alone is
                // enough to rewrite both texts.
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
        // Accepts only this layout's variable id; any other id yields false and leaves the state
        // untouched.
        if (7 == variableId) {
            setItemChild2xn((com.gw.listen.free.beans.BookInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemChild2xn(@Nullable com.gw.listen.free.beans.BookInfoBean ItemChild2xn) {
        this.mItemChild2xn = ItemChild2xn;
        synchronized(this) {
            // 0x1 records a new bean; the or keeps any pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask in one locked step means a set that lands mid-pass is
            // not lost but queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gw.listen.free.beans.BookInfoBean itemChild2xn = mItemChild2xn;
        java.lang.String itemChild2xnNovelIntro = null;
        java.lang.String itemChild2xnNovelName = null;

        if ((dirtyFlags & 0x3L) != 0) {





                // With a null bean both strings stay null and the texts are cleared. Example:
                // after setItemChild2xn(null) the mask is 0x1, the test passes, and bookName and
                // introduction both get null.
                if (itemChild2xn != null) {
                    // read itemChild2xn.novel_intro
                    itemChild2xnNovelIntro = itemChild2xn.getNovel_intro();
                    // read itemChild2xn.novel_name
                    itemChild2xnNovelName = itemChild2xn.getNovel_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText leaves a view alone when its text is unchanged, so a repeat pass with the
            // same bean does no work.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, itemChild2xnNovelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introduction, itemChild2xnNovelIntro);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
