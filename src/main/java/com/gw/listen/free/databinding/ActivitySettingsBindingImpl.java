/*
 * Wires seven clickable rows of the settings screen to a SettingsActivity.ProxyClick handler. The
 * constructor creates one click wrapper per row, each with a source id from 1 to 7, and the first
 * executeBindings pass attaches them. A click reaches _internalCallbackOnClick, which reads the
 * current mClick and calls the handler method for that row. Because the handler is read at click
 * time, setClick only records the new value and never reattaches listeners. mDirtyFlags uses 0x1
 * for a changed handler and 0x2 for a full invalidation, and is always accessed under the instance
 * lock.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.generated.callback.OnClickListener;
import com.gw.listen.free.ui.mine.SettingsActivity;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.autobuytv, 8);
    sViewsWithIds.put(R.id.autobuyiv, 9);
    sViewsWithIds.put(R.id.customSwitch, 10);
    sViewsWithIds.put(R.id.download, 11);
    sViewsWithIds.put(R.id.downloadiv, 12);
    sViewsWithIds.put(R.id.downloadsw, 13);
    sViewsWithIds.put(R.id.str_privacy_policy, 14);
    sViewsWithIds.put(R.id.img_yhfuxy, 15);
    sViewsWithIds.put(R.id.str_terms_of_service, 16);
    sViewsWithIds.put(R.id.img_yjfk2, 17);
    sViewsWithIds.put(R.id.str_rate_us, 18);
    sViewsWithIds.put(R.id.img_yjfkhp, 19);
    sViewsWithIds.put(R.id.str_clear_cache, 20);
    sViewsWithIds.put(R.id.tv_view_clear_cache_size, 21);
    sViewsWithIds.put(R.id.img_gdsz2, 22);
    sViewsWithIds.put(R.id.deleteStr, 23);
  }

  /**
   * Root view from slot 0. It is kept only so its tag can be cleared.
   */
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * One wrapper per clickable row. Each is created once in the constructor and reused on every
   * rebind.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback11;
  @NonNull
  private final android.view.View.OnClickListener mCallback8;
  @NonNull
  private final android.view.View.OnClickListener mCallback6;
  @NonNull
  private final android.view.View.OnClickListener mCallback10;
  @NonNull
  private final android.view.View.OnClickListener mCallback9;
  @NonNull
  private final android.view.View.OnClickListener mCallback7;
  @NonNull
  private final android.view.View.OnClickListener mCallback5;

  /**
   * -1 sets every bit, but the constructor's call to invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 slots: the root, seven tagged rows and sixteen views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast takes a fixed slot. For example, devMode comes from slot 1 and deleteStr from slot
    // 23, through its entry in sViewsWithIds.
    super(bindingComponent, root, 0
        , (ImageView) bindings[9]
        , (TextView) bindings[8]
        , (Switch) bindings[10]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[23]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[11]
        , (ImageView) bindings[12]
        , (Switch) bindings[13]
        , (ImageView) bindings[22]
        , (ImageView) bindings[15]
        , (ImageView) bindings[17]
        , (ImageView) bindings[19]
        , (TextView) bindings[7]
        , (RelativeLayout) bindings[4]
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[20]
        , (TextView) bindings[14]
        , (TextView) bindings[18]
        , (TextView) bindings[16]
        , (TextView) bindings[21]
        );
    // Clears the lookup tags on the seven rows and the root now that fields hold them.
    this.delete.setTag(null);
    this.devMode.setTag(null);
    this.logOut.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.reHp.setTag(null);
    this.reYjfk.setTag(null);
    this.rlClearCache.setTag(null);
    this.rlYhfuxy.setTag(null);
    // Tags root with this binding so a later bind() on it returns this instance.
    setRootTag(root);
    // listeners
    mCallback11 = new OnClickListener(this, 7);
    mCallback8 = new OnClickListener(this, 4);
    mCallback6 = new OnClickListener(this, 2);
    mCallback10 = new OnClickListener(this, 6);
    mCallback9 = new OnClickListener(this, 5);
    mCallback7 = new OnClickListener(this, 3);
    mCallback5 = new OnClickListener(this, 1);
    // Runs only after all seven wrappers exist, because the pass it schedules attaches them.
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
    // 4 is the click variable id, the same id sent by notifyPropertyChanged in setClick. Any other
    // id is ignored and returns false.
    if (4 == variableId) {
      setClick((SettingsActivity.ProxyClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable SettingsActivity.ProxyClick Click) {
    this.mClick = Click;
    synchronized(this) {
      // Adds only 0x1, so the next pass skips reattaching listeners. The new handler takes effect
      // on the next click through mClick.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    // requestRebind schedules executeBindings instead of running it now, so several setter calls
    // in a row lead to one pass.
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
      // Copies and resets the flags under the lock in one step. A setter that runs during the pass
      // then marks a fresh rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettingsActivity.ProxyClick click = mClick;
    // Listeners are attached only on a full invalidation. For example, the constructor leaves 0x2,
    // so the first pass attaches all seven. A later setClick leaves only 0x1, so nothing here
    // runs.
    if ((dirtyFlags & 0x2L) != 0) {
      // Row-to-id pairs: devMode 1, rlYhfuxy 2, reYjfk 3, reHp 4, rlClearCache 5, delete 6, logOut
      // 7. The id given to a row's wrapper decides which case it runs.
      this.delete.setOnClickListener(mCallback10);
      this.devMode.setOnClickListener(mCallback5);
      this.logOut.setOnClickListener(mCallback11);
      this.reHp.setOnClickListener(mCallback8);
      this.reYjfk.setOnClickListener(mCallback7);
      this.rlClearCache.setOnClickListener(mCallback9);
      this.rlYhfuxy.setOnClickListener(mCallback6);
    }
  }

  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id of the wrapper that fired. An id outside 1 to 7 matches no case and does
    // nothing.
    switch(sourceId) {
      case 1: {
        // Each case re-reads mClick, so it uses the handler that is current at click time. A null
        // handler drops the click.
        SettingsActivity.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




          click.devMode();
        }
        break;
      }
      case 2: {
        SettingsActivity.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




          // Reached from the rlYhfuxy row, source id 2.
          click.yhxy();
        }
        break;
      }
      case 3: {
        SettingsActivity.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




          // Reached from the reYjfk row, source id 3.
          click.jyfk();
        }
        break;
      }
      case 4: {
        SettingsActivity.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




          // Reached from the reHp row, source id 4.
          click.hp();
        }
        break;
      }
      case 5: {
        SettingsActivity.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




          // Reached from the rlClearCache row, source id 5.
          click.qchc();
        }
        break;
      }
      case 6: {
        SettingsActivity.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




          // Reached from the delete row, source id 6.
          click.delete();
        }
        break;
      }
      case 7: {
        SettingsActivity.ProxyClick click = mClick;
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




          // Reached from the logOut row, source id 7. The handler method called is login().
          click.login();
        }
        break;
      }
    }
  }
}
