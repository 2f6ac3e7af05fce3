/*
 * Binds the main listing screen's drawer and its children, plus an included bottom bar that gets
 * its own nested binding. bind first finds the include's root by id. It then looks up the bottom
 * navigation inside that root and wraps both in Extra, so the outer binding exposes the bar as
 * extra.secondary.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sybelix.listing.R;

/**
 * Binding of activity_listing_main: the drawer, its navigation view, the toolbar, the progress
 * indicator and the included bottom bar ({@link #extra}).
 */
public final class ActivityListingMainBinding implements ViewBinding {

    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final Toolbar toolbar;
    public final CircularProgressIndicator progressIndicator;
    /**
     * The nested binding for the included bar; its getRoot returns the include's root, not the
     * drawer.
     */
    public final Extra extra;

    private ActivityListingMainBinding(DrawerLayout drawerLayout, NavigationView navigationView, Toolbar toolbar,
                                       CircularProgressIndicator progressIndicator, Extra extra) {
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
        this.progressIndicator = progressIndicator;
        this.extra = extra;
    }

    @Override
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    public static ActivityListingMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_listing_main, null, false));
    }

    public static ActivityListingMainBinding bind(View root) {
        // Looked up on the outer tree by the include's id. If the include is absent this is null,
        // and the extraRoot.findViewById call below throws NullPointerException.
        View extraRoot = root.findViewById(R.id.extra);
        // Searching from extraRoot rather than from root confines the lookup to the included
        // layout, so a view with R.id.secondary elsewhere in the drawer cannot be picked up.
        return new ActivityListingMainBinding((DrawerLayout) root, root.findViewById(R.id.navigation_view),
                root.findViewById(R.id.toolbar_listing), root.findViewById(R.id.progress_listing),
                new Extra(extraRoot, extraRoot.findViewById(R.id.secondary)));
    }

    /** The included bottom bar: its root and the bottom navigation (secondary menu). */
    public static final class Extra implements ViewBinding {
        private final View root;
        public final BottomNavigationView secondary;

        /**
         * Package-private, so only code in this package constructs it; it does no lookups of its
         * own and stores what bind passes in.
         */
        Extra(View root, BottomNavigationView secondary) {
            this.root = root;
            this.secondary = secondary;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
