/*
 * Holds the views of a search-results layout under a coordinator root, together with a stored
 * state code. bind finds seven children by id through the fully qualified listing R class and
 * passes 0 as the state code. getRoot returns the root whatever that code is.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class SearchResultsBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;

    public final FrameLayout frameContainer;

    public final ShapeableImageView avatarImage;

    public final TextInputEditText searchInput;

    public final FrameLayout progressContainer;

    public final CircularProgressIndicator loadingIndicator;

    public final RecyclerView itemList;

    public final MaterialTextView emptyText;

    /**
     * Kept for getRoot's switch, which has only a default branch, so no value changes the result.
     */
    public final int stateCode;


    public SearchResultsBinding(CoordinatorLayout rootLayout, FrameLayout frameContainer, 
             ShapeableImageView avatarImage, TextInputEditText searchInput, 
             FrameLayout progressContainer, CircularProgressIndicator loadingIndicator, 
             RecyclerView itemList, MaterialTextView emptyText, int stateCode) {
        this.stateCode = stateCode;
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.avatarImage = avatarImage;
        this.searchInput = searchInput;
        this.progressContainer = progressContainer;
        this.loadingIndicator = loadingIndicator;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    @Override
    public View getRoot() {
        // Because default is the only label, a stateCode of 0 or 7 alike falls through to
        // rootLayout.
        switch(this.stateCode) {
            default:
                CoordinatorLayout rootView = rootLayout;
                return rootView;
        }
    }

    /**
     * Binds a fragment's search-results layout (the RFQ and quote lists); stateCode is 0.
     */
    public static SearchResultsBinding bind(View view) {
        // frameContainer and progressContainer are both FrameLayouts, so swapping their two ids
        // would compile and run, wiring each field to the other view. The direct cast throws
        // ClassCastException for a root that is not a CoordinatorLayout, and an id that is not
        // found leaves its field null.
        return new SearchResultsBinding((CoordinatorLayout) view,
                view.findViewById(com.sybelix.listing.R.id.search_results_frame_container),
                view.findViewById(com.sybelix.listing.R.id.search_results_avatar_image),
                view.findViewById(com.sybelix.listing.R.id.search_results_search_input),
                view.findViewById(com.sybelix.listing.R.id.search_results_progress_container),
                view.findViewById(com.sybelix.listing.R.id.search_results_loading_indicator),
                view.findViewById(com.sybelix.listing.R.id.search_results_item_list),
                view.findViewById(com.sybelix.listing.R.id.search_results_empty_text), 0);
    }
}
