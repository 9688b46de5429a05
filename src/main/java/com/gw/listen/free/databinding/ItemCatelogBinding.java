/*
 * Holds typed references to the views of the item_catelog layout and to the bound
 * ChapterListPlayBean, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_catelog and casts the result to this type. The view fields are filled by the
 * subclass constructor. The variable setter is abstract, so the subclass decides how a new bean
 * reaches the views. The non-deprecated factories pass DataBindingUtil.getDefaultComponent() to
 * their deprecated counterparts.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.ChapterListPlayBean;

public abstract class ItemCatelogBinding extends ViewDataBinding {

	@NonNull
	public final ImageView download;

	@NonNull
	public final TextView index;

	@NonNull
	public final FrameLayout leftLayout;

	@NonNull
	public final ImageView playing;

	@NonNull
	public final TextView playstatus;

	@NonNull
	public final RelativeLayout relRel;

	@NonNull
	public final LinearLayout rightLayout;

	@NonNull
	public final FrameLayout sizeLayout;

	@NonNull
	public final FrameLayout timeLayout;

	@NonNull
	public final TextView tvDate;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView tvSize;

	@NonNull
	public final TextView tvTime1;

	@NonNull
	public final View viewLine;

	/**
	 * Last bean passed to setItemCategory. It may be null, and getItemCategory returns it as
	 * stored.
	 */
	@Bindable
	protected ChapterListPlayBean mItemCategory;

	/**
	 * _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
	 * passes 0. The views are stored in argument order, so a subclass must pass each one in its
	 * matching position.
	 */
	protected ItemCatelogBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView download, TextView index, FrameLayout leftLayout, ImageView playing,
			TextView playstatus, RelativeLayout relRel, LinearLayout rightLayout,
			FrameLayout sizeLayout, FrameLayout timeLayout, TextView tvDate, TextView tvName,
			TextView tvSize, TextView tvTime1, View viewLine) {
		super(_bindingComponent, _root, _localFieldCount);
		this.download = download;
		this.index = index;
		this.leftLayout = leftLayout;
		this.playing = playing;
		this.playstatus = playstatus;
		this.relRel = relRel;
		this.rightLayout = rightLayout;
		this.sizeLayout = sizeLayout;
		this.timeLayout = timeLayout;
		this.tvDate = tvDate;
		this.tvName = tvName;
		this.tvSize = tvSize;
		this.tvTime1 = tvTime1;
		this.viewLine = viewLine;
	}

	/**
	 * Implementations store the bean and schedule a rebind. Null is accepted: in the shown
	 * subclass it makes tvName receive null text on the next binding pass.
	 */
	public abstract void setItemCategory(@Nullable ChapterListPlayBean ItemCategory);

	@Nullable
	public ChapterListPlayBean getItemCategory() {
		return mItemCategory;
	}

	/**
	 * root supplies layout parameters for the new view, and with attachToRoot true the view is
	 * also added to root.
	 */
	@NonNull
	public static ItemCatelogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemCatelogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ItemCatelogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_catelog, root, attachToRoot, component);
	}

	@NonNull
	public static ItemCatelogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemCatelogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (ItemCatelogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_catelog, null, false, component);
	}

	@NonNull
	public static ItemCatelogBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemCatelogBinding bind(@NonNull View view, @Nullable Object component) {
		return (ItemCatelogBinding) bind(component, view, R.layout.item_catelog);
	}
}
