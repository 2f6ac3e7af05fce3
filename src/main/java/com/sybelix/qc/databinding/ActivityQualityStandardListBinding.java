/*
 * Binds the quality standard list layout under a CoordinatorLayout root. It collects two
 * FrameLayouts, a search input, a progress indicator, a CardView, a RecyclerView and a toolbar.
 * Callers get a holder through inflate or bind; inflate always ends in bind, so both paths apply
 * the same required-view checks. Every field is final and set once in the constructor, so a holder
 * refers to one view tree for its whole life, and a new tree needs a new bind call.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/activity_quality_standard_list.xml with the views QualityStandardListActivity reads. */
public final class ActivityQualityStandardListBinding implements ViewBinding {
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    /**
     * emptyView and emptyViewSearch come from separate ids, empty_view and empty_view_search, and
     * bind requires both.
     */
    public final android.widget.FrameLayout emptyView;
    public final android.widget.FrameLayout emptyViewSearch;
    public final com.google.android.material.textfield.TextInputEditText inputSearchQuery;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;
    public final androidx.cardview.widget.CardView qualityStandardFilter;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewQualityStandard;
    public final androidx.appcompat.widget.Toolbar toolbar;

    public ActivityQualityStandardListBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, android.widget.FrameLayout emptyView, android.widget.FrameLayout emptyViewSearch, com.google.android.material.textfield.TextInputEditText inputSearchQuery, com.google.android.material.progressindicator.CircularProgressIndicator progressBar, androidx.cardview.widget.CardView qualityStandardFilter, androidx.recyclerview.widget.RecyclerView recyclerViewQualityStandard, androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.emptyViewSearch = emptyViewSearch;
        this.inputSearchQuery = inputSearchQuery;
        this.progressBar = progressBar;
        this.qualityStandardFilter = qualityStandardFilter;
        this.recyclerViewQualityStandard = recyclerViewQualityStandard;
        this.toolbar = toolbar;
    }

    @Override
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityQualityStandardListBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets no parent layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityQualityStandardListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind always gets the layout's own root, whatever
        // attachToParent says.
        View root = inflater.inflate(R.layout.activity_quality_standard_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityQualityStandardListBinding bind(View rootView) {
        // Lookups run top to bottom; the first id not found under rootView ends bind with a
        // NullPointerException, so later ids are not checked.
        android.widget.FrameLayout emptyView = find(rootView, R.id.empty_view);
        android.widget.FrameLayout emptyViewSearch = find(rootView, R.id.empty_view_search);
        com.google.android.material.textfield.TextInputEditText inputSearchQuery = find(rootView, R.id.input_search_query);
        com.google.android.material.progressindicator.CircularProgressIndicator progressBar = find(rootView, R.id.progressBar);
        androidx.cardview.widget.CardView qualityStandardFilter = find(rootView, R.id.quality_standard_filter);
        // The id name recycler_view_qualityStandard mixes snake and camel case and must match the
        // layout exactly; the field name differs from it.
        androidx.recyclerview.widget.RecyclerView recyclerViewQualityStandard = find(rootView, R.id.recycler_view_qualityStandard);
        androidx.appcompat.widget.Toolbar toolbar = find(rootView, R.id.toolbar);
        // The cast to CoordinatorLayout comes after all seven lookups, so a missing view is
        // reported before a wrong root class.
        return new ActivityQualityStandardListBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, emptyView, emptyViewSearch, inputSearchQuery, progressBar, qualityStandardFilter, recyclerViewQualityStandard, toolbar);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Unchecked cast; a mismatch throws ClassCastException at the assignment in bind.
        return (T) view;
    }
}
