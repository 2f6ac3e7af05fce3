/*
 * Binds the commodity selection screen. inflate builds R.layout.activity_select_commodity and
 * passes the root to bind, which finds nine views in order and returns them as final fields, or
 * throws naming the first one absent. The fields cover a search input, two RecyclerViews with a
 * title and a divider, two empty-state frames and a progress indicator. The binding does not
 * choose which of them is visible.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.common.R;

/** View binding of layout/activity_select_commodity.xml. */
public final class ActivitySelectCommodityBinding implements ViewBinding {
    /**
     * Root typed as CoordinatorLayout; bind casts the view it receives to this type.
     */
    private final CoordinatorLayout rootView;

    public final Toolbar toolbar;
    public final TextInputEditText inputSearchQuery;
    public final MaterialTextView titleFavorite;
    public final RecyclerView recyclerViewFavorite;
    /**
     * Declared as plain View, so a view of any class carrying the divider id passes the lookup.
     */
    public final View divider;
    public final RecyclerView recyclerViewCommodities;
    /**
     * emptyView and emptyViewSearch are separate frames with their own ids; nothing here picks
     * between them.
     */
    public final FrameLayout emptyView;
    public final FrameLayout emptyViewSearch;
    public final CircularProgressIndicator progressBar;

    /**
     * Private, so bind is the only way to build one, and it receives only views bind has already
     * found non-null.
     */
    private ActivitySelectCommodityBinding(CoordinatorLayout rootView, Toolbar toolbar, TextInputEditText inputSearchQuery, MaterialTextView titleFavorite, RecyclerView recyclerViewFavorite, View divider, RecyclerView recyclerViewCommodities, FrameLayout emptyView, FrameLayout emptyViewSearch, CircularProgressIndicator progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.inputSearchQuery = inputSearchQuery;
        this.titleFavorite = titleFavorite;
        this.recyclerViewFavorite = recyclerViewFavorite;
        this.divider = divider;
        this.recyclerViewCommodities = recyclerViewCommodities;
        this.emptyView = emptyView;
        this.emptyViewSearch = emptyViewSearch;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and no attaching: the root's layout_ attributes have no parent to resolve
     * against.
     */
    public static ActivitySelectCommodityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, since parent.addView runs then.
     */
    public static ActivitySelectCommodityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when asked to attach, so the returned view is the layout
        // root rather than parent; the root is added by hand below.
        View root = inflater.inflate(R.layout.activity_select_commodity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectCommodityBinding bind(View rootView) {
        // Updated before each lookup, so after a break it holds the id that failed.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.input_search_query;
            TextInputEditText inputSearchQuery = ViewBindings.findChildViewById(rootView, id);
            if (inputSearchQuery == null) {
                break missingId;
            }
            id = R.id.title_favorite;
            MaterialTextView titleFavorite = ViewBindings.findChildViewById(rootView, id);
            if (titleFavorite == null) {
                break missingId;
            }
            id = R.id.recycler_view_favorite;
            // A view of the wrong class under this id fails with ClassCastException at the
            // assignment rather than breaking out.
            RecyclerView recyclerViewFavorite = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFavorite == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.recycler_view_commodities;
            RecyclerView recyclerViewCommodities = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCommodities == null) {
                break missingId;
            }
            id = R.id.empty_view;
            FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.empty_view_search;
            FrameLayout emptyViewSearch = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewSearch == null) {
                break missingId;
            }
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // All nine views were found. Casting rootView requires the layout root to be a
            // CoordinatorLayout.
            return new ActivitySelectCommodityBinding((CoordinatorLayout) rootView, toolbar, inputSearchQuery, titleFavorite, recyclerViewFavorite, divider, recyclerViewCommodities, emptyView, emptyViewSearch, progressBar);
        }
        // For example, if only empty_view_search is absent, seven lookups succeed first and the
        // message ends in :id/empty_view_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
