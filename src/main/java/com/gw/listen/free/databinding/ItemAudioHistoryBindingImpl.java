/*
 * Concrete binding for item_audio_history: it finds the layout's views once, keeps a dirty bit
 * mask, and copies the bean's novel name and intro into two text views whenever a rebind runs.
 * setNovelInfo and invalidateAll set a bit and call requestRebind. executeBindings later reads and
 * clears the mask under the instance lock and writes the texts only if one of the two bits was
 * set. The mask is the state shared between the setter and the rebind pass, and the methods touch
 * it only inside synchronized(this).
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ItemAudioHistoryBindingImpl extends ItemAudioHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 through 11 of the bindings array; slots 0 to 2 hold the root
        // and the two text views with bound expressions, which mapBindings finds by binding tag
        // instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageview, 3);
        sViewsWithIds.put(R.id.cover, 4);
        sViewsWithIds.put(R.id.bookCover, 5);
        sViewsWithIds.put(R.id.leftTag, 6);
        sViewsWithIds.put(R.id.currentChapter, 7);
        sViewsWithIds.put(R.id.img_actoricon, 8);
        sViewsWithIds.put(R.id.playerAuthor, 9);
        sViewsWithIds.put(R.id.menu, 10);
        sViewsWithIds.put(R.id.allchapterNUm, 11);
    }
    /**
     * Root RelativeLayout taken from slot 0; only its tag is touched here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemAudioHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 12 covers slots 0 through 11, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemAudioHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass constructor's parameter order: slot 1 becomes
        // tvName and slot 2 becomes name.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (com.gw.listen.free.view.CircleImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags mapBindings used to locate the root and the two bound text views, now
        // that they have been found.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root, so later bind or getBinding calls for the same view
        // return this instance.
        setRootTag(root);
        // Schedules a first pass, so both texts are cleared from the still-null bean before
        // anything is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything; it replaces the mask rather than or-ing into
                // it, which is harmless because 0x2 already passes the 0x3 test in
                // executeBindings.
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
        // Only the one variable id this layout declares is accepted; any other id returns false,
        // and the cast throws ClassCastException if a different type is passed for this id.
        if (18 == variableId) {
            setNovelInfo((com.gw.listen.free.beans.NoverInfoPlayBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNovelInfo(@Nullable com.gw.listen.free.beans.NoverInfoPlayBean NovelInfo) {
        this.mNovelInfo = NovelInfo;
        synchronized(this) {
            // Bit 0x1 marks a new bean; or-ing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners under the same id that setVariable accepts, before
        // the rebind is requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field-change callbacks never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setter that runs after this point
            // sets a fresh bit and gets its own pass instead of being lost. Example: setNovelInfo
            // leaves 0x1, the snapshot is 0x1, 0x1 & 0x3 is non-zero, and both texts are written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String novelInfoNovelName = null;
        com.gw.listen.free.beans.NoverInfoPlayBean novelInfo = mNovelInfo;
        java.lang.String novelInfoNovelIntro = null;

        if ((dirtyFlags & 0x3L) != 0) {





                // A null bean leaves both strings null, so the texts are cleared rather than
                // keeping an earlier item's values.
                if (novelInfo != null) {
                    // read novelInfo.novel_name
                    novelInfoNovelName = novelInfo.getNovel_name();
                    // read novelInfo.novel_intro
                    novelInfoNovelIntro = novelInfo.getNovel_intro();
                }


                if (novelInfoNovelIntro != null) {
                    novelInfoNovelIntro = novelInfoNovelIntro.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The intro goes to name and the novel name goes to tvName;
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, novelInfoNovelIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, novelInfoNovelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
