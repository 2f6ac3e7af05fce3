/*
 * Binds the listing-creation layout with one lookup: inflate builds the tree with no parent and
 * finds the toolbar under its root.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.sybelix.listing.R;

/**
 * Binding of activity_create_business_listing: the toolbar above the host of the listing steps.
 */
public final class ActivityCreateBusinessListingBinding implements ViewBinding {

    private final CoordinatorLayout root;
    public final Toolbar toolbar;

    private ActivityCreateBusinessListingBinding(CoordinatorLayout root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * The root must be a CoordinatorLayout or the cast throws; a missing toolbar id leaves toolbar
     * null.
     */
    public static ActivityCreateBusinessListingBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_create_business_listing, null, false);
        return new ActivityCreateBusinessListingBinding((CoordinatorLayout) root,
                root.findViewById(R.id.toolbar_create_business_listing));
    }
}
