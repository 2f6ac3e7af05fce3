/*
 * Collects the views of the quality-standard form into final fields: the name and description
 * inputs with their wrapper layouts, the commodity button, the add-parameter image, the
 * specifications list, the save button and a progress indicator. Creation runs from inflate, which
 * inflates the layout resource, to bind, which looks up each of the ten child views by ID and
 * casts the root to CoordinatorLayout, and then to the constructor, which only stores them. Any
 * missing view aborts bind with a NullPointerException naming the ID, so the form is never partly
 * bound.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/activity_add_edit_quality_standard.xml with the views AddEditQualityStandardActivity and its listeners (names as they read them: fieldLayout/secondInput the name, countView/inputLayout the description, secondaryButton the commodity picker, imageView the add-parameter button, primaryButton save) reads. */
public final class ActivityAddEditQualityStandardBinding implements ViewBinding {
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    public final androidx.appcompat.widget.Toolbar toolbarView;
    public final com.google.android.material.textfield.TextInputLayout fieldLayout;
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    /**
     * countView holds the TextInputLayout wrapper bound to edt_description, and inputLayout holds
     * the TextInputEditText bound to input_description, from which the text is read.
     */
    public final com.google.android.material.textfield.TextInputLayout countView;
    public final com.google.android.material.textfield.TextInputEditText inputLayout;
    public final com.google.android.material.button.MaterialButton secondaryButton;
    /**
     * This is a ShapeableImageView rather than a button; any click handling is set on this view by
     * whoever uses the binding.
     */
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    /**
     * Only the RecyclerView itself is bound here. Its adapter and layout manager are not part of
     * this binding, and it shows no rows until a layout manager is set.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;

    /**
     * Assigns the fields without checks; only a binding built through bind is sure to have all ten
     * views non-null.
     */
    public ActivityAddEditQualityStandardBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, androidx.appcompat.widget.Toolbar toolbarView, com.google.android.material.textfield.TextInputLayout fieldLayout, com.google.android.material.textfield.TextInputEditText secondInput, com.google.android.material.textfield.TextInputLayout countView, com.google.android.material.textfield.TextInputEditText inputLayout, com.google.android.material.button.MaterialButton secondaryButton, com.google.android.material.imageview.ShapeableImageView imageView, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.button.MaterialButton primaryButton, com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.toolbarView = toolbarView;
        this.fieldLayout = fieldLayout;
        this.secondInput = secondInput;
        this.countView = countView;
        this.inputLayout = inputLayout;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.primaryButton = primaryButton;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment, which suits a root that fills the whole
     * screen.
     */
    public static ActivityAddEditQualityStandardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the layout root. When attachment is
     * requested it is done afterwards with addView, which needs a non-null parent.
     */
    public static ActivityAddEditQualityStandardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_edit_quality_standard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order decides only which error is reported: the first missing ID throws before
     * later ones are tried.
     */
    public static ActivityAddEditQualityStandardBinding bind(View rootView) {
        androidx.appcompat.widget.Toolbar toolbarView = find(rootView, R.id.toolbar);
        com.google.android.material.textfield.TextInputLayout fieldLayout = find(rootView, R.id.edt_standard_name);
        com.google.android.material.textfield.TextInputEditText secondInput = find(rootView, R.id.input_standard_name);
        com.google.android.material.textfield.TextInputLayout countView = find(rootView, R.id.edt_description);
        com.google.android.material.textfield.TextInputEditText inputLayout = find(rootView, R.id.input_description);
        com.google.android.material.button.MaterialButton secondaryButton = find(rootView, R.id.btn_commodity);
        com.google.android.material.imageview.ShapeableImageView imageView = find(rootView, R.id.img_add_parameter);
        // The specifications list is found by ID like any other view; if the layout renames
        // recycler_view_specifications, binding fails at this line at runtime.
        androidx.recyclerview.widget.RecyclerView recyclerView = find(rootView, R.id.recycler_view_specifications);
        com.google.android.material.button.MaterialButton primaryButton = find(rootView, R.id.btn_save);
        com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator = find(rootView, R.id.progressBar);
        // The cast comes after all lookups, so a root that is not a CoordinatorLayout throws
        // ClassCastException only once every child view has been found.
        return new ActivityAddEditQualityStandardBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, toolbarView, fieldLayout, secondInput, countView, inputLayout, secondaryButton, imageView, recyclerView, primaryButton, progressIndicator);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // The search covers the whole subtree of rootView, including rootView itself.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
