/*
 * Binds the catalogue list layout to typed fields in a single step: inflate both builds the tree
 * and resolves every id before calling the private constructor. There is no separate bind, so a
 * binding comes only from a fresh inflation with no parent, never from a view that already exists.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.sybelix.listing.R;

/**
 * Binding of activity_catalogue_list: the search field, the catalogue grid with its empty,
 * no-network and no-search-result views, the button that hands the picked catalogues back and the
 * progress indicator.
 */
public final class ActivityCatalogueListBinding implements ViewBinding {

    /**
     * The inflated root, returned by getRoot.
     */
    private final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final TextInputEditText inputSearchQuery;
    public final RecyclerView recyclerViewCatalogue;
    /**
     * Three separate LinearLayouts, one for each of the empty, no-network and empty-search ids;
     * this class only holds them and does not switch them.
     */
    public final LinearLayout emptyView;
    public final LinearLayout noNetworkView;
    public final LinearLayout emptyViewSearch;
    /**
     * Bound to btn_catalogue_to_rfq.
     */
    public final MaterialButton catalogueToRfqButton;
    public final CircularProgressIndicator progressBar;

    /**
     * Private; inflate is the only caller, and argument order must match its lookups.
     */
    private ActivityCatalogueListBinding(CoordinatorLayout root, Toolbar toolbar, TextInputEditText inputSearchQuery,
                                         RecyclerView recyclerViewCatalogue, LinearLayout emptyView,
                                         LinearLayout noNetworkView, LinearLayout emptyViewSearch,
                                         MaterialButton catalogueToRfqButton, CircularProgressIndicator progressBar) {
        this.root = root;
        this.toolbar = toolbar;
        this.inputSearchQuery = inputSearchQuery;
        this.recyclerViewCatalogue = recyclerViewCatalogue;
        this.emptyView = emptyView;
        this.noNetworkView = noNetworkView;
        this.emptyViewSearch = emptyViewSearch;
        this.catalogueToRfqButton = catalogueToRfqButton;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes are not
     * resolved against a parent. The root must be a CoordinatorLayout or the cast throws; an id
     * absent from the layout leaves its field null.
     */
    public static ActivityCatalogueListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_catalogue_list, null, false);
        return new ActivityCatalogueListBinding((CoordinatorLayout) root, root.findViewById(R.id.toolbar_catalogue_list),
                root.findViewById(R.id.input_search_catalogue_list), root.findViewById(R.id.recycler_view_catalogue_list),
                root.findViewById(R.id.empty_view_catalogue_list), root.findViewById(R.id.no_network_view_catalogue_list),
                root.findViewById(R.id.empty_view_search_catalogue_list), root.findViewById(R.id.btn_catalogue_to_rfq),
                root.findViewById(R.id.progress_catalogue_list));
    }
}
