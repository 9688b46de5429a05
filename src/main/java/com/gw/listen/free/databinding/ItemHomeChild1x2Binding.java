/*
 * Gives typed access to the cover, name, introduction, play count, tag and header views of the
 * item_home_child_1x2 layout, together with the bound NoverlListBeanAudioAudio held in
 * mItemChild3x1. Static factories inflate that layout or attach to an existing view from it, and
 * each returns the result cast to this type. The non-deprecated forms pass
 * DataBindingUtil.getDefaultComponent(). The subclass implements setItemChild3x1 and decides which
 * bean fields reach which views.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.NoverlListBeanAudioAudio;
import com.gw.listen.free.view.CircleImageView;

public abstract class ItemHomeChild1x2Binding extends ViewDataBinding {

	@NonNull
	public final CircleImageView bookCover;

	@NonNull
	public final TextView bookName;

	@NonNull
	public final TextView introduction;

	@NonNull
	public final TextView playNum;

	@NonNull
	public final TextView tags;

	@NonNull
	public final RelativeLayout topLayout;

	/**
	 * Bean last given to setItemChild3x1, possibly null; getItemChild3x1 returns it as stored.
	 */
	@Bindable
	protected NoverlListBeanAudioAudio mItemChild3x1;

	/**
	 * The views are stored in parameter order, so a subclass must pass bookCover, bookName,
	 * introduction, playNum, tags and topLayout in exactly that sequence.
	 */
	protected ItemHomeChild1x2Binding(Object _bindingComponent, View _root, int _localFieldCount,
			CircleImageView bookCover, TextView bookName, TextView introduction, TextView playNum,
			TextView tags, RelativeLayout topLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bookCover = bookCover;
		this.bookName = bookName;
		this.introduction = introduction;
		this.playNum = playNum;
		this.tags = tags;
		this.topLayout = topLayout;
	}

	/**
	 * In the shown subclass this stores the bean and schedules a rebind that fills bookName,
	 * introduction and tags.
	 */
	public abstract void setItemChild3x1(@Nullable NoverlListBeanAudioAudio ItemChild3x1);

	@Nullable
	public NoverlListBeanAudioAudio getItemChild3x1() {
		return mItemChild3x1;
	}

	/**
	 * Uses root for layout parameters, and adds the new view to it when attachToRoot is true.
	 */
	@NonNull
	public static ItemHomeChild1x2Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemHomeChild1x2Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ItemHomeChild1x2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_child_1x2, root, attachToRoot, component);
	}

	/**
	 * Inflates with no parent and leaves the view detached.
	 */
	@NonNull
	public static ItemHomeChild1x2Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemHomeChild1x2Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (ItemHomeChild1x2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_child_1x2, null, false, component);
	}

	/**
	 * Wraps a view already inflated from item_home_child_1x2 instead of creating a new one.
	 */
	@NonNull
	public static ItemHomeChild1x2Binding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemHomeChild1x2Binding bind(@NonNull View view, @Nullable Object component) {
		return (ItemHomeChild1x2Binding) bind(component, view, R.layout.item_home_child_1x2);
	}
}
