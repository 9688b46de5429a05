/*
 * Concrete binding for activity_play that finds every view in one walk of the tree and passes them
 * to the abstract parent's constructor. A static table maps each view id to a slot in an Object
 * array. The public constructor has mapBindings fill a 40-slot array from the root, and the
 * private constructor casts each slot to its field's type. No binding expressions run, so the
 * dirty-flag cycle only marks the binding pending after construction and clears the flag when
 * executeBindings runs.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ActivityPlayBindingImpl extends ActivityPlayBinding {

    /**
     * Null, so mapBindings has no included layouts to bind as nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is absent because
        // the root view fills it. For example, R.id.backAd maps to 39, so the view with that id
        // lands in bindings[39] and becomes the backAd field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.iv_left_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.iv_right_share, 4);
        sViewsWithIds.put(R.id.playingIv, 5);
        sViewsWithIds.put(R.id.bookCover, 6);
        sViewsWithIds.put(R.id.adLayout, 7);
        sViewsWithIds.put(R.id.tv_remaining, 8);
        sViewsWithIds.put(R.id.tv_remaining_time, 9);
        sViewsWithIds.put(R.id.btn_get_free_time, 10);
        sViewsWithIds.put(R.id.adLayoutVip, 11);
        sViewsWithIds.put(R.id.rel, 12);
        sViewsWithIds.put(R.id.chapterName, 13);
        sViewsWithIds.put(R.id.lin1, 14);
        sViewsWithIds.put(R.id.lin_View, 15);
        sViewsWithIds.put(R.id.lin_xz, 16);
        sViewsWithIds.put(R.id.linDs, 17);
        sViewsWithIds.put(R.id.img_ds, 18);
        sViewsWithIds.put(R.id.txt_ds, 19);
        sViewsWithIds.put(R.id.linBs, 20);
        sViewsWithIds.put(R.id.imgBs, 21);
        sViewsWithIds.put(R.id.txtBs, 22);
        sViewsWithIds.put(R.id.shoucang, 23);
        sViewsWithIds.put(R.id.chapterList, 24);
        sViewsWithIds.put(R.id.img_lb, 25);
        sViewsWithIds.put(R.id.txt_lb, 26);
        sViewsWithIds.put(R.id.re_View, 27);
        sViewsWithIds.put(R.id.progressBar, 28);
        sViewsWithIds.put(R.id.re_playView, 29);
        sViewsWithIds.put(R.id.img_Rewind, 30);
        sViewsWithIds.put(R.id.img_Fast, 31);
        sViewsWithIds.put(R.id.rel_Play, 32);
        sViewsWithIds.put(R.id.play, 33);
        sViewsWithIds.put(R.id.PlayLoad, 34);
        sViewsWithIds.put(R.id.imgLeft, 35);
        sViewsWithIds.put(R.id.img_Right, 36);
        sViewsWithIds.put(R.id.bannerLayout, 37);
        sViewsWithIds.put(R.id.bannerContainer, 38);
        sViewsWithIds.put(R.id.backAd, 39);
    }

    public ActivityPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 40 is one more than the highest slot in sViewsWithIds (39), so the root at
        // slot 0 and every mapped view fit. Adding a view needs a new table entry and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, because no observable fields are tracked. The arguments
        // follow the parent's parameter order, and each cast must match the view's actual class or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.FrameLayout) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (com.gw.listen.free.view.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[5]
            , (com.gw.listen.free.view.BubbleSeekBar) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the root's plain tag, which mapBindings has already read. setRootTag then stores
        // this binding on the root under the library's own key, so a later lookup on the root
        // finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field starts as all ones, but this call replaces it with 1 and schedules the first
        // pass; until that pass, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock so the write cannot interleave with
        // executeBindings clearing it; requestRebind then schedules that pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings resets the flag to 0. No nested bindings need
     * checking because sIncludes is null.
     */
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
        // Returns true for any variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 no observables are registered, so no change can trigger a
     * rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a pass only resets the dirty flag, which ends the pending
     * state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
