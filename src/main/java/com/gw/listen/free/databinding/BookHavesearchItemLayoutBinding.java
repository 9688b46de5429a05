/*
 * Binding for book_havesearch_item_layout. It exposes a round head image, an icon, an intro text
 * and a name text, and holds a bindable BookInfoBean under the name mRecendlyBean. The constructor
 * takes the views already resolved by a concrete subclass, which also implements the abstract
 * setter that stores the bean. The static inflate overloads build the item layout, and the bind
 * overloads wrap a view already built from it, using DataBindingUtil's default component when none
 * is given.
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
import com.gw.listen.free.beans.BookInfoBean;
import com.gw.listen.free.view.CircleImageView;

public abstract class BookHavesearchItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView imgHead;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView novelIntro;

    @NonNull
    public final TextView tvName;

    @Bindable
    protected BookInfoBean mRecendlyBean;

    /**
     * The views are passed in name order, imgHead, imgIcon, novelIntro, tvName, which the subclass
     * call must match.
     */
    protected BookHavesearchItemLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CircleImageView imgHead, ImageView imgIcon, TextView novelIntro,
            TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.imgIcon = imgIcon;
        this.novelIntro = novelIntro;
        this.tvName = tvName;
    }

    /**
     * The subclass defines what storing the bean does; this class only declares the contract.
     */
    public abstract void setRecendlyBean(@Nullable BookInfoBean recendlyBean);

    @Nullable
    public BookInfoBean getRecendlyBean() {
        // Null until a bean has been set for this item.
        return mRecendlyBean;
    }

    @NonNull
    public static BookHavesearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The usual path when a list adapter inflates a row into its parent with attachToRoot
        // false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookHavesearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BookHavesearchItemLayoutBinding>inflateInternal(inflater, R.layout.book_havesearch_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BookHavesearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BookHavesearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the row's own layout parameters are not applied until it is added to a
        // container.
        return ViewDataBinding.<BookHavesearchItemLayoutBinding>inflateInternal(inflater, R.layout.book_havesearch_item_layout, null, false, component);
    }

    public static BookHavesearchItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookHavesearchItemLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the general binding returned for this item layout id back to this binding type.
        return (BookHavesearchItemLayoutBinding)bind(component, view, R.layout.book_havesearch_item_layout);
    }
}
