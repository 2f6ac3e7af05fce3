/*
 * Binds the quality standard details layout, either inflating it or taking an existing root. It
 * collects the toolbar, a progress indicator, three text views and a RecyclerView into public
 * final fields. bind does the six lookups in field order and stops at the first missing id with a
 * NullPointerException naming that resource, so a layout missing several views reports only the
 * first. The root is cast to CoordinatorLayout last, after every lookup has passed.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/activity_quality_standard_details.xml with the views QualityStandardDetailsActivity reads. */
public final class ActivityQualityStandardDetailsBinding implements ViewBinding {
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;
    public final com.google.android.material.textview.MaterialTextView txtTitle;
    public final com.google.android.material.textview.MaterialTextView txtVariantName;
    public final com.google.android.material.textview.MaterialTextView txtDescription;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewQcStandardDetails;

    /**
     * Public, so a caller can build the holder from views it already has; nothing here checks the
     * arguments for null.
     */
    public ActivityQualityStandardDetailsBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, androidx.appcompat.widget.Toolbar toolbar, com.google.android.material.progressindicator.CircularProgressIndicator progressBar, com.google.android.material.textview.MaterialTextView txtTitle, com.google.android.material.textview.MaterialTextView txtVariantName, com.google.android.material.textview.MaterialTextView txtDescription, androidx.recyclerview.widget.RecyclerView recyclerViewQcStandardDetails) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.txtTitle = txtTitle;
        this.txtVariantName = txtVariantName;
        this.txtDescription = txtDescription;
        this.recyclerViewQcStandardDetails = recyclerViewQcStandardDetails;
    }

    @Override
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityQualityStandardDetailsBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityQualityStandardDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params, never to attach, so
        // the root is added at most once, by the branch below.
        View root = inflater.inflate(R.layout.activity_quality_standard_details, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; with a null parent, addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityQualityStandardDetailsBinding bind(View rootView) {
        androidx.appcompat.widget.Toolbar toolbar = find(rootView, R.id.toolbar);
        com.google.android.material.progressindicator.CircularProgressIndicator progressBar = find(rootView, R.id.progressBar);
        com.google.android.material.textview.MaterialTextView txtTitle = find(rootView, R.id.txt_title);
        com.google.android.material.textview.MaterialTextView txtVariantName = find(rootView, R.id.txt_variant_name);
        com.google.android.material.textview.MaterialTextView txtDescription = find(rootView, R.id.txt_description);
        // The RecyclerView is found like any other view; bind sets no adapter or layout manager on
        // it.
        androidx.recyclerview.widget.RecyclerView recyclerViewQcStandardDetails = find(rootView, R.id.recycler_view_qc_standard_details);
        return new ActivityQualityStandardDetailsBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, toolbar, progressBar, txtTitle, txtVariantName, txtDescription, recyclerViewQcStandardDetails);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the int id into its package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Unchecked cast; a view of another class surfaces as ClassCastException at the matching
        // assignment in bind.
        return (T) view;
    }
}
