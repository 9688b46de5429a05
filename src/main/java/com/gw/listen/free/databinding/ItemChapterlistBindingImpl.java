/*
 * Concrete binding for item_chapterlist that writes the bean's chapter title into titleContent.
 * setChapterlist stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings takes
 * and clears the flags under lock and copies the title when bit 0x1 or the full-invalidation bit
 * 0x2 is set. The constructor calls invalidateAll, so the first pass runs even before a bean is
 * assigned.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.BookChapterListBean;

public class ItemChapterlistBindingImpl extends ItemChapterlistBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Only unlock needs an id entry. Slot 0 (the root) and slot 1 (titleContent) are located
		// without one, and their tags are reset in the constructor.
		sViewsWithIds.put(R.id.unlock, 2);
	}
	// views
	@NonNull
	private final RelativeLayout mboundView0;

	/**
	 * All bits start set, so the binding is dirty until invalidateAll sets the flags to 0x2.
	 */
	private long mDirtyFlags = -1L;

	public ItemChapterlistBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// 3 is the bindings array size, for slots 0 to 2.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ItemChapterlistBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Slot 1 becomes titleContent and slot 2 becomes unlock, in the order the superclass
		// constructor expects.
		super(bindingComponent, root, 0
				, (TextView) bindings[1]
				, (ImageView) bindings[2]
		);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.titleContent.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assignment replaces any pending 0x1, but 0x2 alone still passes the 0x3 test in
			// executeBindings.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 3 is the id of the chapterlist variable. Other ids return false, and a value of the
		// wrong type fails at the cast.
		if (3 == variableId) {
			setChapterlist((BookChapterListBean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setChapterlist(@Nullable BookChapterListBean Chapterlist) {
		this.mChapterlist = Chapterlist;
		synchronized (this) {
			// Marked under the same lock that executeBindings uses to read and clear the flags.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are tracked, so change reports are never handled.
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Takes a snapshot and clears the flags atomically, so a concurrent setter's bit survives
		// for the next pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		// Chapterlist
		BookChapterListBean chapterlist = mChapterlist;
		// Chapterlist != null
		boolean chapterlistJavaLangObjectNull = false;
		// Chapterlist.chapter_title
		String chapterlistChapterTitle = null;

		// Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2. With no bean
		// set, titleContent receives null text.
		if ((dirtyFlags & 0x3L) != 0) {
			// read Chapterlist != null
			chapterlistJavaLangObjectNull = (chapterlist) != (null);

			if (chapterlistJavaLangObjectNull) {
				// read Chapterlist.chapter_title
				chapterlistChapterTitle = chapterlist.getChapter_title();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.titleContent, chapterlistChapterTitle);
		}
	}
}
