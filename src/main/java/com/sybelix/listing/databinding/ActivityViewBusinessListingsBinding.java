/*
 * Wraps the business listings screen. inflate inflates the layout with no parent and hands it to
 * bind, which finds the toolbar, list and progress bar by id and keeps them in final fields.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sybelix.listing.R;

/**
 * Binding of activity_view_business_listings: the toolbar, the listings list and the progress bar.
 */
public final class ActivityViewBusinessListingsBinding implements ViewBinding {

    private final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerViewListing;
    public final ProgressBar progressBar;

    private ActivityViewBusinessListingsBinding(CoordinatorLayout root, Toolbar toolbar, RecyclerView recyclerViewListing,
                                                ProgressBar progressBar) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerViewListing = recyclerViewListing;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityViewBusinessListingsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so nothing is attached and the root's layout_ attributes are
        // not applied.
        return bind(inflater.inflate(R.layout.activity_view_business_listings, null, false));
    }

    public static ActivityViewBusinessListingsBinding bind(View root) {
        // The cast requires a CoordinatorLayout root; an id missing from the tree leaves its field
        // null instead of failing.
        return new ActivityViewBusinessListingsBinding((CoordinatorLayout) root, root.findViewById(R.id.toolbar_view_business_listings),
                root.findViewById(R.id.recycler_view_business_listings), root.findViewById(R.id.progress_view_business_listings));
    }
}
