/*
 * Links the ad center layout's 27 id'd views and its ConstraintLayout root to the parent's fields,
 * and accepts the ad center view model through setVariable or the typed setter. mapBindings fills
 * a 28-slot array from the id table, and the private constructor casts each slot into the parent
 * constructor's sorted parameter list. Invalidation sets a dirty bit and asks for a rebind. A
 * binding pass writes no views and only clears that bit.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class AdCenterActivityBindingImpl extends AdCenterActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each number is the slot in the bindings array that the constructor reads, so slots 1 to
        // 27 must stay paired with the same casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.layoutTop, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvRule, 5);
        sViewsWithIds.put(R.id.cardTimer, 6);
        sViewsWithIds.put(R.id.btnGetFreeTime, 7);
        sViewsWithIds.put(R.id.tvHour, 8);
        sViewsWithIds.put(R.id.tvMin, 9);
        sViewsWithIds.put(R.id.tvSec, 10);
        sViewsWithIds.put(R.id.tips, 11);
        sViewsWithIds.put(R.id.btnAddTime, 12);
        sViewsWithIds.put(R.id.time, 13);
        sViewsWithIds.put(R.id.openVip, 14);
        sViewsWithIds.put(R.id.vipOpenTip, 15);
        sViewsWithIds.put(R.id.left1, 16);
        sViewsWithIds.put(R.id.number, 17);
        sViewsWithIds.put(R.id.TodayCount, 18);
        sViewsWithIds.put(R.id.progTimes, 19);
        sViewsWithIds.put(R.id.dotContainer, 20);
        sViewsWithIds.put(R.id.tvUnlockTitle, 21);
        sViewsWithIds.put(R.id.cardGift, 22);
        sViewsWithIds.put(R.id.btnUnlock, 23);
        sViewsWithIds.put(R.id.iconSignIn, 24);
        sViewsWithIds.put(R.id.btnSignIn, 25);
        sViewsWithIds.put(R.id.iconShare, 26);
        sViewsWithIds.put(R.id.btnShare, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdCenterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-eight is the 27 ids in the table plus the root view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private AdCenterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's name order, not slot order: TodayCount is read from slot
        // 18 first and vipOpenTip from slot 15 last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[23]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            );
        // The root is kept only here, as a ConstraintLayout, because the parent class has no field
        // for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. The field starts with every bit set, and the constructor's
                // call replaces that value with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the ad center view model
        if (1 == variableId) {
            setAdCenterViewModel((com.gw.listen.free.ui.mine.AdCenterViewModel) variable);
        }
        else {
            // Any other id is reported as unset, so a caller that passes a variable this layout
            // doesn't declare gets false back.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdCenterViewModel(@Nullable com.gw.listen.free.ui.mine.AdCenterViewModel AdCenterViewModel) {
        // Only keeps the reference for getAdCenterViewModel; no dirty bit is set and no rebind is
        // requested here.
        this.mAdCenterViewModel = AdCenterViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is zero, so there is
        // nothing to react to.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every dirty bit without reading the view model or touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
