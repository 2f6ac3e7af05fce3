/*
 * Turns the manual QC screen layout into a typed holder of its CoordinatorLayout root and four
 * child views, so callers read fields instead of calling findViewById. Either inflate overload
 * ends in bind, which looks up every view by id and stops at the first one absent. The holder then
 * keeps those view references for as long as it is kept.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/activity_manual_qcactivity.xml with the views ManualQCActivity and its click listener reads. */
public final class ActivityManualQcactivityBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, typed as CoordinatorLayout because bind casts the root
     * to that class.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.LinearLayout formContainer;
    public final com.google.android.material.button.MaterialButton btnSubmit;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;

    public ActivityManualQcactivityBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, androidx.appcompat.widget.Toolbar toolbar, android.widget.LinearLayout formContainer, com.google.android.material.button.MaterialButton btnSubmit, com.google.android.material.progressindicator.CircularProgressIndicator progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.formContainer = formContainer;
        this.btnSubmit = btnSubmit;
        this.progressBar = progressBar;
    }

    @Override
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityManualQcactivityBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater creates no layout params for the root, so its layout_
        // attributes are dropped; use the three-argument form when a container exists.
        return inflate(inflater, null, false);
    }

    public static ActivityManualQcactivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; it only uses the parent to build layout params,
        // and the branch below adds the root at most once. With attachToParent true and a null
        // parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_manual_qcactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityManualQcactivityBinding bind(View rootView) {
        androidx.appcompat.widget.Toolbar toolbar = find(rootView, R.id.toolbar);
        android.widget.LinearLayout formContainer = find(rootView, R.id.form_container);
        com.google.android.material.button.MaterialButton btnSubmit = find(rootView, R.id.btn_submit);
        com.google.android.material.progressindicator.CircularProgressIndicator progressBar = find(rootView, R.id.progressBar);
        // Reached only after all four lookups succeed; a root that is not a CoordinatorLayout
        // throws ClassCastException here.
        return new ActivityManualQcactivityBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, toolbar, formContainer, btnSubmit, progressBar);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // findViewById checks rootView itself and then its whole subtree, and returns the first
        // view with that id.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast is unchecked because of erasure, so a view of the wrong class fails with
        // ClassCastException at the assignment in bind, not here.
        return (T) view;
    }
}
