/*
 * Holds the ad center screen's views, one public final field for each view with an id, plus a
 * bindable AdCenterViewModel reference. It also gives static ways to inflate ad_center_activity or
 * bind an existing view of it. The constructor receives every view already resolved by the
 * subclass. The view model is written only through the abstract setter that the subclass
 * implements and is read back through the getter. Inflate and bind overloads without a component
 * argument use DataBindingUtil's default.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.ui.mine.AdCenterViewModel;

public abstract class AdCenterActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView TodayCount;

    @NonNull
    public final LinearLayout btnAddTime;

    @NonNull
    public final TextView btnGetFreeTime;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final Button btnSignIn;

    @NonNull
    public final Button btnUnlock;

    @NonNull
    public final FrameLayout cardGift;

    @NonNull
    public final FrameLayout cardTimer;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout dotContainer;

    @NonNull
    public final ImageView iconShare;

    @NonNull
    public final ImageView iconSignIn;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final TextView left1;

    @NonNull
    public final TextView number;

    @NonNull
    public final LinearLayout openVip;

    @NonNull
    public final ProgressBar progTimes;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView tips;

    @NonNull
    public final TextView tvHour;

    @NonNull
    public final TextView tvMin;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvSec;

    @NonNull
    public final TextView tvUnlockTitle;

    @NonNull
    public final TextView vipOpenTip;

    @Bindable
    protected AdCenterViewModel mAdCenterViewModel;

    /**
     * Parameters are sorted by field name with capitals first, which is why TodayCount leads and
     * vipOpenTip ends. Adding a view means inserting it at its sorted place here and in the
     * subclass call, or every later argument shifts.
     */
    protected AdCenterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView TodayCount, LinearLayout btnAddTime, TextView btnGetFreeTime, Button btnShare,
            Button btnSignIn, Button btnUnlock, FrameLayout cardGift, FrameLayout cardTimer,
            LinearLayout container, LinearLayout dotContainer, ImageView iconShare,
            ImageView iconSignIn, ImageView ivBack, RelativeLayout layoutTop, TextView left1,
            TextView number, LinearLayout openVip, ProgressBar progTimes, ScrollView scrollView,
            TextView time, TextView tips, TextView tvHour, TextView tvMin, TextView tvRule,
            TextView tvSec, TextView tvUnlockTitle, TextView vipOpenTip) {
        // ViewDataBinding is set up before any field is assigned, so the fields are still null
        // while the super constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.TodayCount = TodayCount;
        this.btnAddTime = btnAddTime;
        this.btnGetFreeTime = btnGetFreeTime;
        this.btnShare = btnShare;
        this.btnSignIn = btnSignIn;
        this.btnUnlock = btnUnlock;
        this.cardGift = cardGift;
        this.cardTimer = cardTimer;
        this.container = container;
        this.dotContainer = dotContainer;
        this.iconShare = iconShare;
        this.iconSignIn = iconSignIn;
        this.ivBack = ivBack;
        this.layoutTop = layoutTop;
        this.left1 = left1;
        this.number = number;
        this.openVip = openVip;
        this.progTimes = progTimes;
        this.scrollView = scrollView;
        this.time = time;
        this.tips = tips;
        this.tvHour = tvHour;
        this.tvMin = tvMin;
        this.tvRule = tvRule;
        this.tvSec = tvSec;
        this.tvUnlockTitle = tvUnlockTitle;
        this.vipOpenTip = vipOpenTip;
    }

    /**
     * Abstract so the concrete binding decides what storing a model involves; that binding's
     * setVariable also routes here.
     */
    public abstract void setAdCenterViewModel(@Nullable AdCenterViewModel adCenterViewModel);

    @Nullable
    public AdCenterViewModel getAdCenterViewModel() {
        // Returns null until a model has been set through the setter or setVariable.
        return mAdCenterViewModel;
    }

    @NonNull
    public static AdCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so the inflate paths with a parent all reach
        // inflateInternal with the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, a non-null root only provides layout parameters, and the
        // returned view is not added to it.
        return ViewDataBinding.<AdCenterActivityBinding>inflateInternal(inflater, R.layout.ad_center_activity, root, attachToRoot, component);
    }

    @NonNull
    public static AdCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflating with no parent leaves the root element's layout parameters unapplied until the
        // view is added somewhere.
        return ViewDataBinding.<AdCenterActivityBinding>inflateInternal(inflater, R.layout.ad_center_activity, null, false, component);
    }

    public static AdCenterActivityBinding bind(@NonNull View view) {
        // For a view that was inflated earlier from ad_center_activity, for example by an
        // activity's content setup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdCenterActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is what ties the existing view to this binding type; the cast narrows the
        // general result.
        return (AdCenterActivityBinding)bind(component, view, R.layout.ad_center_activity);
    }
}
