/*
 * Concrete binding for item_home_child_1x2 that copies three text fields of the bean into the
 * layout. setItemChild3x1 stores the bean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags under lock. When bit 0x1 or the
 * full-invalidation bit 0x2 is set, it writes the novel name, introduction and tag into bookName,
 * introduction and tags. bookCover, playNum and topLayout are only referenced and are not written
 * here.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.NoverlListBeanAudioAudio;
import com.gw.listen.free.view.CircleImageView;

public class ItemHomeChild1x2BindingImpl extends ItemHomeChild1x2Binding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slots 1 to 3 (bookName, tags and introduction) are not listed. They and the root are the
		// views whose tags the constructor resets.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.topLayout, 4);
		sViewsWithIds.put(R.id.bookCover, 5);
		sViewsWithIds.put(R.id.playNum, 6);
	}
	// views
	@NonNull
	private final RelativeLayout mboundView0;

	/**
	 * All bits start set until invalidateAll narrows them to 0x2.
	 */
	private long mDirtyFlags = -1L;

	public ItemHomeChild1x2BindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// 7 is the bindings array size, covering slots 0 to 6.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private ItemHomeChild1x2BindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Index order: slot 5 bookCover, 1 bookName, 3 introduction, 6 playNum, 2 tags, 4
		// topLayout. These must match the entries in sViewsWithIds.
		super(bindingComponent, root, 0
				, (CircleImageView) bindings[5]
				, (TextView) bindings[1]
				, (TextView) bindings[3]
				, (TextView) bindings[6]
				, (TextView) bindings[2]
				, (RelativeLayout) bindings[4]
		);
		this.bookName.setTag(null);
		this.introduction.setTag(null);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tags.setTag(null);
		setRootTag(root);
		// Marks everything dirty so the three text views are set on the first pass, to null text
		// if no bean is set yet.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces a pending 0x1 with 0x2; the 0x3 test in executeBindings still covers it.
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
		// 8 is the id of the itemChild3x1 variable. Other ids return false, and a wrong type fails
		// at the cast.
		if (8 == variableId) {
			setItemChild3x1((NoverlListBeanAudioAudio) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItemChild3x1(@Nullable NoverlListBeanAudioAudio ItemChild3x1) {
		this.mItemChild3x1 = ItemChild3x1;
		synchronized (this) {
			// Marked under the same lock that executeBindings uses for its snapshot.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(8);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so change reports are ignored.
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Snapshot and clear in one locked step, so a setter racing the pass is bound on the
		// following pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		// itemChild3x1
		NoverlListBeanAudioAudio itemChild3x1 = mItemChild3x1;
		// itemChild3x1 != null
		boolean itemChild3x1JavaLangObjectNull = false;
		// itemChild3x1.novel_name
		String itemChild3x1NovelName = null;
		// itemChild3x1.tag
		String itemChild3x1Tag = null;
		// itemChild3x1.novel_intro
		String itemChild3x1NovelIntro = null;

		// Example: setItemChild3x1(null) sets flags to 0x1, and 0x1 & 0x3 = 1. The null check
		// fails, so all three strings stay null.
		if ((dirtyFlags & 0x3L) != 0) {
			// read itemChild3x1 != null
			itemChild3x1JavaLangObjectNull = (itemChild3x1) != (null);

			// All three getters are read only for a non-null bean, which avoids a
			// NullPointerException.
			if (itemChild3x1JavaLangObjectNull) {
				// read itemChild3x1.novel_name
				itemChild3x1NovelName = itemChild3x1.getNovel_name();
				// read itemChild3x1.tag
				itemChild3x1Tag = itemChild3x1.getTag();
				// read itemChild3x1.novel_intro
				itemChild3x1NovelIntro = itemChild3x1.getNovel_intro();
			}
		}
		// Writes all three views together whenever the bean or the full-invalidation bit is dirty,
		// even if only one value changed.
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.bookName, itemChild3x1NovelName);
			TextViewBindingAdapter.setText(this.introduction, itemChild3x1NovelIntro);
			TextViewBindingAdapter.setText(this.tags, itemChild3x1Tag);
		}
	}
}
