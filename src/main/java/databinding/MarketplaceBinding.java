/*
 * Wraps the inflated marketplace fragment layout. bind casts the root and looks up the search
 * field, the filter and location buttons, the listing list, the empty view and the progress
 * indicator once, so the fragment reaches them through fields.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.sybelix.listing.R;

/**
 * Binding of fragment_marketplace: the product search field, the filter and location buttons, the
 * listing list with its empty view, and the progress indicator.
 */
public final class MarketplaceBinding implements ViewBinding {

    /**
     * Private and returned by getRoot as the CoordinatorLayout that bind cast.
     */
    private final CoordinatorLayout root;
    public final TextInputEditText productSearchInput;
    public final MaterialButton marketFilter;
    public final MaterialButton btnLocation;
    public final RecyclerView recyclerViewListing;
    public final LinearLayout emptyView;
    public final CircularProgressIndicator progressBar;

    private MarketplaceBinding(CoordinatorLayout root, TextInputEditText productSearchInput, MaterialButton marketFilter,
                               MaterialButton btnLocation, RecyclerView recyclerViewListing, LinearLayout emptyView,
                               CircularProgressIndicator progressBar) {
        this.root = root;
        this.productSearchInput = productSearchInput;
        this.marketFilter = marketFilter;
        this.btnLocation = btnLocation;
        this.recyclerViewListing = recyclerViewListing;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Only bind exists, so the caller inflates the layout itself. Every id carries the
     * _marketplace suffix, and the root must be a CoordinatorLayout or the cast throws
     * ClassCastException. A lookup of an absent id returns null and is stored unchecked.
     */
    public static MarketplaceBinding bind(View root) {
        return new MarketplaceBinding((CoordinatorLayout) root, root.findViewById(R.id.product_search_input_marketplace),
                root.findViewById(R.id.market_filter_marketplace), root.findViewById(R.id.btn_location_marketplace),
                root.findViewById(R.id.recycler_view_listing_marketplace), root.findViewById(R.id.empty_view_marketplace),
                root.findViewById(R.id.progress_marketplace));
    }
}
