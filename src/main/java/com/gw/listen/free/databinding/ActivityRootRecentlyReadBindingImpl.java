/*
 * Concrete binding for activity_root_recently_read, which declares no variables or expressions.
 * The constructor collects the three views into one array, passes them up, and marks one rebind as
 * pending. executeBindings then only clears that mark. mDirtyFlags is read and written under the
 * instance lock, so flag changes and checks never interleave.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gw.listen.free.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityRootRecentlyReadBindingImpl extends ActivityRootRecentlyReadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.indicator, 1);
    sViewsWithIds.put(R.id.viewPageHome, 2);
  }

  private long mDirtyFlags = -1L;

  public ActivityRootRecentlyReadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once and returns 3 slots, covering indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityRootRecentlyReadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MagicIndicator) bindings[1]
        , (RelativeLayout) bindings[0]
        , (ViewPager2) bindings[2]
        );
    // Clears the lookup tag on the root, then tags root with this binding so a later bind() on it
    // finds this instance.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The starting value -1 never survives, because the constructor calls this method and
        // narrows the flags to the single bit 0x1.
        mDirtyFlags = 0x1L;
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
      // Returns true for any id and stores nothing.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to apply, so a pass only resets the flags. hasPendingBindings then
      // reports false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

}
