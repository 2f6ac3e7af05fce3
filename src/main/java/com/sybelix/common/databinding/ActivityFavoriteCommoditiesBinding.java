/*
 * Gives the favourite-commodities screen typed access to its views, so callers never look them up
 * by id. Both inflate overloads end in bind, and callers holding an already inflated root can call
 * bind directly. bind fetches nine child views in a fixed order and stops at the first one that is
 * absent. Each field is final and set once by the constructor. getRoot returns the
 * CoordinatorLayout that contains them all.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sybelix.common.R;

/** View binding of layout/activity_favorite_commodities.xml: favourite commodities grid with search */
public final class ActivityFavoriteCommoditiesBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the root it is given to this type, so a layout
     * whose top view is not a CoordinatorLayout fails with ClassCastException, not with the
     * missing-view message.
     */
    private final CoordinatorLayout rootView;

    /**
     * bind fills each public field below from the view with the matching id. After bind returns,
     * none of them is null, and each keeps pointing at the same view for the life of the binding.
     */
    public final MaterialButton addFavoriteButton;
    public final FrameLayout emptyView;
    public final FrameLayout emptyViewSearch;
    public final TextInputEditText inputSearchQuery;
    public final FrameLayout noNetworkView;
    public final CircularProgressIndicator progressBar;
    public final RecyclerView recyclerViewCommodities;
    public final TextInputLayout searchInputLayout;
    public final Toolbar toolbar;

    /**
     * Public, so a binding can also be built from views the caller already holds. No argument is
     * checked here, so a null passed in stays null in its field.
     */
    public ActivityFavoriteCommoditiesBinding(CoordinatorLayout rootView, MaterialButton addFavoriteButton, FrameLayout emptyView, FrameLayout emptyViewSearch, TextInputEditText inputSearchQuery, FrameLayout noNetworkView, CircularProgressIndicator progressBar, RecyclerView recyclerViewCommodities, TextInputLayout searchInputLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.addFavoriteButton = addFavoriteButton;
        this.emptyView = emptyView;
        this.emptyViewSearch = emptyViewSearch;
        this.inputSearchQuery = inputSearchQuery;
        this.noNetworkView = noNetworkView;
        this.progressBar = progressBar;
        this.recyclerViewCommodities = recyclerViewCommodities;
        this.searchInputLayout = searchInputLayout;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for a null parent with no attaching, so the inflated root gets no layout params
     * from any parent.
     */
    public static ActivityFavoriteCommoditiesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFavoriteCommoditiesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so LayoutInflater returns the layout's own root rather
        // than parent. parent only supplies layout params. Attaching happens by hand below, so
        // bind always receives the inflated root.
        View root = inflater.inflate(R.layout.activity_favorite_commodities, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is assigned before each lookup, so on a miss the break leaves the labelled block with id
     * naming the view that failed. The return is reached only when all nine lookups succeed, in
     * the order written.
     */
    public static ActivityFavoriteCommoditiesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_add_favorite;
            MaterialButton addFavoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (addFavoriteButton == null) {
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
            id = R.id.input_search_query;
            TextInputEditText inputSearchQuery = ViewBindings.findChildViewById(rootView, id);
            if (inputSearchQuery == null) {
                break missingId;
            }
            id = R.id.no_network_view;
            FrameLayout noNetworkView = ViewBindings.findChildViewById(rootView, id);
            if (noNetworkView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.recycler_view_commodities;
            RecyclerView recyclerViewCommodities = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCommodities == null) {
                break missingId;
            }
            id = R.id.search_input_layout;
            TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchInputLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ActivityFavoriteCommoditiesBinding((CoordinatorLayout) rootView, addFavoriteButton, emptyView, emptyViewSearch, inputSearchQuery, noNetworkView, progressBar, recyclerViewCommodities, searchInputLayout, toolbar);
        }
        // Reached only through a break. For example, if btn_add_favorite is found but empty_view
        // is not, id holds R.id.empty_view and the message ends with its full resource name in
        // package:id/empty_view form. The exception type is NullPointerException, so callers that
        // catch it must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
