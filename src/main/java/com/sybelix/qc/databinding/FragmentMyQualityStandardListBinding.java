/*
 * Binds the my quality standard list fragment layout under a CoordinatorLayout root. It holds an
 * add button, two empty-state FrameLayouts, a search input, a progress indicator, a filter
 * CardView and a RecyclerView. It shares six ids with ActivityQualityStandardListBinding and has
 * btn_add where that binding has toolbar. Each lookup starts from this binding's own root, so the
 * shared ids never reach the other screen's views. inflate and bind work as in the other bindings
 * and end in a holder whose fields stay fixed.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/fragment_my_quality_standard_list.xml with the views MyQualityStandardListFragment reads. */
public final class FragmentMyQualityStandardListBinding implements ViewBinding {
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    /**
     * Required like every other field: a layout without btn_add fails bind on its first lookup.
     */
    public final com.google.android.material.button.MaterialButton btnAdd;
    public final android.widget.FrameLayout emptyView;
    public final android.widget.FrameLayout emptyViewSearch;
    public final com.google.android.material.textfield.TextInputEditText inputSearchQuery;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;
    public final androidx.cardview.widget.CardView qualityStandardFilter;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewQualityStandard;

    public FragmentMyQualityStandardListBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, com.google.android.material.button.MaterialButton btnAdd, android.widget.FrameLayout emptyView, android.widget.FrameLayout emptyViewSearch, com.google.android.material.textfield.TextInputEditText inputSearchQuery, com.google.android.material.progressindicator.CircularProgressIndicator progressBar, androidx.cardview.widget.CardView qualityStandardFilter, androidx.recyclerview.widget.RecyclerView recyclerViewQualityStandard) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.emptyView = emptyView;
        this.emptyViewSearch = emptyViewSearch;
        this.inputSearchQuery = inputSearchQuery;
        this.progressBar = progressBar;
        this.qualityStandardFilter = qualityStandardFilter;
        this.recyclerViewQualityStandard = recyclerViewQualityStandard;
    }

    @Override
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentMyQualityStandardListBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets no parent layout params and its layout_ attributes are
        // dropped.
        return inflate(inflater, null, false);
    }

    public static FragmentMyQualityStandardListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; the root is attached by the branch below, never by
        // the inflater.
        View root = inflater.inflate(R.layout.fragment_my_quality_standard_list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; with a null parent, addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMyQualityStandardListBinding bind(View rootView) {
        // btn_add is looked up first, so if it is missing the error names it and the six later ids
        // are never tried.
        com.google.android.material.button.MaterialButton btnAdd = find(rootView, R.id.btn_add);
        android.widget.FrameLayout emptyView = find(rootView, R.id.empty_view);
        android.widget.FrameLayout emptyViewSearch = find(rootView, R.id.empty_view_search);
        com.google.android.material.textfield.TextInputEditText inputSearchQuery = find(rootView, R.id.input_search_query);
        com.google.android.material.progressindicator.CircularProgressIndicator progressBar = find(rootView, R.id.progressBar);
        androidx.cardview.widget.CardView qualityStandardFilter = find(rootView, R.id.quality_standard_filter);
        androidx.recyclerview.widget.RecyclerView recyclerViewQualityStandard = find(rootView, R.id.recycler_view_qualityStandard);
        // Cast to CoordinatorLayout after all seven lookups; another root class throws
        // ClassCastException.
        return new FragmentMyQualityStandardListBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, btnAdd, emptyView, emptyViewSearch, inputSearchQuery, progressBar, qualityStandardFilter, recyclerViewQualityStandard);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Unchecked cast; a view of another class throws ClassCastException at its assignment in
        // bind.
        return (T) view;
    }
}
