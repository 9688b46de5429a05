/*
 * Implements the binding for the login layout by mapping 18 view ids to array slots, casting the
 * found views and handing them to the ActivityLoginBinding constructor. The root is a
 * ConstraintLayout, held in mboundView0. The layout binds no variables, so pending work is only
 * the dirty-flag state. invalidateAll, called at the end of construction, sets that state and
 * requests a rebind. executeBindings then clears it.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 18 hold the listed ids. Slot 0 is reserved for the root, which needs no
        // id to be found.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gradient_bg, 1);
        sViewsWithIds.put(R.id.ivLefta, 2);
        sViewsWithIds.put(R.id.app_icon, 3);
        sViewsWithIds.put(R.id.app_name, 4);
        sViewsWithIds.put(R.id.login_card, 5);
        sViewsWithIds.put(R.id.et_phone_number, 6);
        sViewsWithIds.put(R.id.verification_code_container, 7);
        sViewsWithIds.put(R.id.verificationCode, 8);
        sViewsWithIds.put(R.id.tv_get_code, 9);
        sViewsWithIds.put(R.id.tv_error_message, 10);
        sViewsWithIds.put(R.id.login_btn, 11);
        sViewsWithIds.put(R.id.lin_xieyi, 12);
        sViewsWithIds.put(R.id.totalCheck, 13);
        sViewsWithIds.put(R.id.tv_agreements, 14);
        sViewsWithIds.put(R.id.tv_third_party_divider, 15);
        sViewsWithIds.put(R.id.third_party_login_container, 16);
        sViewsWithIds.put(R.id.iv_wechat_login, 17);
        sViewsWithIds.put(R.id.iv_weibo_login, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 equals the 18 mapped ids plus the root. The count must grow with sViewsWithIds, or
        // the highest slot would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 3 (app_icon) goes first and slot 1 (gradient_bg) goes fourth, cast to a plain View.
        // Two slots, 6 and 8, are cast to AutoCompleteTextView, so the layout must use that class
        // for both ids.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // The root is kept here only as a private field, since the base constructor takes no
        // parameter for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the marker tag that mapBindings relied on when it recognised the root of this
        // layout.
        this.mboundView0.setTag(null);
        // Stores the binding on root so a later lookup from the view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the start value of all ones with 0x1 under the lock, then schedules a
                // rebind outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any flag bit is set; the result becomes false only
            // after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted as set, although the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change is ever reported as needing a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only effect is resetting the flags to zero; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
