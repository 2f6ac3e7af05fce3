/*
 * Holds views that the caller has already looked up, with no inflate or bind and no layout
 * resource of its own. The public constructor stores each argument as given, and getRoot returns
 * the root passed in.
 */
package com.sybelix.listing.databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of activity_choose_location_list, built by the screen from the views it looks up.
 */
public final class ActivityChooseLocationListBinding implements ViewBinding {

    private final CoordinatorLayout root;
    public final FrameLayout emptyView;
    public final FrameLayout emptyViewSearch;
    public final TextInputEditText inputSearchQuery;
    public final FrameLayout noNetworkView;
    public final CircularProgressIndicator progressBar;
    public final RecyclerView recyclerLocation;
    public final Toolbar toolbar;
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final int variant;

    /**
     * Public, unlike the other bindings' constructors, because no factory here looks views up. The
     * views are stored as passed, whether or not they sit under root.
     */
    public ActivityChooseLocationListBinding(CoordinatorLayout root, FrameLayout emptyView, FrameLayout emptyViewSearch,
                                             TextInputEditText inputSearchQuery, FrameLayout noNetworkView,
                                             CircularProgressIndicator progressBar, RecyclerView recyclerLocation, Toolbar toolbar,
                                             int variant) {
        this.root = root;
        this.emptyView = emptyView;
        this.emptyViewSearch = emptyViewSearch;
        this.inputSearchQuery = inputSearchQuery;
        this.noNetworkView = noNetworkView;
        this.progressBar = progressBar;
        this.recyclerLocation = recyclerLocation;
        this.toolbar = toolbar;
        this.variant = variant;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
