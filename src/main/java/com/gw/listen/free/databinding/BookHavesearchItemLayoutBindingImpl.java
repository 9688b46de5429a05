/*
 * Binds a BookInfoBean to one list-item layout by writing the bean's novel intro into the tvName
 * text view. The constructor maps the inflated views into slots, clears their tags and calls
 * invalidateAll, so the first binding pass always runs. Setting the bean through setVariable or
 * setRecendlyBean marks a dirty bit and requests a rebind. executeBindings later takes and clears
 * the dirty bits under the object lock, reads the intro only when the bean is non-null, and pushes
 * the result to the view.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class BookHavesearchItemLayoutBindingImpl extends BookHavesearchItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed here; the
        // constructor reads them as the root layout and tvName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_icon, 2);
        sViewsWithIds.put(R.id.imgHead, 3);
        sViewsWithIds.put(R.id.novel_intro, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BookHavesearchItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers the root plus the views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookHavesearchItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.gw.listen.free.view.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root and tvName have their tags set to null once they have been mapped into the
        // bindings array.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2, so the first executeBindings passes the 0x3 test and writes
        // the text even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bean bit is replaced by the full-rebind
                // bit.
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
        // Only variable id 19 is handled; any other id leaves the views untouched and returns
        // false, so the caller knows it was not consumed.
        if (19 == variableId) {
            setRecendlyBean((com.gw.listen.free.beans.BookInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecendlyBean(@Nullable com.gw.listen.free.beans.BookInfoBean RecendlyBean) {
        this.mRecendlyBean = RecendlyBean;
        synchronized(this) {
            // The OR keeps other pending bits; for example, 0x2 left from construction becomes
            // 0x3.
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
            // Copying and zeroing inside the lock means a setter on another thread during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gw.listen.free.beans.BookInfoBean recendlyBean = mRecendlyBean;
        java.lang.String recendlyBeanNovelIntro = null;

        // 0x3 covers both the bean bit and the full-rebind bit, so either one forces the read;
        // with a null bean the intro stays null and setText receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (recendlyBean != null) {
                    // read recendlyBean.novel_intro
                    recendlyBeanNovelIntro = recendlyBean.getNovel_intro();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, recendlyBeanNovelIntro);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RecendlyBean
        flag 1 (0x2L): null
    flag mapping end*/
}
