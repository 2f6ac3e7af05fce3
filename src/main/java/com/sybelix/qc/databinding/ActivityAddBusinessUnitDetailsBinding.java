/*
 * Holds typed references to the six views of the platform-details form, so the activity and its
 * listeners can read them directly. inflate inflates the layout and delegates to bind. bind
 * resolves each view by ID through find, then casts the root to LinearLayout before calling the
 * constructor. A missing view or a wrong root type stops binding with an exception, so bind never
 * returns a half-filled instance.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/activity_add_business_unit_details.xml with the views AddBusinessUnitDetailsActivity and its listeners (names as they read them: textFifth the platform type picker in layoutExtra, textField the platform name, primaryButton next) reads. */
public final class ActivityAddBusinessUnitDetailsBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;

    public final androidx.appcompat.widget.Toolbar toolbarView;
    public final com.google.android.material.textfield.TextInputLayout layoutExtra;
    /**
     * This is a MaterialAutoCompleteTextView, so it can show a dropdown of choices from an
     * adapter, unlike the plain text field below it.
     */
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView textFifth;
    public final com.google.android.material.textfield.TextInputEditText textField;
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progress;

    public ActivityAddBusinessUnitDetailsBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.Toolbar toolbarView, com.google.android.material.textfield.TextInputLayout layoutExtra, com.google.android.material.textfield.MaterialAutoCompleteTextView textFifth, com.google.android.material.textfield.TextInputEditText textField, com.google.android.material.button.MaterialButton primaryButton, com.google.android.material.progressindicator.CircularProgressIndicator progress) {
        this.rootView = rootView;
        this.toolbarView = toolbarView;
        this.layoutExtra = layoutExtra;
        this.textFifth = textFifth;
        this.textField = textField;
        this.primaryButton = primaryButton;
        this.progress = progress;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form, with no parent and no attachment.
     */
    public static ActivityAddBusinessUnitDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the root to parent itself, so bind always receives
     * the layout's own root. If attachToParent is true and parent is null, addView throws
     * NullPointerException.
     */
    public static ActivityAddBusinessUnitDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_business_unit_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The field names here differ from the view IDs, so renaming a view in the layout means
     * changing the ID in its find call; the field name alone does not drive the lookup.
     */
    public static ActivityAddBusinessUnitDetailsBinding bind(View rootView) {
        androidx.appcompat.widget.Toolbar toolbarView = find(rootView, R.id.toolbar);
        com.google.android.material.textfield.TextInputLayout layoutExtra = find(rootView, R.id.edt_platform_type);
        com.google.android.material.textfield.MaterialAutoCompleteTextView textFifth = find(rootView, R.id.input_platform_type);
        com.google.android.material.textfield.TextInputEditText textField = find(rootView, R.id.input_platform_name);
        com.google.android.material.button.MaterialButton primaryButton = find(rootView, R.id.btn_next);
        com.google.android.material.progressindicator.CircularProgressIndicator progress = find(rootView, R.id.progressBar);
        // The root must be a LinearLayout. Any other root type throws ClassCastException here,
        // after every child view has been found.
        return new ActivityAddBusinessUnitDetailsBinding((android.widget.LinearLayout) rootView, toolbarView, layoutExtra, textFifth, textField, primaryButton, progress);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // A null result means the ID is absent from this tree. The exception message names the
        // resource, so the layout that lacks it can be traced.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
