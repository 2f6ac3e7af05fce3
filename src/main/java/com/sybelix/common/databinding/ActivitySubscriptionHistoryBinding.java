/*
 * Binds the subscription history screen. inflate builds R.layout.activity_subscription_history.
 * bind then finds the toolbar, the planHistory RecyclerView, the empty and no-network frames and
 * the progress indicator, in that order, and the constructor stores them as final fields. A
 * missing id stops bind at the first gap, and it throws with that id's resource name.
 */
package com.sybelix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sybelix.common.R;

/** View binding of layout/activity_subscription_history.xml. */
public final class ActivitySubscriptionHistoryBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final Toolbar toolbar;
    /**
     * emptyView and noNetworkView are separate frames next to this list; the binding itself shows
     * or hides none of them.
     */
    public final RecyclerView planHistory;
    public final FrameLayout emptyView;
    public final FrameLayout noNetworkView;
    public final CircularProgressIndicator progressBar;

    /**
     * Private; reached only from bind after all five lookups succeed.
     */
    private ActivitySubscriptionHistoryBinding(CoordinatorLayout rootView, Toolbar toolbar, RecyclerView planHistory, FrameLayout emptyView, FrameLayout noNetworkView, CircularProgressIndicator progressBar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.planHistory = planHistory;
        this.emptyView = emptyView;
        this.noNetworkView = noNetworkView;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivitySubscriptionHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflation itself never attaches, so the
     * layout's own root is what comes back, and it is added to parent by hand.
     */
    public static ActivitySubscriptionHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_subscription_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySubscriptionHistoryBinding bind(View rootView) {
        // Set before each lookup, so after a break it names the missing view. For example, it
        // holds no_network_view when the first three lookups succeed and the fourth fails.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.plan_history;
            RecyclerView planHistory = ViewBindings.findChildViewById(rootView, id);
            if (planHistory == null) {
                break missingId;
            }
            id = R.id.empty_view;
            FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.no_network_view;
            FrameLayout noNetworkView = ViewBindings.findChildViewById(rootView, id);
            if (noNetworkView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The root passed in must be a CoordinatorLayout, or this cast throws
            // ClassCastException.
            return new ActivitySubscriptionHistoryBinding((CoordinatorLayout) rootView, toolbar, planHistory, emptyView, noNetworkView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
