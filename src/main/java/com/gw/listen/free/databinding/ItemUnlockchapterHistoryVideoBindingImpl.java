/*
 * Maps the item_unlockchapter_history_video tree into the parent's fields and keeps one view in
 * step: the bean's title is written into the view stored as time. The setter sets dirty bit 0x1
 * and invalidateAll sets 0x2, and each requests a rebind. executeBindings takes and clears the
 * mask under the lock, then writes the title, or null when no bean is set. The money and other
 * views are left for callers to fill.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;

public class ItemUnlockchapterHistoryVideoBindingImpl extends ItemUnlockchapterHistoryVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 0 (bookLayouot, the root) and 1 (time) are absent here; they are the views whose tags
   * the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.type, 3);
    sViewsWithIds.put(R.id.money, 4);
    sViewsWithIds.put(R.id.line, 5);
  }

  public ItemUnlockchapterHistoryVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the bindings array length, for slots 0 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemUnlockchapterHistoryVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map to the parent constructor's order: for example slot 4 becomes money and slot 1
    // becomes time.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.bookLayouot.setTag(null);
    this.time.setTag(null);
    setRootTag(root);
    // Flag 0x2 makes the first bind write time even if no bean is ever set.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (6 == variableId) {
      setItemCategory((com.gw.listen.free.beans.RechargeHistoryBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemCategory(@Nullable com.gw.listen.free.beans.RechargeHistoryBean ItemCategory) {
    // A null bean is accepted and clears the text in time on the next bind.
    this.mItemCategory = ItemCategory;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observable fields to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the mask in one locked step keeps a flag raised during binding for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gw.listen.free.beans.RechargeHistoryBean itemCategory = mItemCategory;
    java.lang.String itemCategoryTitle = null;

    // The 0x3 test passes for 0x1 (bean set), for 0x2 (invalidated), or for both.
    if ((dirtyFlags & 0x3L) != 0) {



        if (itemCategory != null) {
          // read itemCategory.title
          itemCategoryTitle = itemCategory.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The title goes into time; it is null when there is no bean.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemCategoryTitle);
    }
  }
  /**
   * All bits start set; the constructor's invalidateAll then narrows the mask to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemCategory
      flag 1 (0x2L): null
    flag mapping end*/
}
