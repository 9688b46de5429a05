/*
 * Holds the title and unlock views of the item_chapterlist layout together with the bound
 * BookChapterListBean. Its static factories inflate that layout or attach to an existing view from
 * it, and each one returns the result cast to this type. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent(). The subclass implements setChapterlist and the work of
 * pushing the bean into the views.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.BookChapterListBean;

public abstract class ItemChapterlistBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleContent;

	@NonNull
	public final ImageView unlock;

	/**
	 * Last bean given to setChapterlist. It may be null, and getChapterlist returns it as stored.
	 */
	@Bindable
	protected BookChapterListBean mChapterlist;

	/**
	 * Arguments are stored in order: titleContent first, then unlock.
	 */
	protected ItemChapterlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView titleContent, ImageView unlock) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleContent = titleContent;
		this.unlock = unlock;
	}

	/**
	 * Implementations store the bean and request a rebind. In the shown subclass, null leaves
	 * titleContent with null text.
	 */
	public abstract void setChapterlist(@Nullable BookChapterListBean Chapterlist);

	@Nullable
	public BookChapterListBean getChapterlist() {
		return mChapterlist;
	}

	@NonNull
	public static ItemChapterlistBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemChapterlistBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ItemChapterlistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chapterlist, root, attachToRoot, component);
	}

	/**
	 * Inflates detached with no parent, so no container layout parameters are applied.
	 */
	@NonNull
	public static ItemChapterlistBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemChapterlistBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (ItemChapterlistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chapterlist, null, false, component);
	}

	/**
	 * Binds to an already inflated view instead of creating one. The view must come from
	 * item_chapterlist.
	 */
	@NonNull
	public static ItemChapterlistBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemChapterlistBinding bind(@NonNull View view, @Nullable Object component) {
		return (ItemChapterlistBinding) bind(component, view, R.layout.item_chapterlist);
	}
}
