/*
 * Base binding for the item_recommend layout, holding final references to a round cover image, a
 * book name view and an author view. A NoverInfoPlayBean sits in the bindable mNovelInfo and is
 * set through the abstract setNovelInfo. All four inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_recommend, and bind wraps a view that is
 * already inflated. The overloads without a component fetch DataBindingUtil's default component
 * and call the deprecated overloads that take one explicitly.
 */
package com.gw.listen.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gw.listen.free.R;
import com.gw.listen.free.beans.NoverInfoPlayBean;
import com.gw.listen.free.view.CircleImageView;

public abstract class ItemRecommendBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView bookCover;
    @NonNull
    public final TextView bookName;
    @NonNull
    public final TextView playerAuthor;
    /**
     * Written through setNovelInfo; getNovelInfo returns it unchanged and may return null.
     */
    @Bindable
    protected NoverInfoPlayBean mNovelInfo;

    /**
     * Stores the three views the subclass has located; _localFieldCount is the number of
     * observable fields ViewDataBinding will watch.
     */
    protected ItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView bookCover, TextView bookName, TextView playerAuthor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCover = bookCover;
        this.bookName = bookName;
        this.playerAuthor = playerAuthor;
    }

    /**
     * In ItemRecommendBindingImpl this schedules a rebind that refreshes bookName.
     */
    public abstract void setNovelInfo(@Nullable NoverInfoPlayBean NovelInfo);

    @Nullable
    public NoverInfoPlayBean getNovelInfo() {
        return mNovelInfo;
    }

    @NonNull
    public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only sets layout parameters and the caller adds the view.
        return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false: the view is unattached and gets no layout parameters from a
        // parent.
        return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, null, false, component);
    }

    public static ItemRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_recommend.
        return (ItemRecommendBinding)bind(component, view, R.layout.item_recommend);
    }
}
