/*
 * Drives one recentlyread_item_play_layout row from a PlayInfoBean. Construction maps the inflated
 * views into slots, passes seven of them to RecentlyreadItemPlayLayoutBinding and schedules a
 * first bind. Setting the bean, directly or through setVariable with id 19, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then clears the bits and copies the bean's
 * tv_name into tvName, the only view this class writes to.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gw.listen.free.R;

public class RecentlyreadItemPlayLayoutBindingImpl extends RecentlyreadItemPlayLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indices for the views that mapBindings finds by id; slot 0 is the root and slot 1
        // is tvName, and neither is listed here.
        sViewsWithIds.put(R.id.bookCoverroot, 2);
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.Watchedchapter, 4);
        sViewsWithIds.put(R.id.bottom, 5);
        sViewsWithIds.put(R.id.tv_actor, 6);
        sViewsWithIds.put(R.id.shoucang, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RecentlyreadItemPlayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are requested, covering indices 0 to 7; 7 is shoucang, the highest index in
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecentlyreadItemPlayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (count 0). Each cast takes the slot that the parent
        // constructor expects in that position, for example slot 3 for cover.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.gw.listen.free.view.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removing these tags frees them after mapBindings has used them; setRootTag lets the root
        // be traced back to this binding.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so tvName is written on the first pass, with null if no bean has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2; the 0x3 mask in executeBindings still selects it,
                // so tvName is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit remains, whether it is 0x1 from the setter or 0x2 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19, the bean's property id, is accepted; any other id returns false and changes
        // nothing. A value of the wrong type fails the cast.
        if (19 == variableId) {
            setRecendlyBean((com.gw.listen.free.beans.PlayInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecendlyBean(@Nullable com.gw.listen.free.beans.PlayInfoBean RecendlyBean) {
        // The assignment happens before the flag is raised, so the pending rebind sees the new
        // bean. Listeners of property 19 are notified before the rebind is requested.
        this.mRecendlyBean = RecendlyBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
            // Taking and clearing the flags together under the lock means bits set while this pass
            // runs start a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.gw.listen.free.beans.PlayInfoBean RecendlyBean = mRecendlyBean;
        java.lang.String RecendlyBeanTv_name = null;

        // Example: invalidateAll gives 0x2, and 0x2 & 0x3 = 0x2, so the name is read. If the bean
        // is null, the name stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read RecendlyBean != null
                boolean RecendlyBeanJavaLangObjectNull = false;
                // read RecendlyBean.tv_name
                java.lang.String RecendlyBeanTv_name1 = null;

                RecendlyBeanJavaLangObjectNull = (RecendlyBean) != (null);
                if (RecendlyBeanJavaLangObjectNull) {

                    RecendlyBeanTv_name1 = RecendlyBean.getTv_name();
                }
            RecendlyBeanTv_name = RecendlyBeanTv_name1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes the name, or null, to tvName through the text binding adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, RecendlyBeanTv_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RecendlyBean
        flag 1 (0x2L): null
    flag mapping end*/
}
