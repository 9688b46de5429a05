/*
 * Shows the bound BookInfoBean's novel name in tvName and its intro in name. setNovelInfo stores
 * the bean, sets a dirty bit and requests a rebind. executeBindings then snapshots and clears the
 * bits under the lock and pushes both texts. mDirtyFlags is shared state, so every read or write
 * of it holds synchronized(this).
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ItemReadBookBindingImpl extends ItemReadBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the 11-entry array from mapBindings. Slot 0 is the root, and
        // slots 1 and 2 (tvName and name) are found by layout tag. The listed ids fill slots 3 to
        // 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageview, 3);
        sViewsWithIds.put(R.id.cover, 4);
        sViewsWithIds.put(R.id.bookCover, 5);
        sViewsWithIds.put(R.id.currentChapter, 6);
        sViewsWithIds.put(R.id.img_actoricon, 7);
        sViewsWithIds.put(R.id.playerAuthor, 8);
        sViewsWithIds.put(R.id.menu, 9);
        sViewsWithIds.put(R.id.allchapterNUm, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // bit 0x1: novelInfo changed, bit 0x2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemReadBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemReadBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots to match the superclass's alphabetical parameters. For example,
        // allchapterNUm comes from slot 10 and tvName from slot 1, so editing the slot table means
        // editing these casts too.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (com.gw.listen.free.view.CircleImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags that located name and tvName during mapping are cleared once the fields hold
        // the views.
        this.name.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first pass writes both texts even with no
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
        // 18 is the novelInfo variable id. Any other id returns false, and a value that is not a
        // BookInfoBean throws ClassCastException.
        if (18 == variableId) {
            setNovelInfo((com.gw.listen.free.beans.BookInfoBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setNovelInfo(@Nullable com.gw.listen.free.beans.BookInfoBean NovelInfo) {
        this.mNovelInfo = NovelInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
        com.gw.listen.free.beans.BookInfoBean novelInfo = mNovelInfo;
        java.lang.String novelInfoNovelName = null;
        java.lang.String novelInfoNovelIntro = null;
        java.lang.String novelInfoNovelIntroJavaLangObjectToString = null;

        // Both bits pass the 0x3 mask. With a null bean, both strings stay null, and the two text
        // views are emptied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (novelInfo != null) {
                    // read novelInfo.novel_name
                    novelInfoNovelName = novelInfo.getNovel_name();
                    // read novelInfo.novel_intro
                    novelInfoNovelIntro = novelInfo.getNovel_intro();
                }


                // The intro is a String, so toString returns the same string. The null check only
                // keeps a missing intro from throwing.
                if (novelInfoNovelIntro != null) {
                    // read novelInfo.novel_intro.toString()
                    novelInfoNovelIntroJavaLangObjectToString = novelInfoNovelIntro.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The intro goes to name and the novel name goes to tvName, which is the reverse of
            // what the field names suggest.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, novelInfoNovelIntroJavaLangObjectToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, novelInfoNovelName);
        }
    }
}
