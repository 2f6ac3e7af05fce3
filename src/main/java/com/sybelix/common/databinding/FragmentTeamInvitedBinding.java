/*
 * Gives typed access to the views of the fragment_team_invited layout: a CoordinatorLayout root,
 * two FrameLayout empty states, a CircularProgressIndicator held as progressBar and the shared
 * search list bound as container. inflate inflates the layout without attaching, adds it to the
 * parent when asked, then calls bind. bind resolves each child by id in order and throws with the
 * resource name of the first one it cannot find.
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

/** View binding of layout/fragment_team_invited.xml: invited team members */
public final class FragmentTeamInvitedBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final FrameLayout emptyView;
    public final FrameLayout emptyViewSearch;
    public final CircularProgressIndicator progressBar;
    /**
     * Comes from LayoutTeamSearchListBinding.bind on the child whose id is container, so that
     * child must itself hold the search field, filter image and list.
     */
    public final LayoutTeamSearchListBinding container;

    /**
     * Reached only from bind, after all four lookups succeeded, so none of the public fields is
     * null.
     */
    private FragmentTeamInvitedBinding(CoordinatorLayout rootView, FrameLayout emptyView, FrameLayout emptyViewSearch, CircularProgressIndicator progressBar, LayoutTeamSearchListBinding container) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.emptyViewSearch = emptyViewSearch;
        this.progressBar = progressBar;
        this.container = container;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentTeamInvitedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTeamInvitedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the returned View is the inflated root, not the
        // parent; when attachToParent is true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_team_invited, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTeamInvitedBinding bind(View rootView) {
        int id;
        // A break from this labeled block leaves id set to the lookup that failed; the order is
        // empty_view, empty_view_search, progressBar, container.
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
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.container;
            View containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }
            LayoutTeamSearchListBinding container = LayoutTeamSearchListBinding.bind(containerView);
            // Casting the root to CoordinatorLayout throws ClassCastException if the layout's top
            // element is of another type.
            return new FragmentTeamInvitedBinding((CoordinatorLayout) rootView, emptyView, emptyViewSearch, progressBar, container);
        }
        // The message uses the full resource name, so an absent container view reports a name
        // ending in id/container rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
