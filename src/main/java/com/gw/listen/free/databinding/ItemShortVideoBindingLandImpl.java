/*
 * Backs the landscape form of the short-video item, which shares ItemShortVideoBinding with the
 * portrait binding but maps only views 1–17 besides its root. The constructor resolves those views
 * through the id table and passes null for every base-class view this layout lacks, then schedules
 * one pass. setItemPlay only keeps the bean and executeBindings only clears the dirty flags. No
 * view here takes its content from the bean, and hasPendingBindings turns false after the first
 * pass.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.PlayChapterListBean;

public class ItemShortVideoBindingLandImpl extends ItemShortVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indices 1–17 follow the view ids; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoContainer, 1);
        sViewsWithIds.put(R.id.bottomLayout, 2);
        sViewsWithIds.put(R.id.playingStatusLayout, 3);
        sViewsWithIds.put(R.id.playingIvLand, 4);
        sViewsWithIds.put(R.id.seekProgresslayout, 5);
        sViewsWithIds.put(R.id.seekProgress, 6);
        sViewsWithIds.put(R.id.topLayout, 7);
        sViewsWithIds.put(R.id.readBack, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.collectionLayout, 10);
        sViewsWithIds.put(R.id.collectionIv, 11);
        sViewsWithIds.put(R.id.collectionTv, 12);
        sViewsWithIds.put(R.id.maskVideoBg, 13);
        sViewsWithIds.put(R.id.maskBg, 14);
        sViewsWithIds.put(com.lib.read.R.id.read_recharge_id, 15);
        sViewsWithIds.put(R.id.playAdUnlock, 16);
        sViewsWithIds.put(R.id.loadViewChild, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemShortVideoBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots hold the root at 0 plus indices 1–17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemShortVideoBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses the same parameter order as the portrait call. Here likeTv, tvName, detail and the
        // other portrait-only views are null, so code using the shared base class with this layout
        // must check those fields for null.
        super(bindingComponent, root, 0
            , null
            , null
            , null
            , (android.widget.RelativeLayout) bindings[2]
            , null
            , null
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (com.gw.listen.free.utils.LoadView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , null
            , (com.gw.listen.free.view.PlayAdUnlockView) bindings[16]
            , null
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , null
            , (android.widget.ImageView) bindings[8]
            , (com.gw.listen.free.view.PlayRechargeView) bindings[15]
            , (com.gw.listen.free.view.CustomSeekBar) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , null
            , null
            , (android.widget.FrameLayout) bindings[1]
            );
        // Only the root's tag is cleared, since no child view is bound to an expression here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit; the next executeBindings simply clears it again.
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
        // Accepts the same id 11 as the portrait binding, so either binding can be handed the bean
        // through setVariable. It returns true even though nothing here displays the bean.
        if (11 == variableId) {
            setItemPlay((PlayChapterListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPlay(@Nullable PlayChapterListBean ItemPlay) {
        // Sets no dirty bit and requests no rebind; the bean is only stored in mItemPlay.
        this.mItemPlay = ItemPlay;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass just resets the flags, which makes hasPendingBindings
        // return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemPlay
        flag 1 (0x2L): null
    flag mapping end*/
}
