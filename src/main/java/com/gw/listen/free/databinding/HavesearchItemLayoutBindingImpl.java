/*
 * Binds the search-item layout and tracks its one variable with two dirty bits: 0x1 marks a new
 * bean, and 0x2 is the bit invalidateAll sets to force a full pass. The table puts the head image
 * and four text views in slots 1 to 5 of a six-slot array, which the constructor hands to the
 * superclass. setVariable routes id 19 to setRecendlyBean. executeBindings takes and clears the
 * flags, and no view is updated from the bean.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class HavesearchItemLayoutBindingImpl extends HavesearchItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgHead, 1);
        sViewsWithIds.put(R.id.playerAuthor, 2);
        sViewsWithIds.put(R.id.playerNum, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tv_zuozhe, 5);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HavesearchItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HavesearchItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gw.listen.free.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2L) is assigned, replacing the all-ones start value; a bean set later
                // ORs in 0x1L, giving 0x3L until executeBindings runs.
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
        // Any other id returns false so the caller can tell this layout has no such variable; a
        // value of the wrong type for id 19 throws ClassCastException.
        if (19 == variableId) {
            setRecendlyBean((com.gw.listen.free.beans.NoverInfoPlayBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecendlyBean(@Nullable com.gw.listen.free.beans.NoverInfoPlayBean RecendlyBean) {
        // The field is written first, then 0x1L is OR-ed under the lock so bits already pending,
        // such as 0x2L, are kept.
        this.mRecendlyBean = RecendlyBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces id 19 to property listeners before requesting the rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recendlyBean
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
