/*
 * Concrete binding for item_catelog. The constructor locates the layout's views, then marks
 * everything dirty so the first binding pass fills them. setItemCategory stores the bean, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the dirty bits under
 * this object's lock; if bit 0x1 (bean set) or bit 0x2 (full invalidation) is present, it copies
 * the bean's chapter title into tvName. The dirty flags are the state shared between the setters
 * and the binding pass, which is why every access to them is synchronized.
 */
package com.gw.listen.free.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.ChapterListPlayBean;

public class ItemCatelogBindingImpl extends ItemCatelogBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Maps each view id to its slot in the bindings array. Slots 0 and 1 (the root and tvName)
		// are not listed; those are the views whose tags the constructor resets.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.leftLayout, 2);
		sViewsWithIds.put(R.id.index, 3);
		sViewsWithIds.put(R.id.playing, 4);
		sViewsWithIds.put(R.id.rel_rel, 5);
		sViewsWithIds.put(R.id.rightLayout, 6);
		sViewsWithIds.put(R.id.tvDate, 7);
		sViewsWithIds.put(R.id.download, 8);
		sViewsWithIds.put(R.id.sizeLayout, 9);
		sViewsWithIds.put(R.id.tvSize, 10);
		sViewsWithIds.put(R.id.timeLayout, 11);
		sViewsWithIds.put(R.id.tvTime1, 12);
		sViewsWithIds.put(R.id.playstatus, 13);
		sViewsWithIds.put(R.id.view_line, 14);
	}
	// views
	@NonNull
	private final RelativeLayout mboundView0;

	/**
	 * Starts with every bit set, so the binding counts as dirty until the constructor's
	 * invalidateAll narrows it to 0x2.
	 */
	private long mDirtyFlags = -1L;

	public ItemCatelogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 15 is the size of the bindings array, slots 0 through 14, which covers the highest slot
		// in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}

	private ItemCatelogBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The array indices must agree with sViewsWithIds. For example, slot 8 is download and
		// slot 14 is viewLine. Slot 1 is tvName, which is located without an id entry.
		super(bindingComponent, root, 0
				, (ImageView) bindings[8]
				, (TextView) bindings[3]
				, (FrameLayout) bindings[2]
				, (ImageView) bindings[4]
				, (TextView) bindings[13]
				, (RelativeLayout) bindings[5]
				, (LinearLayout) bindings[6]
				, (FrameLayout) bindings[9]
				, (FrameLayout) bindings[11]
				, (TextView) bindings[7]
				, (TextView) bindings[1]
				, (TextView) bindings[10]
				, (TextView) bindings[12]
				, (View) bindings[14]
		);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tvName.setTag(null);
		setRootTag(root);
		// Ensures the first executeBindings writes tvName even before any bean is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so a pending 0x1 is dropped. The bean is still bound
			// because the binding pass tests 0x3, which includes 0x2.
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
		// 6 is the id of the itemCategory variable; any other id returns false. A value that is
		// not a ChapterListPlayBean throws ClassCastException at the cast.
		if (6 == variableId) {
			setItemCategory((ChapterListPlayBean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItemCategory(@Nullable ChapterListPlayBean ItemCategory) {
		this.mItemCategory = ItemCategory;
		synchronized (this) {
			// The bean bit is set before the rebind request, so the next binding pass sees that
			// the bean changed.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so every change report is ignored.
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Reading and clearing the flags in one locked step means a setter that runs during the
		// pass sets its bit again, and that change is bound next time instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		// itemCategory
		ChapterListPlayBean itemCategory = mItemCategory;
		// itemCategory != null
		boolean itemCategoryJavaLangObjectNull = false;
		// itemCategory.chapter_title
		String itemCategoryChapterTitle = null;

		// Example: if setItemCategory(null) leaves flags at 0x1, then 0x1 & 0x3 is nonzero, the
		// null check fails, the title stays null, and tvName is given null text.
		if ((dirtyFlags & 0x3L) != 0) {
			// read itemCategory != null
			itemCategoryJavaLangObjectNull = (itemCategory) != (null);

			if (itemCategoryJavaLangObjectNull) {
				// read itemCategory.chapter_title
				itemCategoryChapterTitle = itemCategory.getChapter_title();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.tvName, itemCategoryChapterTitle);
		}
	}
}
