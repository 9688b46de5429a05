/*
 * Fills the item_home_child_2xn views from a NoverlListBeanAudioAudio, writing the novel name into
 * bookName and the introduction into introduction. Bit 0x1 of mDirtyFlags records a new item and
 * bit 0x2 records a full invalidation. setItemChild2xn and invalidateAll set these bits and
 * request a rebind. executeBindings later takes and clears the bits under the instance lock, reads
 * both strings in one null check and writes them together. The cover, tag and author views are
 * never touched here.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gw.listen.free.R;

public class ItemHomeChild2xnBindingImpl extends ItemHomeChild2xnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions get an id entry. bookName and introduction are
        // bound, so mapBindings finds them through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        // playerAuthor, bookCover and leftTag take slots 3, 4 and 5. Slot 0 is the root, and slots
        // 1 and 2 are the tagged text views.
        sViewsWithIds.put(R.id.playerAuthor, 3);
        sViewsWithIds.put(R.id.bookCover, 4);
        sViewsWithIds.put(R.id.leftTag, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemHomeChild2xnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, 0 through 5. The private constructor's casts rely on that exact
        // slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeChild2xnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gw.listen.free.view.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Both tags have already been used by mapBindings to find these views, so they are
        // cleared.
        this.bookName.setTag(null);
        this.introduction.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a full-invalidation bit before any item exists, so the first pass writes null text
        // to both bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit. That is harmless because executeBindings tests
                // the two bits together with 0x3.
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
        // 7 is this binding's variable id. Other ids return false, and an object that is not a
        // NoverlListBeanAudioAudio fails at the cast.
        if (7 == variableId) {
            setItemChild2xn((com.gw.listen.free.beans.NoverlListBeanAudioAudio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemChild2xn(@Nullable com.gw.listen.free.beans.NoverlListBeanAudioAudio ItemChild2xn) {
        this.mItemChild2xn = ItemChild2xn;
        synchronized(this) {
            // Only the item bit is OR-ed in, so a pending invalidation bit survives until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets a concurrent setter's bit survive
            // for a later pass.
            mDirtyFlags = 0;
        }
        com.gw.listen.free.beans.NoverlListBeanAudioAudio itemChild2xn = mItemChild2xn;
        java.lang.String itemChild2xnNovel_intro = null;
        java.lang.String itemChild2xnNovel_name = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, and setText then clears both views.
                if (itemChild2xn != null) {
                    // read itemChild2xn.novel_intro
                    itemChild2xnNovel_intro = itemChild2xn.getNovel_intro();
                    // read itemChild2xn.novel_name
                    itemChild2xnNovel_name = itemChild2xn.getNovel_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written in the same pass. Example: flags 0x1 or 0x2 each pass the 0x3
            // test, so one pass sets both texts.
            TextViewBindingAdapter.setText(this.bookName, itemChild2xnNovel_name);
            TextViewBindingAdapter.setText(this.introduction, itemChild2xnNovel_intro);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemChild2xn
        flag 1 (0x2L): null
    flag mapping end*/
}
