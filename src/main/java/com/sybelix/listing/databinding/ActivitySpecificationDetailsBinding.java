/*
 * Binds the specification details screen's toolbar, next button and progress indicator to typed
 * fields. inflate inflates the layout without a parent and passes it to bind, which looks up each
 * id once.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sybelix.listing.R;

/**
 * Binding of activity_specification_details: the toolbar, the container the specification form
 * goes into, the next button and the progress indicator.
 */
public final class ActivitySpecificationDetailsBinding implements ViewBinding {

    private final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final MaterialButton btnNext;
    public final CircularProgressIndicator progressBar;

    private ActivitySpecificationDetailsBinding(CoordinatorLayout root, Toolbar toolbar, MaterialButton btnNext,
                                                CircularProgressIndicator progressBar) {
        this.root = root;
        this.toolbar = toolbar;
        this.btnNext = btnNext;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivitySpecificationDetailsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are dropped and the view is not
        // attached; the caller must add it to a window or parent itself.
        return bind(inflater.inflate(R.layout.activity_specification_details, null, false));
    }

    /**
     * Accepts an already inflated view. The root must be a CoordinatorLayout or the cast throws,
     * and an id absent from the tree gives a null field.
     */
    public static ActivitySpecificationDetailsBinding bind(View root) {
        return new ActivitySpecificationDetailsBinding((CoordinatorLayout) root,
                root.findViewById(R.id.toolbar_specification_details),
                root.findViewById(R.id.btn_next_specification_details),
                root.findViewById(R.id.progress_specification_details));
    }
}
