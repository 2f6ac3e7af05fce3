/*
 * Binds the QC reports list screen: a CoordinatorLayout root with a search input, a filter card, a
 * swipe-to-refresh container, a RecyclerView, a circular progress indicator and an empty-state
 * frame. inflate creates the tree, and bind resolves all six views before it constructs anything.
 * A missing id throws NullPointerException naming that id, so bind never returns a partly bound
 * instance. Callers read the public final fields and reach the root through getRoot.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/fragment_qc_reports.xml with the views QcReportsFragment reads. */
public final class FragmentQcReportsBinding implements ViewBinding {
    /**
     * Typed as CoordinatorLayout so getRoot can return it without a cast; bind performs the cast
     * once.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    public final android.widget.FrameLayout emptyView;
    public final com.google.android.material.textfield.TextInputEditText inputSearchQuery;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewReports;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout recyclerViewReportsRefresh;
    public final androidx.cardview.widget.CardView reportFilter;

    public FragmentQcReportsBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, android.widget.FrameLayout emptyView, com.google.android.material.textfield.TextInputEditText inputSearchQuery, com.google.android.material.progressindicator.CircularProgressIndicator progressBar, androidx.recyclerview.widget.RecyclerView recyclerViewReports, androidx.swiperefreshlayout.widget.SwipeRefreshLayout recyclerViewReportsRefresh, androidx.cardview.widget.CardView reportFilter) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.inputSearchQuery = inputSearchQuery;
        this.progressBar = progressBar;
        this.recyclerViewReports = recyclerViewReports;
        this.recyclerViewReportsRefresh = recyclerViewReportsRefresh;
        this.reportFilter = reportFilter;
    }

    @Override
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentQcReportsBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied until the view is
        // attached somewhere.
        return inflate(inflater, null, false);
    }

    public static FragmentQcReportsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding by hand keeps parent's layout parameters;
        // with attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_qc_reports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQcReportsBinding bind(View rootView) {
        // Lookups run in field order, and the first missing id stops bind, so ids further down are
        // not checked in that run.
        android.widget.FrameLayout emptyView = find(rootView, R.id.empty_view);
        com.google.android.material.textfield.TextInputEditText inputSearchQuery = find(rootView, R.id.input_search_query);
        // The id here is progressBar, the same one the upload bindings look up; each bind searches
        // only under its own root, so sharing the id across layouts causes no clash.
        com.google.android.material.progressindicator.CircularProgressIndicator progressBar = find(rootView, R.id.progressBar);
        androidx.recyclerview.widget.RecyclerView recyclerViewReports = find(rootView, R.id.recycler_view_reports);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout recyclerViewReportsRefresh = find(rootView, R.id.recycler_view_reports_refresh);
        androidx.cardview.widget.CardView reportFilter = find(rootView, R.id.report_filter);
        // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout, and
        // it runs after every lookup has passed.
        return new FragmentQcReportsBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, emptyView, inputSearchQuery, progressBar, recyclerViewReports, recyclerViewReportsRefresh, reportFilter);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // The search includes rootView itself and then its descendants, and it returns the first
        // view carrying the id.
        View view = rootView.findViewById(id);
        if (view == null) {
            // The message uses the resource name of the id, for example the package-qualified id
            // name, rather than the number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast is unchecked; a wrong widget type fails with ClassCastException at the
        // assignment in bind, not here.
        return (T) view;
    }
}
