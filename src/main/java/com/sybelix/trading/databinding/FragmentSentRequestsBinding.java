/*
 * Binds the sent-requests list screen. bind casts the root to FrameLayout, looks up the empty
 * view, the list and the progress indicator by id, and passes all four to the private constructor,
 * which only stores them.
 */
package com.sybelix.trading.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sybelix.trading.R;

/** Binding of fragment_sent_requests: the request list, its empty-state container and the progress indicator. */
public final class FragmentSentRequestsBinding implements ViewBinding {
    private final FrameLayout root;
    /**
     * A FrameLayout container rather than a text, so the empty state can be shown or hidden as one
     * block.
     */
    public final FrameLayout emptyView;
    public final RecyclerView itemList;
    public final CircularProgressIndicator loadingIndicator;

    private FragmentSentRequestsBinding(FrameLayout root, FrameLayout emptyView, RecyclerView itemList,
            CircularProgressIndicator loadingIndicator) {
        this.root = root;
        this.emptyView = emptyView;
        this.itemList = itemList;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentSentRequestsBinding bind(View root) {
        // The list is found by rv_sent_requests and the indicator by progressBar. An id absent
        // from the layout passes null into the constructor.
        return new FragmentSentRequestsBinding((FrameLayout) root, root.findViewById(R.id.empty_view),
                root.findViewById(R.id.rv_sent_requests), root.findViewById(R.id.progressBar));
    }
}
