/*
 * Concrete binding for activity_play_detail that collects all its views in a single walk of the
 * tree. A static table maps view ids to slots in an Object array. The public constructor has
 * mapBindings fill 42 slots from the root, and the private constructor casts each slot into the
 * parent's fields. With no variables or observed fields, the dirty flag only records that a first
 * pass is pending after construction, and executeBindings clears it.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ActivityPlayDetailBindingImpl extends ActivityPlayDetailBinding {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots, with slot 0 left for the root. R.id.rootLayout maps to 1,
        // so the View behind that id becomes the rootLayout field, while the outermost view at
        // slot 0 becomes linBackgroud. Likewise R.id.viewPager maps to 41 and ends up as the
        // viewPager field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.leftBackDetail, 3);
        sViewsWithIds.put(R.id.tv_middle_title, 4);
        sViewsWithIds.put(R.id.lin_t1, 5);
        sViewsWithIds.put(R.id.iv_right_share, 6);
        sViewsWithIds.put(R.id.playingIv, 7);
        sViewsWithIds.put(R.id.title_view2, 8);
        sViewsWithIds.put(R.id.iv_left_back2, 9);
        sViewsWithIds.put(R.id.tv_middle_title2, 10);
        sViewsWithIds.put(R.id.lin_t2, 11);
        sViewsWithIds.put(R.id.img_sc_tilte, 12);
        sViewsWithIds.put(R.id.iv_right_share2, 13);
        sViewsWithIds.put(R.id.img_play, 14);
        sViewsWithIds.put(R.id.rel_xq, 15);
        sViewsWithIds.put(R.id.re_img_kuang, 16);
        sViewsWithIds.put(R.id.covel, 17);
        sViewsWithIds.put(R.id.img_isVip, 18);
        sViewsWithIds.put(R.id.status, 19);
        sViewsWithIds.put(R.id.tvName, 20);
        sViewsWithIds.put(R.id.tvAuthor, 21);
        sViewsWithIds.put(R.id.tv_lianzai, 22);
        sViewsWithIds.put(R.id.rel_ydqw, 23);
        sViewsWithIds.put(R.id.iv_yd, 24);
        sViewsWithIds.put(R.id.tvPy, 25);
        sViewsWithIds.put(R.id.r1, 26);
        sViewsWithIds.put(R.id.bofangl, 27);
        sViewsWithIds.put(R.id.r2, 28);
        sViewsWithIds.put(R.id.pinglunl, 29);
        sViewsWithIds.put(R.id.r3, 30);
        sViewsWithIds.put(R.id.shoucangl, 31);
        sViewsWithIds.put(R.id.shoucang, 32);
        sViewsWithIds.put(R.id.bannerLayout, 33);
        sViewsWithIds.put(R.id.bannerContainer, 34);
        sViewsWithIds.put(R.id.re_context, 35);
        sViewsWithIds.put(R.id.tvContext, 36);
        sViewsWithIds.put(R.id.mScrollLayout, 37);
        sViewsWithIds.put(R.id.lin_hua, 38);
        sViewsWithIds.put(R.id.lin_rel, 39);
        sViewsWithIds.put(R.id.tabLayout, 40);
        sViewsWithIds.put(R.id.viewPager, 41);
    }

    public ActivityPlayDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 42 is the highest slot (41) plus one, so slot 0 and all mapped views fit. A
        // new view needs both a table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityPlayDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed. The arguments follow the parent's
        // parameter order, and each cast must match the real view class or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (com.gw.listen.free.view.CircleImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (com.gw.listen.free.utils.AppScrollLayout) bindings[37]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[40]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (androidx.viewpager2.widget.ViewPager2) bindings[41]
            );
        // Clears the plain tag on the outermost view after mapBindings has read it. setRootTag
        // then stores this binding on the root under the library's own key so later lookups on
        // that root return this instance.
        this.linBackgroud.setTag(null);
        setRootTag(root);
        // Replaces the field's all-ones start value with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the instance lock so it cannot interleave with executeBindings
        // clearing it, then requestRebind schedules that pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true between invalidateAll and the next executeBindings. There are no included
        // bindings to consult because sIncludes is null.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass has no expressions to evaluate and only zeroes the dirty flag, ending the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
