/*
 * Writes a PlayInfoBean's tv_name into bookName through data binding. The constructor locates
 * views once with mapBindings, setItemChild2xn marks a dirty bit and requests a rebind, and
 * executeBindings later consumes the bits and updates the text. mDirtyFlags is the state these
 * steps share, guarded by synchronizing on the binding.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.donkingliang.labels.LabelsView;
import com.gw.listen.free.R;
import com.gw.listen.free.beans.PlayInfoBean;
import com.gw.listen.free.view.CircleImageView;

public class ItemSearchResultPlayBindingImpl extends ItemSearchResultPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array; slot 0 is the root and slot 1, bookName,
        // is found through its binding tag, which is why it is absent here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontal, 2);
        sViewsWithIds.put(R.id.labelTop, 3);
        sViewsWithIds.put(R.id.bookCoverroot, 4);
        sViewsWithIds.put(R.id.bookCover, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemSearchResultPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, bookName and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[5]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[1]
            , (HorizontalScrollView) bindings[2]
            , (LabelsView) bindings[3]
            );
        // Clears the tags used to locate bound views now that mapping is done.
        this.bookName.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first pass binds
        // even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 7, the id setItemChild2xn notifies, is accepted; any other id returns
        // false, and a value for 7 that is not a PlayInfoBean throws ClassCastException.
        if (7 == variableId) {
            setItemChild2xn((PlayInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemChild2xn(@Nullable PlayInfoBean ItemChild2xn) {
        this.mItemChild2xn = ItemChild2xn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a setter racing with this pass sets a new
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemChild2xnTv_name = null;
        PlayInfoBean itemChild2xn = mItemChild2xn;

        // Mask 0x3 covers both the bean bit and the invalidate-all bit; after invalidateAll the
        // flags are 0x2, 0x2 & 0x3 is nonzero, so the text is rebound, and with a null bean it is
        // set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (itemChild2xn != null) {
                    // read itemChild2xn.tv_name
                    itemChild2xnTv_name = itemChild2xn.getTv_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.bookName, itemChild2xnTv_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemChild2xn
        flag 1 (0x2L): null
    flag mapping end*/
}
