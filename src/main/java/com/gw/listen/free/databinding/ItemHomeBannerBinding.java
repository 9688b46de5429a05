/*
 * Exposes the Banner view of the item_home_banner layout and a slot for a DataListBean. Static
 * factories inflate that layout or attach to an existing view from it, and each casts the result
 * to this type. The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. The subclass implements setItemTypeBanner.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.DataListBean;
import com.youth.banner.Banner;

public abstract class ItemHomeBannerBinding extends ViewDataBinding {

	@NonNull
	public final Banner banner;

	/**
	 * Holds whatever setItemTypeBanner last stored, possibly null; getItemTypeBanner returns it as
	 * stored.
	 */
	@Bindable
	protected DataListBean mItemTypeBanner;

	/**
	 * The only view passed in is the banner; the root is handled by the superclass.
	 */
	protected ItemHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Banner banner) {
		super(_bindingComponent, _root, _localFieldCount);
		this.banner = banner;
	}

	/**
	 * In the shown subclass this only stores the bean and triggers no rebind.
	 */
	public abstract void setItemTypeBanner(@Nullable DataListBean ItemTypeBanner);

	@Nullable
	public DataListBean getItemTypeBanner() {
		return mItemTypeBanner;
	}

	@NonNull
	public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ItemHomeBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_banner, root, attachToRoot, component);
	}

	/**
	 * Inflates without a parent, so the banner root has no container layout parameters.
	 */
	@NonNull
	public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (ItemHomeBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_banner, null, false, component);
	}

	/**
	 * Attaches to an existing item_home_banner view rather than inflating a new one.
	 */
	@NonNull
	public static ItemHomeBannerBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ItemHomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
		return (ItemHomeBannerBinding) bind(component, view, R.layout.item_home_banner);
	}
}
