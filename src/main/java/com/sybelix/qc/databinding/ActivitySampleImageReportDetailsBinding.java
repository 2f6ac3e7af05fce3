/*
 * Binds the sample image report details layout under a CoordinatorLayout root, holding a
 * specification button, an AppCompatImageView, a progress indicator and a toolbar. inflate creates
 * the root and passes it to bind. bind finds the four views by id, stops at the first missing one
 * and then builds the holder.
 */
package com.sybelix.qc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sybelix.qc.R;

/** View binding of layout/activity_sample_image_report_details.xml with the views SampleImageReportDetailsActivity and its image target reads. */
public final class ActivitySampleImageReportDetailsBinding implements ViewBinding {
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    public final com.google.android.material.button.MaterialButton btnSpecification;
    /**
     * A view at R.id.image that is not an AppCompatImageView passes findViewById but throws
     * ClassCastException at the assignment in bind.
     */
    public final androidx.appcompat.widget.AppCompatImageView image;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;
    public final androidx.appcompat.widget.Toolbar toolbar;

    public ActivitySampleImageReportDetailsBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, com.google.android.material.button.MaterialButton btnSpecification, androidx.appcompat.widget.AppCompatImageView image, com.google.android.material.progressindicator.CircularProgressIndicator progressBar, androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.btnSpecification = btnSpecification;
        this.image = image;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivitySampleImageReportDetailsBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static ActivitySampleImageReportDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind gets the layout root rather than the parent; attaching,
        // if asked, happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_sample_image_report_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySampleImageReportDetailsBinding bind(View rootView) {
        // Lookups run in this order, and the first id missing under rootView ends bind with a
        // NullPointerException.
        com.google.android.material.button.MaterialButton btnSpecification = find(rootView, R.id.btn_specification);
        androidx.appcompat.widget.AppCompatImageView image = find(rootView, R.id.image);
        com.google.android.material.progressindicator.CircularProgressIndicator progressBar = find(rootView, R.id.progressBar);
        androidx.appcompat.widget.Toolbar toolbar = find(rootView, R.id.toolbar);
        // Cast to CoordinatorLayout after all four lookups; another root class throws
        // ClassCastException.
        return new ActivitySampleImageReportDetailsBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, btnSpecification, image, progressBar, toolbar);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName puts the id's package:type/name into the message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
