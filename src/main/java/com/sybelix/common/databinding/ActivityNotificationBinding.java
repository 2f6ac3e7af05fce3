/*
 * Gives the notification screen typed access to its two frames, a list, a progress indicator and a
 * toolbar. It offers a single inflate that takes no parent, plus bind for a root inflated
 * elsewhere. bind finds the five views in order and throws on the first one missing. Unlike a
 * private root field behind getRoot, the root here is also a public field.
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

/** View binding of layout/activity_notification.xml: the notification list under a toolbar. */
public final class ActivityNotificationBinding implements ViewBinding {
    /**
     * Public, so callers can read it directly as well as through getRoot. Both return the same
     * view.
     */
    public final CoordinatorLayout root;

    public final FrameLayout topFrame;

    public final FrameLayout bottomFrame;

    public final RecyclerView recyclerView;

    public final CircularProgressIndicator progressIndicator;

    public final Toolbar toolbar;

    /**
     * Private, so instances only come from bind, with every field already checked for null.
     */
    private ActivityNotificationBinding(CoordinatorLayout root, FrameLayout topFrame,
            FrameLayout bottomFrame, RecyclerView recyclerView,
            CircularProgressIndicator progressIndicator, Toolbar toolbar) {
        this.root = root;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.recyclerView = recyclerView;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent, so any layout params declared on the layout's top view have
        // no parent to resolve against. No variant here accepts a parent or attaches the root.
        return bind(inflater.inflate(R.layout.activity_notification, null, false));
    }

    /**
     * Each lookup sets id first, so a break leaves id naming the absent view. The root is cast to
     * CoordinatorLayout only after all five lookups succeed.
     */
    public static ActivityNotificationBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.top_frame;
            FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
            // A missing top_frame stops bind at once. The later ids are never looked up, so only
            // this one is reported.
            if (topFrame == null) break missingId;
            id = R.id.bottom_frame;
            FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame == null) break missingId;
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            return new ActivityNotificationBinding((CoordinatorLayout) rootView, topFrame, bottomFrame,
                    recyclerView, progressIndicator, toolbar);
        }
        // For example, with top_frame and bottom_frame present but recycler_view absent, id is
        // R.id.recycler_view and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
