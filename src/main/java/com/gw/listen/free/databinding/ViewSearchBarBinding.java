/*
 * Gives typed access to the views of the view_search_bar layout. inflate builds the layout and
 * bind collects its children, returning the binding only when every one is present and otherwise
 * throwing with the missing id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gw.listen.free.R;

public final class ViewSearchBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bookLIb;
    @NonNull
    public final ImageView category;
    /**
     * Filled from the id edit_text. The field is typed TextView, so callers get only TextView
     * methods without a cast.
     */
    @NonNull
    public final TextView editText;
    /**
     * Filled from the id iv_search; the field name is the camel-case form of the underscored id.
     */
    @NonNull
    public final ImageView ivSearch;
    /**
     * A LinearLayout found inside the root, separate from the RelativeLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout searchBarRoot;

    private ViewSearchBarBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bookLIb,
                                 @NonNull ImageView category, @NonNull TextView editText, @NonNull ImageView ivSearch,
                                 @NonNull LinearLayout searchBarRoot) {
        this.rootView = rootView;
        this.bookLIb = bookLIb;
        this.category = category;
        this.editText = editText;
        this.ivSearch = ivSearch;
        this.searchBarRoot = searchBarRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates without attaching so root is the layout's own root. Attaching, when requested,
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchBarBinding bind(@NonNull View rootView) {
        // Lookups run in this order, and id always holds the one being checked so the exception
        // below can name it.
        int id = R.id.bookLIb;
        FrameLayout bookLIb = ViewBindings.findChildViewById(rootView, id);
        if (bookLIb != null) {
            id = R.id.category;
            ImageView category = ViewBindings.findChildViewById(rootView, id);
            if (category != null) {
                id = R.id.edit_text;
                TextView editText = ViewBindings.findChildViewById(rootView, id);
                if (editText != null) {
                    id = R.id.iv_search;
                    ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
                    if (ivSearch != null) {
                        id = R.id.searchBarRoot;
                        LinearLayout searchBarRoot = ViewBindings.findChildViewById(rootView, id);
                        if (searchBarRoot != null) {
                            // Reached only when all five lookups succeed. A root that is not a
                            // RelativeLayout fails this cast with ClassCastException.
                            return new ViewSearchBarBinding((RelativeLayout) rootView, bookLIb, category, editText,
                                    ivSearch, searchBarRoot);
                        }
                    }
                }
            }
        }
        // Example: a layout without iv_search passes three lookups, leaves id at R.id.iv_search,
        // and reports that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
