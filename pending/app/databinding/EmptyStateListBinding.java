/*
 * Holds the views of a list screen whose root is a CoordinatorLayout. bind looks up each required
 * child by ID in a fixed order and hands the container view to BaseFragment5.bind. It builds the
 * holder only if all four lookups succeed; otherwise it throws, naming the first ID that was not
 * found.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.project.sybelix.R;

/**
 * View binding for a list screen with a content container, empty views and a
 * progress indicator.
 */
public final class EmptyStateListBinding implements ViewBinding {
    /**
     * bind always sets this to 1; the constructor stores whatever value the caller passes.
     */
    public final int variant;

    public final CoordinatorLayout rootView;

    public final BaseFragment5 contentBinding;

    public final FrameLayout emptyView;

    public final FrameLayout emptySearchView;

    public final CircularProgressIndicator progressIndicator;

    public EmptyStateListBinding(CoordinatorLayout rootView,
        BaseFragment5 contentBinding,
        FrameLayout emptyView, FrameLayout emptySearchView,
        CircularProgressIndicator progressIndicator, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.contentBinding = contentBinding;
      this.emptyView = emptyView;
      this.emptySearchView = emptySearchView;
      this.progressIndicator = progressIndicator;
    }

    /**
     * rootView must be the CoordinatorLayout root, because the cast at the end throws
     * ClassCastException for any other root class.
     */
    public static EmptyStateListBinding bind(View rootView) {
      int id;
      missingId: {
        // id is assigned before each lookup so that, after a break, it still holds the ID of the
        // view that was not found.
        id = R.id.container;
        View container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
          break missingId;
        }
        // This nested binding is built before the remaining lookups, so if a later view is missing
        // it is simply discarded with the exception.
        BaseFragment5 contentBinding = BaseFragment5.bind(container);

        id = R.id.empty_view;
        FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
        if (emptyView == null) {
          break missingId;
        }

        id = R.id.empty_view_search;
        FrameLayout emptySearchView = ViewBindings.findChildViewById(rootView, id);
        if (emptySearchView == null) {
          break missingId;
        }

        id = R.id.progressBar;
        CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
        if (progressIndicator == null) {
          break missingId;
        }

        return new EmptyStateListBinding((CoordinatorLayout) rootView, contentBinding, emptyView,
            emptySearchView, progressIndicator, 1);
      }
      // getResourceName turns the numeric ID into its package:type/entry name for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
      return rootView;
    }
}
