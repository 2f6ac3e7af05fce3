/*
 * Holds direct references to the views of the my-listings screen so callers skip repeated lookups.
 * inflate builds the layout with no parent and passes every view it finds to the private
 * constructor, which stores them in public final fields. getRoot returns the CoordinatorLayout for
 * setContentView. The one search field is exposed under two field names.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

/**
 * Binding of activity_my_listings: the search field, the header with the listing count and the
 * filter icon, the listing list with its empty and no-network views, the create-listing button
 * and the progress indicator.
 */
public final class ActivityMyListingsBinding implements ViewBinding {

    /**
     * This is the layout's top view, and inflate casts it, so the layout root must stay a
     * CoordinatorLayout or inflate throws ClassCastException.
     */
    private final CoordinatorLayout root;
    public final Toolbar toolbar;
    public final TextInputEditText searchInput;
    // The search field as the shared touch and text listeners name it.
    public final TextInputEditText inputSearchQuery;
    public final LinearLayout containerHeader;
    public final MaterialTextView textListingsCount;
    public final ShapeableImageView imageListingFilter;
    public final RecyclerView recyclerViewListing;
    public final LinearLayout emptyView;
    public final LinearLayout noNetworkView;
    public final MaterialButton btnCreateListing;
    public final CircularProgressIndicator progressBar;

    /**
     * Arguments arrive by position from inflate. Three of them are LinearLayouts (header, empty
     * view, no-network view), so swapping two of them still compiles but wires the wrong view to
     * the field.
     */
    private ActivityMyListingsBinding(CoordinatorLayout root, Toolbar toolbar, TextInputEditText searchInput,
                                   LinearLayout containerHeader, MaterialTextView textListingsCount,
                                   ShapeableImageView imageListingFilter, RecyclerView recyclerViewListing,
                                   LinearLayout emptyView, LinearLayout noNetworkView,
                                   MaterialButton btnCreateListing, CircularProgressIndicator progressBar) {
        this.root = root;
        this.toolbar = toolbar;
        this.searchInput = searchInput;
        // Both search fields receive the same reference, so a listener or text set through either
        // one acts on the same widget.
        this.inputSearchQuery = searchInput;
        this.containerHeader = containerHeader;
        this.textListingsCount = textListingsCount;
        this.imageListingFilter = imageListingFilter;
        this.recyclerViewListing = recyclerViewListing;
        this.emptyView = emptyView;
        this.noNetworkView = noNetworkView;
        this.btnCreateListing = btnCreateListing;
        this.progressBar = progressBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityMyListingsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params
        // until the view is attached, for example by setContentView.
        View root = inflater.inflate(R.layout.activity_my_listings, null, false);
        // findViewById returns null for an id that is not in the layout, and nothing here checks
        // the result, so a missing view shows up later as a null field rather than as an error at
        // inflate time.
        return new ActivityMyListingsBinding((CoordinatorLayout) root, root.findViewById(R.id.toolbar_my_listings),
                root.findViewById(R.id.input_search_my_listings), root.findViewById(R.id.container_header_my_listings),
                root.findViewById(R.id.text_listings_count), root.findViewById(R.id.image_listing_filter),
                root.findViewById(R.id.recycler_view_my_listings), root.findViewById(R.id.empty_view_my_listings),
                root.findViewById(R.id.no_network_view_my_listings), root.findViewById(R.id.btn_create_listing),
                root.findViewById(R.id.progress_my_listings));
    }
}
