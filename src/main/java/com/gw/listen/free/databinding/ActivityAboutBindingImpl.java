/*
 * Wires four rows of the about screen (user, yszc, grList, thirdpartyChecklist) to the ProxyClick
 * set on the binding, through OnClickListener instances that each carry a source id from 1 to 4
 * and call back into _internalCallbackOnClick. The constructor maps the layout's views into a
 * bindings array by the ids in sViewsWithIds, passes them to the base class, creates the callbacks
 * and calls invalidateAll. State lives in mDirtyFlags: invalidateAll and setClick set bits and
 * request a rebind, and executeBindings clears them and attaches the listeners only when the 0x2
 * bit is set, which only invalidateAll sets.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.generated.callback.OnClickListener;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root, so numbering starts
        // at 1 and mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.devModeLayout, 1);
        sViewsWithIds.put(R.id.grList, 2);
        sViewsWithIds.put(R.id.logoLayout, 3);
        sViewsWithIds.put(R.id.thirdparty_checklist, 4);
        sViewsWithIds.put(R.id.tv_verCode, 5);
        sViewsWithIds.put(R.id.user, 6);
        sViewsWithIds.put(R.id.yszc, 7);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gw.listen.free.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.gw.listen.free.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.gw.listen.free.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.gw.listen.free.generated.callback.OnClickListener(this, 4);
        // Sets the 0x2 bit so the first executeBindings attaches the four listeners; without it,
        // no row would respond to taps.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: it replaces any pending 0x1 bit from setClick, which
                // changes nothing, since executeBindings does no work for that bit.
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
        // 4 is the same id setClick passes to notifyPropertyChanged; any other id returns false,
        // so the caller learns the variable does not belong to this layout.
        if (4 == variableId) {
            setClick((com.gw.listen.free.ui.mine.AboutActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.gw.listen.free.ui.mine.AboutActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the click bit and rebinds, yet executeBindings does nothing for this bit: the
            // listeners are attached once and read mClick on each tap, so a new ProxyClick takes
            // effect without reattaching them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        // Takes and clears the flags under the lock, so a setClick arriving during binding
        // schedules a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.grList.setOnClickListener(mCallback3);
            // devModeLayout, logoLayout and tvVerCode get no listener here, so taps on them never
            // reach ProxyClick.
            this.thirdpartyChecklist.setOnClickListener(mCallback4);
            this.user.setOnClickListener(mCallback1);
            this.yszc.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to ProxyClick methods: 1 (user row) calls yhxy, 2 (yszc) calls yszc, 3
        // (grList) calls grList and 4 (thirdpartyChecklist) calls thirdparty_checklist, matching
        // the callbacks attached in executeBindings.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.gw.listen.free.ui.mine.AboutActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // mClick is copied to a local first, so a concurrent setClick cannot null it
                // between the check and the call; a null click turns the tap into a no-op.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.yhxy();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.gw.listen.free.ui.mine.AboutActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.yszc();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.gw.listen.free.ui.mine.AboutActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.grList();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.gw.listen.free.ui.mine.AboutActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.thirdparty_checklist();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
