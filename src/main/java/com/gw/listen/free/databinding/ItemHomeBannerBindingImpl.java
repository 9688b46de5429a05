/*
 * Binds the item_home_banner layout, whose only referenced view is the Banner. Unlike the other
 * bindings here, its setter only records the DataListBean in a field. It sets no dirty bit and
 * requests no rebind. executeBindings just clears the dirty flags, so the bean never reaches any
 * view through this class. Any banner content has to be applied by the code that holds this
 * binding.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.DataListBean;
import com.youth.banner.Banner;

public class ItemHomeBannerBindingImpl extends ItemHomeBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The banner occupies slot 1, and the root occupies slot 0.
        sViewsWithIds.put(R.id.banner, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set; invalidateAll then reduces the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the bindings array size, for the root and the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemHomeBannerBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Casts slot 1 to Banner. Slot 0 is the LinearLayout root, stored just below.
        super(bindingComponent, root, 0
                , (Banner) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one binding pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty so hasPendingBindings returns true until the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the id of the itemTypeBanner variable. Other ids return false.
        if (17 == variableId) {
            setItemTypeBanner((DataListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemTypeBanner(@Nullable DataListBean ItemTypeBanner) {
        // Nothing is marked dirty or notified, so hasPendingBindings and the views are not
        // affected by this call.
        this.mItemTypeBanner = ItemTypeBanner;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags. No variable is read, and the banner is left as it is.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
