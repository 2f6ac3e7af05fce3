/*
 * Wraps the app-gallery screen's toolbar, progress indicator and RecyclerView behind final fields.
 * Either inflate overload ends in bind, which fails on the first missing view and otherwise builds
 * the instance around the CoordinatorLayout root.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sybelix.common.R;

/** View binding of layout/activity_app_gallery.xml. */
public final class ActivityAppGalleryBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final Toolbar toolbar;
    public final CircularProgressIndicator progressBar;
    public final RecyclerView recyclerViewAppGallary;

    /**
     * Reached only from bind once all three lookups returned non-null views.
     */
    private ActivityAppGalleryBinding(CoordinatorLayout rootView, Toolbar toolbar, CircularProgressIndicator progressBar, RecyclerView recyclerViewAppGallary) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.recyclerViewAppGallary = recyclerViewAppGallary;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityAppGalleryBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the null parent is never passed to
        // addView.
        return inflate(inflater, null, false);
    }

    public static ActivityAppGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here even when attaching is asked, so root, not parent, comes
        // back for bind; addView then attaches it.
        View root = inflater.inflate(R.layout.activity_app_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAppGalleryBinding bind(View rootView) {
        // id tracks the current lookup, so the message after a break names the view that failed.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Checked last: if toolbar or progressBar is missing too, the error names that one
            // instead.
            id = R.id.recycler_view_app_gallary;
            RecyclerView recyclerViewAppGallary = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewAppGallary == null) {
                break missingId;
            }
            return new ActivityAppGalleryBinding((CoordinatorLayout) rootView, toolbar, progressBar, recyclerViewAppGallary);
        }
        // Only a break lands here; a successful bind returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
