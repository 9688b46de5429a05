/*
 * Binds one list row whose root is a RelativeLayout. The constructor sorts the inflated views into
 * index slots, hands seven of them to the parent binding and schedules a first bind. A
 * PlayInfoBean arrives through setVariable or setRecendlyBean, which set a bit in mDirtyFlags and
 * request a rebind. executeBindings later consumes those bits and writes the bean's tv_name into
 * tvName; the other views are only passed to the parent constructor.
 */
package com.gw.listen.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gw.listen.free.R;

public class RecentlyreadItemPlayLayout1BindingImpl extends RecentlyreadItemPlayLayout1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills; slots 0 and 1 hold
        // the root and tvName, which are not in this table.
        sViewsWithIds.put(R.id.bookCoverroot, 2);
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.Watchedchapter, 4);
        sViewsWithIds.put(R.id.bottom, 5);
        sViewsWithIds.put(R.id.tv_actor, 6);
        sViewsWithIds.put(R.id.shoucang, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RecentlyreadItemPlayLayout1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count, one more than the highest index used (7, shoucang).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecentlyreadItemPlayLayout1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange returns false. The casts reorder the slots to fit the parent constructor,
        // so slot 4 becomes Watchedchapter and slot 1 becomes tvName.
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
        // Clearing these tags removes the markers mapBindings used to find the views. setRootTag
        // then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first pass write tvName even if no bean is ever set; tvName
        // then receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with 0x2, which still
                // falls inside the 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings zeroes the field: 0x1 from the
            // bean setter, 0x2 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the same id this class passes to notifyPropertyChanged for the bean. Other ids are
        // ignored and reported as false, and a value that is not a PlayInfoBean throws
        // ClassCastException.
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
        // The bean is stored before the bit is set, so the rebind reads the new reference. The
        // view is updated later by the scheduled rebind, not here.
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
            // Copying and zeroing the flags under the lock means a setter running during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.gw.listen.free.beans.PlayInfoBean RecendlyBean = mRecendlyBean;
        java.lang.String RecendlyBeanTv_name = null;

        // Example: after setRecendlyBean(bean) the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // getTv_name() is read.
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

            // A null bean leaves the name null, and the adapter writes that to tvName.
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
