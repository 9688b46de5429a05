/*
 * Concrete binding for the fragment_mine layout: it locates the views, wires fourteen clickable
 * views to one shared dispatcher, and forwards each tap to the current MineFragment.ProxyClick.
 * Construction maps the layout into a 60-slot array, hands the views to FragmentMineBinding,
 * builds one com.gw.listen.free.generated.callback.OnClickListener per clickable view tagged with
 * a source id, and calls invalidateAll. The next executeBindings pass sees bit 0x4 and attaches
 * those listeners. After that, a tap reaches _internalCallbackOnClick, which switches on the
 * source id. mDirtyFlags, guarded by this object's lock, is the state the setters and the binding
 * pass share.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

/**
 * Implements the callback Listener interface so that each OnClickListener built in the constructor
 * can call back into _internalCallbackOnClick with its source id.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements com.gw.listen.free.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag. Slots 15 to 59 come from this table, while slots 0 to 14 hold the root and the tagged
     * clickable views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.tv_nickname lands in slot 16, which the private constructor casts to
        // TextView and passes as the tvNickname argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 15);
        sViewsWithIds.put(R.id.tv_nickname, 16);
        sViewsWithIds.put(R.id.vipLogo, 17);
        sViewsWithIds.put(R.id.tv_ID, 18);
        sViewsWithIds.put(R.id.tv_jianjie, 19);
        sViewsWithIds.put(R.id.vipTips, 20);
        sViewsWithIds.put(R.id.ic_My_arrow, 21);
        sViewsWithIds.put(R.id.mywallect, 22);
        sViewsWithIds.put(R.id.a, 23);
        sViewsWithIds.put(R.id.coins, 24);
        sViewsWithIds.put(R.id.coinstv, 25);
        sViewsWithIds.put(R.id.mineaaa, 26);
        sViewsWithIds.put(R.id.bonus, 27);
        sViewsWithIds.put(R.id.bonusTv, 28);
        sViewsWithIds.put(R.id.re_centerLayouut, 29);
        sViewsWithIds.put(R.id.re_vip, 30);
        sViewsWithIds.put(R.id.tv_top, 31);
        sViewsWithIds.put(R.id.subtitle, 32);
        sViewsWithIds.put(R.id.re_novip, 33);
        sViewsWithIds.put(R.id.img_ls, 34);
        sViewsWithIds.put(R.id.readingHistory, 35);
        sViewsWithIds.put(R.id.img_ls2, 36);
        sViewsWithIds.put(R.id.adIv, 37);
        sViewsWithIds.put(R.id.img_ms, 38);
        sViewsWithIds.put(R.id.message, 39);
        sViewsWithIds.put(R.id.numMessage, 40);
        sViewsWithIds.put(R.id.back, 41);
        sViewsWithIds.put(R.id.img_sc, 42);
        sViewsWithIds.put(R.id.tvCollect, 43);
        sViewsWithIds.put(R.id.img_sc2, 44);
        sViewsWithIds.put(R.id.img_TranRec, 45);
        sViewsWithIds.put(R.id.tv_TranRec, 46);
        sViewsWithIds.put(R.id.img_tv_TranRec2, 47);
        sViewsWithIds.put(R.id.img_shijian, 48);
        sViewsWithIds.put(R.id.tv_shijian, 49);
        sViewsWithIds.put(R.id.tv_mesunm, 50);
        sViewsWithIds.put(R.id.img_shijian2, 51);
        sViewsWithIds.put(R.id.aboutUsIv, 52);
        sViewsWithIds.put(R.id.aboutUsTv, 53);
        sViewsWithIds.put(R.id.img_jsjl, 54);
        sViewsWithIds.put(R.id.tvSetting, 55);
        sViewsWithIds.put(R.id.img_jsjl2, 56);
        sViewsWithIds.put(R.id.img_fb, 57);
        sViewsWithIds.put(R.id.tvFeedback, 58);
        sViewsWithIds.put(R.id.img_fb2, 59);
    }
    /**
     * Dirty bits: setClick sets 0x1 and invalidateAll sets 0x4. The field starts with every bit
     * set, but the constructor's invalidateAll call replaces that with just 0x4 before any binding
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each mCallbackN carries source id N minus 11, so mCallback12 is id 1 and mCallback25 is id
     * 14. That id is what _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Public entry used after inflation. mapBindings walks root and fills a 60-element array,
     * putting tagged views at their tag index and id-only views at the index sViewsWithIds gives.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count, since this binding observes no fields. Each cast assumes the
        // layout put the expected widget type in that slot; otherwise a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (com.gw.listen.free.view.CircleImageView) bindings[15]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags that were used to find the views in slots 0 to 14, so they no longer
        // carry binding markers once mapped.
        this.aboutUs.setTag(null);
        this.adContent.setTag(null);
        this.copyId.setTag(null);
        // Slot 0 is the layout's root FrameLayout, which has no public field and is kept only
        // here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageroot.setTag(null);
        this.reFb.setTag(null);
        this.reJsjl.setTag(null);
        this.reLishi.setTag(null);
        this.reSc.setTag(null);
        this.reShijian.setTag(null);
        this.reTranRec.setTag(null);
        this.relHead.setTag(null);
        this.topup.setTag(null);
        this.topup1.setTag(null);
        this.topuplaout.setTag(null);
        // Records this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // the same view finds this instance.
        setRootTag(root);
        // listeners
        mCallback15 = new com.gw.listen.free.generated.callback.OnClickListener(this, 4);
        // Listeners are created once and reused in every binding pass. None of them captures the
        // click handler, which is looked up on each tap.
        mCallback23 = new com.gw.listen.free.generated.callback.OnClickListener(this, 12);
        mCallback19 = new com.gw.listen.free.generated.callback.OnClickListener(this, 8);
        mCallback16 = new com.gw.listen.free.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.gw.listen.free.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.gw.listen.free.generated.callback.OnClickListener(this, 13);
        mCallback17 = new com.gw.listen.free.generated.callback.OnClickListener(this, 6);
        mCallback25 = new com.gw.listen.free.generated.callback.OnClickListener(this, 14);
        mCallback13 = new com.gw.listen.free.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.gw.listen.free.generated.callback.OnClickListener(this, 10);
        mCallback20 = new com.gw.listen.free.generated.callback.OnClickListener(this, 9);
        mCallback14 = new com.gw.listen.free.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.gw.listen.free.generated.callback.OnClickListener(this, 11);
        mCallback18 = new com.gw.listen.free.generated.callback.OnClickListener(this, 7);
        // Schedules the first binding pass, the one that attaches the listeners.
        invalidateAll();
    }

    /**
     * Resets the dirty state to exactly 0x4, so a pending 0x1 bit from setClick is dropped; 0x1
     * alone drives no work in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules a pass rather than running it at once, so several changes made
        // together are bound in one pass.
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after any setClick or
     * invalidateAll until the next pass clears the flags.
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

    /**
     * Returns true only for the click and viewmodel ids. A value of the wrong type fails the cast
     * with ClassCastException, and any other id is ignored and reported as false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: click, 20: viewmodel
        if (4 == variableId) {
            setClick((com.gw.listen.free.ui.mine.MineFragment.ProxyClick) variable);
        }
        else if (20 == variableId) {
            setViewmodel((com.gw.listen.free.ui.mine.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler before anything else, so the rebind and any property listener see the new
     * value. The dirty bit is set under the same lock that executeBindings uses to take and clear
     * the flags.
     */
    public void setClick(@Nullable com.gw.listen.free.ui.mine.MineFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that the click variable changed.
        notifyPropertyChanged(4);
        // Requests a pass, although with only 0x1 set the pass changes no views, because the
        // listeners already fetch mClick on each tap.
        super.requestRebind();
    }
    /**
     * Only stores the reference: it sets no dirty bit, requests no rebind, and no binding step
     * here reads it.
     */
    public void setViewmodel(@Nullable com.gw.listen.free.ui.mine.viewmodel.MineViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * Always false: with a local field count of 0 no observable is registered, so no field change
     * can call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots the flags and clears them under the lock, so a setClick made during this pass sets
     * a bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gw.listen.free.ui.mine.MineFragment.ProxyClick click = mClick;

        // Listeners are attached only when 0x4 is set, which happens after invalidateAll. They do
        // not depend on click, so a new handler needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.aboutUs.setOnClickListener(mCallback22);
            this.adContent.setOnClickListener(mCallback17);
            this.copyId.setOnClickListener(mCallback25);
            this.messageroot.setOnClickListener(mCallback18);
            this.reFb.setOnClickListener(mCallback24);
            this.reJsjl.setOnClickListener(mCallback23);
            this.reLishi.setOnClickListener(mCallback16);
            this.reSc.setOnClickListener(mCallback19);
            this.reShijian.setOnClickListener(mCallback21);
            this.reTranRec.setOnClickListener(mCallback20);
            this.relHead.setOnClickListener(mCallback12);
            this.topup.setOnClickListener(mCallback15);
            this.topup1.setOnClickListener(mCallback14);
            this.topuplaout.setOnClickListener(mCallback13);
        }
    }
    /**
     * Each OnClickListener calls this with its own source id. callbackArg_0 is the tapped view and
     * is not passed on to the handler.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        com.gw.listen.free.ui.mine.MineFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // The handler is read once per tap; if it is null, every case below does nothing.
        clickJavaLangObjectNull = (click) != (null);



        // Example: tapping topup fires mCallback15, built with id 4, so case 4 calls click.shop().
        // topup1 reaches the same method through id 3. An id with no case does nothing.
        switch(sourceId) {
            // Ids map to views as executeBindings attaches them: 1 relHead, 2 topuplaout, 3
            // topup1, 4 topup, 5 reLishi, 6 adContent, 7 messageroot, 8 reSc, 9 reTranRec, 10
            // reShijian, 11 aboutUs, 12 reJsjl, 13 reFb, 14 copyId.
            case 1: {
                if (clickJavaLangObjectNull) {

                    click.ziliao();
                }
                break;
            }
            case 2: {
                if (clickJavaLangObjectNull) {

                    click.wallect();
                }
                break;
            }
            case 3: {
                if (clickJavaLangObjectNull) {

                    click.shop();
                }
                break;
            }
            case 4: {
                if (clickJavaLangObjectNull) {

                    click.shop();
                }
                break;
            }
            case 5: {
                if (clickJavaLangObjectNull) {

                    click.zuijinshouting();
                }
                break;
            }
            case 6: {
                if (clickJavaLangObjectNull) {

                    click.adCenter();
                }
                break;
            }
            case 7: {
                if (clickJavaLangObjectNull) {

                    click.message();
                }
                break;
            }
            case 8: {
                if (clickJavaLangObjectNull) {

                    click.shoucang();
                }
                break;
            }
            case 9: {
                if (clickJavaLangObjectNull) {

                    click.tranrecord();
                }
                break;
            }
            case 10: {
                if (clickJavaLangObjectNull) {

                    click.setMessage();
                }
                break;
            }
            case 11: {
                if (clickJavaLangObjectNull) {

                    click.aboutUs();
                }
                break;
            }
            case 12: {
                if (clickJavaLangObjectNull) {

                    click.setting();
                }
                break;
            }
            case 13: {
                if (clickJavaLangObjectNull) {

                    click.setFeedbank();
                }
                break;
            }
            case 14: {
                if (clickJavaLangObjectNull) {

                    click.copyId();
                }
                break;
            }
        }
    }
}
