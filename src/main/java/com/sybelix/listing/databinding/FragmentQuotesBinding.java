/*
 * Wraps the bulletin board's quotes fragment. inflate, with or without a parent, inflates
 * fragment_quotes and passes the view to bind, which resolves each id and hands the results to the
 * private constructor. Beside the list and search field, three FrameLayout containers are bound
 * for the empty list, empty search result and no-network states.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.sybelix.listing.R;

/**
 * Binding of fragment_quotes: the bulletin board's quote list with its search field, filter and back image, progress bar and the empty, no-search-result and no-network containers.
 */
public final class FragmentQuotesBinding implements ViewBinding {

    private final CoordinatorLayout root;
    public final ImageView imageView4;
    public final TextInputEditText inputSearchQuery;
    public final CircularProgressIndicator progressBar;
    public final RecyclerView rvRfq;
    public final FrameLayout emptyView;
    public final FrameLayout emptyViewSearch;
    public final FrameLayout noNetworkView;

    private FragmentQuotesBinding(CoordinatorLayout root, ImageView imageView4, TextInputEditText inputSearchQuery, CircularProgressIndicator progressBar, RecyclerView rvRfq, FrameLayout emptyView, FrameLayout emptyViewSearch, FrameLayout noNetworkView) {
        this.root = root;
        this.imageView4 = imageView4;
        this.inputSearchQuery = inputSearchQuery;
        this.progressBar = progressBar;
        this.rvRfq = rvRfq;
        this.emptyView = emptyView;
        this.emptyViewSearch = emptyViewSearch;
        this.noNetworkView = noNetworkView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static FragmentQuotesBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static FragmentQuotesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens in addView below, which
        // throws NullPointerException if attachToParent is true and parent is null.
        View view = inflater.inflate(R.layout.fragment_quotes, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Casts to CoordinatorLayout, so another root type throws ClassCastException; a missing id
     * leaves its field null.
     */
    public static FragmentQuotesBinding bind(View view) {
        // Arguments follow the constructor's order. The three FrameLayouts share a type, so
        // swapping two of their ids compiles but binds the wrong state container.
        return new FragmentQuotesBinding((CoordinatorLayout) view,
                view.findViewById(R.id.bulletin_quotes_image_view4),
                view.findViewById(R.id.bulletin_quotes_input_search_query),
                view.findViewById(R.id.bulletin_quotes_progress_bar),
                view.findViewById(R.id.bulletin_quotes_rv_rfq),
                view.findViewById(R.id.bulletin_quotes_empty_view),
                view.findViewById(R.id.bulletin_quotes_empty_view_search),
                view.findViewById(R.id.bulletin_quotes_no_network_view));
    }
}
