/*
 * Groups a frame layout root with an inner frame, a RecyclerView and a circular progress
 * indicator, built either directly or by bind from an inflated view. The two constructors take the
 * same views in different orders and store them the same way; getRoot hands back the outer frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.sybelix.trading.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FrameListBinding implements ViewBinding {
    /// Frame layout with a list and a progress indicator
    public final int layoutVariant;

    public final FrameLayout rootLayout;

    public final FrameLayout contentLayout;

    public final RecyclerView itemList;

    public final CircularProgressIndicator loadingIndicator;

    public FrameListBinding(FrameLayout rootLayout, FrameLayout contentLayout,
            CircularProgressIndicator loadingIndicator, RecyclerView itemList, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.loadingIndicator = loadingIndicator;
        this.itemList = itemList;
    }

    @Override public final View getRoot() {
        return rootLayout;
    }

    public FrameListBinding(FrameLayout rootLayout, RecyclerView itemList,
            FrameLayout contentLayout, CircularProgressIndicator loadingIndicator, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.contentLayout = contentLayout;
        this.loadingIndicator = loadingIndicator;
    }

    /** Binds a list screen: the frame for the empty state, the list and the progress indicator. */
    public static FrameListBinding bind(View rootView) {
        // Uses plain findViewById without presence checks, so a missing id leaves that field null
        // instead of throwing. The root must itself be a FrameLayout for the first cast, and the
        // arguments follow the first constructor's order.
        return new FrameListBinding((FrameLayout) rootView, (FrameLayout) rootView.findViewById(R.id.empty_view),
                (CircularProgressIndicator) rootView.findViewById(R.id.progressBar),
                (RecyclerView) rootView.findViewById(R.id.item_list), 0);
    }
}
