/*
 * Binds a list screen with a search field, a RecyclerView, a progress indicator, an image view and
 * three FrameLayout state containers under a CoordinatorLayout root. Besides the plain
 * constructor, the static bind method finds each child by resource id below an already inflated
 * root, so a caller inflates the layout first and passes its top view to bind.
 */
package app.ui.binding2;

import com.project.sybelix.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class RecyclerFormBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;
    /**
     * emptyView, emptyViewSearch and noNetworkView are separate containers; this class only holds
     * them and sets no visibility on any of them.
     */
    public final FrameLayout emptyView;
    public final FrameLayout emptyViewSearch;
    public final TextInputEditText searchInput;
    public final ImageView imageView;
    public final FrameLayout noNetworkView;
    public final CircularProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;

    public RecyclerFormBinding(
            CoordinatorLayout rootLayout,
            FrameLayout emptyView,
            FrameLayout emptyViewSearch,
            TextInputEditText searchInput,
            ImageView imageView,
            FrameLayout noNetworkView,
            CircularProgressIndicator progressIndicator,
            RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.emptyViewSearch = emptyViewSearch;
        this.searchInput = searchInput;
        this.imageView = imageView;
        this.noNetworkView = noNetworkView;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Binds {@code layout/fragment_transaction_updated.xml} (the transaction list screen).
     */
    public static RecyclerFormBinding bind(View root) {
        // The root is cast to CoordinatorLayout, so a root of another class throws
        // ClassCastException; each child is searched for by id below the root, an id that isn't
        // found stores null, and a found view of another class fails the implied cast here.
        return new RecyclerFormBinding((CoordinatorLayout) root,
                root.findViewById(R.id.empty_view), root.findViewById(R.id.empty_view_search),
                root.findViewById(R.id.search_input), root.findViewById(R.id.image_view),
                root.findViewById(R.id.no_network_view), root.findViewById(R.id.progress_indicator),
                root.findViewById(R.id.recycler_view));
    }
}
