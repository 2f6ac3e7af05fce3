/*
 * Binds the active team screen with the same shape as the reject screen: two empty-state
 * containers, a progress indicator and an included list bound through LayoutTeamSearchListBinding.
 * inflate builds fragment_team_active and passes the root to bind. bind checks the plain views in
 * order, then binds the included section, and throws naming the first absent id.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sybelix.common.R;

/** View binding of layout/fragment_team_active.xml: active team members */
public final class FragmentTeamActiveBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final FrameLayout emptyView;
    public final FrameLayout emptyViewSearch;
    /**
     * Found under R.id.progress_indicator, not R.id.progressBar as in the reject and personal
     * details bindings. Its layout must therefore use that id.
     */
    public final CircularProgressIndicator progressIndicator;
    public final LayoutTeamSearchListBinding contentBinding;

    private FragmentTeamActiveBinding(CoordinatorLayout rootView, FrameLayout emptyView, FrameLayout emptyViewSearch, CircularProgressIndicator progressIndicator, LayoutTeamSearchListBinding contentBinding) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.emptyViewSearch = emptyViewSearch;
        this.progressIndicator = progressIndicator;
        this.contentBinding = contentBinding;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given container layout params.
     */
    public static FragmentTeamActiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTeamActiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false yields layout params for that parent and returns the new
        // root itself rather than the parent.
        View root = inflater.inflate(R.layout.fragment_team_active, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTeamActiveBinding bind(View rootView) {
        int id;
        // A null lookup breaks to the throw. For example, if only progress_indicator is absent, id
        // ends as R.id.progress_indicator and that name is reported.
        missingId: {
            id = R.id.empty_view;
            FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.empty_view_search;
            FrameLayout emptyViewSearch = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewSearch == null) {
                break missingId;
            }
            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.content_binding;
            // Only the presence of the included root is checked here. Its children are resolved by
            // LayoutTeamSearchListBinding.bind.
            View contentBindingView = ViewBindings.findChildViewById(rootView, id);
            if (contentBindingView == null) {
                break missingId;
            }
            // Runs only after all four outer lookups succeed. Any exception from the nested bind
            // reaches the caller unchanged.
            LayoutTeamSearchListBinding contentBinding = LayoutTeamSearchListBinding.bind(contentBindingView);
            return new FragmentTeamActiveBinding((CoordinatorLayout) rootView, emptyView, emptyViewSearch, progressIndicator, contentBinding);
        }
        // id holds the outer lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
