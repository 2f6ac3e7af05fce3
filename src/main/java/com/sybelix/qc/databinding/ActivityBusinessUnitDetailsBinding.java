/*
 * Binds the business-unit details screen: a toolbar, a linear progress indicator, three text views
 * and one button, under a LinearLayout root. inflate creates the layout and calls bind. bind
 * fetches each of the six views by ID with find and then casts the root, while the constructor
 * only stores what it receives. A missing ID, or a root that is not a LinearLayout, throws during
 * bind.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/activity_business_unit_details.xml with the views BusinessUnitDetailsActivity reads. */
public final class ActivityBusinessUnitDetailsBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final androidx.appcompat.widget.Toolbar toolbarView;
    /**
     * This is a LinearProgressIndicator, so show and hide calls on it affect a horizontal bar
     * rather than a circular indicator.
     */
    public final com.google.android.material.progressindicator.LinearProgressIndicator progress;
    /**
     * These are plain TextViews that only display text set by their user; this binding has no
     * input fields.
     */
    public final android.widget.TextView textFifth;
    public final android.widget.TextView textField;
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final android.widget.TextView textThird;

    public ActivityBusinessUnitDetailsBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.Toolbar toolbarView, com.google.android.material.progressindicator.LinearProgressIndicator progress, android.widget.TextView textFifth, android.widget.TextView textField, com.google.android.material.button.MaterialButton primaryButton, android.widget.TextView textThird) {
        this.rootView = rootView;
        this.toolbarView = toolbarView;
        this.progress = progress;
        this.textFifth = textFifth;
        this.textField = textField;
        this.primaryButton = primaryButton;
        this.textThird = textThird;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityBusinessUnitDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Does not attach during inflation, so the returned view is the layout root. addView then
     * attaches it when asked, which needs a non-null parent.
     */
    public static ActivityBusinessUnitDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_business_unit_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBusinessUnitDetailsBinding bind(View rootView) {
        // Here the IDs follow the field names (toolbar_view, text_fifth and so on), and renaming
        // either side of a pair breaks the lookup at runtime.
        androidx.appcompat.widget.Toolbar toolbarView = find(rootView, R.id.toolbar_view);
        com.google.android.material.progressindicator.LinearProgressIndicator progress = find(rootView, R.id.progress);
        android.widget.TextView textFifth = find(rootView, R.id.text_fifth);
        android.widget.TextView textField = find(rootView, R.id.text_field);
        com.google.android.material.button.MaterialButton primaryButton = find(rootView, R.id.primary_button);
        android.widget.TextView textThird = find(rootView, R.id.text_third);
        // Throws ClassCastException here if the root is not a LinearLayout.
        return new ActivityBusinessUnitDetailsBinding((android.widget.LinearLayout) rootView, toolbarView, progress, textFifth, textField, primaryButton, textThird);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // Returns null when no view in the tree carries the ID, and the next check turns that into
        // an exception.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
