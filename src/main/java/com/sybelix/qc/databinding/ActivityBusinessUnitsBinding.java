/*
 * Gives the business units list screen typed access to its eleven views: the header (toolbar,
 * profile image, business name, status button), the search input and filter card, a progress
 * indicator, two empty-state containers, the list and the add button. inflate turns the layout
 * into views and hands the root to bind. bind resolves every ID with find, casts the root to
 * CoordinatorLayout and builds the instance. Because every lookup is mandatory, a layout that
 * lacks any one of these views cannot be bound.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/activity_business_units.xml with the views BusinessUnitsActivity and its search listeners reads. */
public final class ActivityBusinessUnitsBinding implements ViewBinding {
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * CircleImageView comes from the app's common custom views package, so the layout must use
     * that class for this view, or the assignment in bind throws ClassCastException.
     */
    public final com.sybelix.common.ui.customviews.CircleImageView imgProfilePic;
    public final com.google.android.material.textview.MaterialTextView businessName;
    public final com.google.android.material.button.MaterialButton btnStatus;
    /**
     * This is the search text input; its wrapper layout is not bound.
     */
    public final com.google.android.material.textfield.TextInputEditText inputSearchQuery;
    public final androidx.cardview.widget.CardView reportFilter;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;
    /**
     * emptyView and emptyViewSearch are two separate FrameLayouts. Both exist in every instance
     * built by bind, and the caller decides which one to show.
     */
    public final android.widget.FrameLayout emptyView;
    public final android.widget.FrameLayout emptyViewSearch;
    /**
     * The list's adapter and layout manager are not part of this binding, which supplies only the
     * view.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerViewBusinessUnit;
    /**
     * This field is bound to btn_add_business_unit, while the add-business-unit form binds a field
     * with the same name to btn_addBusinessUnit; these are different views in different layouts.
     */
    public final com.google.android.material.button.MaterialButton btnAddBusinessUnit;

    public ActivityBusinessUnitsBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, androidx.appcompat.widget.Toolbar toolbar, com.sybelix.common.ui.customviews.CircleImageView imgProfilePic, com.google.android.material.textview.MaterialTextView businessName, com.google.android.material.button.MaterialButton btnStatus, com.google.android.material.textfield.TextInputEditText inputSearchQuery, androidx.cardview.widget.CardView reportFilter, com.google.android.material.progressindicator.CircularProgressIndicator progressBar, android.widget.FrameLayout emptyView, android.widget.FrameLayout emptyViewSearch, androidx.recyclerview.widget.RecyclerView recyclerViewBusinessUnit, com.google.android.material.button.MaterialButton btnAddBusinessUnit) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.imgProfilePic = imgProfilePic;
        this.businessName = businessName;
        this.btnStatus = btnStatus;
        this.inputSearchQuery = inputSearchQuery;
        this.reportFilter = reportFilter;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.emptyViewSearch = emptyViewSearch;
        this.recyclerViewBusinessUnit = recyclerViewBusinessUnit;
        this.btnAddBusinessUnit = btnAddBusinessUnit;
    }

    @Override
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityBusinessUnitsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the layout root comes back, then adds it to parent only when asked, in
     * which case parent must be non-null.
     */
    public static ActivityBusinessUnitsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_business_units, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each find call throws as soon as its ID is missing, so later views are not looked up.
     */
    public static ActivityBusinessUnitsBinding bind(View rootView) {
        androidx.appcompat.widget.Toolbar toolbar = find(rootView, R.id.toolbar);
        com.sybelix.common.ui.customviews.CircleImageView imgProfilePic = find(rootView, R.id.img_profile_pic);
        com.google.android.material.textview.MaterialTextView businessName = find(rootView, R.id.business_name);
        com.google.android.material.button.MaterialButton btnStatus = find(rootView, R.id.btn_status);
        com.google.android.material.textfield.TextInputEditText inputSearchQuery = find(rootView, R.id.input_search_query);
        androidx.cardview.widget.CardView reportFilter = find(rootView, R.id.report_filter);
        com.google.android.material.progressindicator.CircularProgressIndicator progressBar = find(rootView, R.id.progressBar);
        android.widget.FrameLayout emptyView = find(rootView, R.id.empty_view);
        android.widget.FrameLayout emptyViewSearch = find(rootView, R.id.empty_view_search);
        androidx.recyclerview.widget.RecyclerView recyclerViewBusinessUnit = find(rootView, R.id.recycler_view_business_unit);
        com.google.android.material.button.MaterialButton btnAddBusinessUnit = find(rootView, R.id.btn_add_business_unit);
        // The root cast runs last and throws ClassCastException for any root other than a
        // CoordinatorLayout.
        return new ActivityBusinessUnitsBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, toolbar, imgProfilePic, businessName, btnStatus, inputSearchQuery, reportFilter, progressBar, emptyView, emptyViewSearch, recyclerViewBusinessUnit, btnAddBusinessUnit);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // If the ID is not a valid resource at all, getResourceName itself throws
            // Resources.NotFoundException before this NullPointerException is built.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
