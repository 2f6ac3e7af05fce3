/*
 * Holds the toolbar, the location button, the map and place-autocomplete containers and the
 * progress indicator of the add-location screen, with the CoordinatorLayout root returned by
 * getRoot. The class has no inflate or bind of its own, so whoever creates it must look up each
 * view and pass it to the public constructor, which stores the views without checks.
 */
package com.sybelix.qc.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of layout/activity_add_location.xml with the views AddLocationActivity looks up. */
public final class ActivityAddLocationBinding implements ViewBinding {
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    public final com.google.android.material.button.MaterialButton btnAddLocation;
    public final androidx.fragment.app.FragmentContainerView map;
    /**
     * Like map, this is only a FragmentContainerView; the autocomplete fragment inside it is
     * reached through a fragment manager.
     */
    public final androidx.fragment.app.FragmentContainerView placeAutocompleteFragment;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The arguments are stored in parameter order, so two views of the same type passed in swapped
     * order would compile but land in the wrong fields.
     */
    public ActivityAddLocationBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, com.google.android.material.button.MaterialButton btnAddLocation, androidx.fragment.app.FragmentContainerView map, androidx.fragment.app.FragmentContainerView placeAutocompleteFragment, com.google.android.material.progressindicator.CircularProgressIndicator progressBar, androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.btnAddLocation = btnAddLocation;
        this.map = map;
        this.placeAutocompleteFragment = placeAutocompleteFragment;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }
}
