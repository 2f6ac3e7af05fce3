/*
 * Gives the customer reviews screen typed references to its views: the rating summary, the
 * per-star counts, the filter icon, and the review list with its empty and loading views. inflate
 * is the only way to build it. It inflates the layout with no parent, casts the root and resolves
 * the thirteen child views by id in one pass, passing them by position to the private constructor.
 * Field names such as titleText or hintText do not match the layout ids, so the constructor's
 * argument order is what ties each id to its field.
 */
package com.sybelix.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.sybelix.listing.R;

/**
 * Binding of activity_customer_reviews: the rating summary (average as text and stars, rating
 * count, one count per star from five down to one), the filter icon, the review list with its
 * empty view and the progress indicator.
 */
public final class ActivityCustomerReviewsBinding implements ViewBinding {

    /**
     * Public and also returned by getRoot, so the root is reachable both through the field and
     * through the ViewBinding method.
     */
    public final CoordinatorLayout coordinatorRoot;
    public final Toolbar toolbarView;
    /** Average rating as text. */
    public final MaterialTextView titleText;
    /** Average rating as stars. */
    public final RatingBar secondaryButton;
    /** Number of ratings. */
    public final MaterialTextView countView;
    /** Five-star count. */
    public final MaterialTextView subtitleText;
    /** Four-star count. */
    public final MaterialTextView footnoteText;
    /** Three-star count. */
    public final MaterialTextView fieldLayout;
    /** Two-star count. */
    public final MaterialTextView secondInput;
    /** One-star count. */
    public final MaterialTextView hintText;
    /** Review filter icon. */
    public final ShapeableImageView imageView;
    /**
     * Only the view is resolved here; the binding sets no adapter or layout manager on it.
     */
    public final RecyclerView recyclerView;
    public final FrameLayout emptyView;
    public final CircularProgressIndicator progressIndicator;

    private ActivityCustomerReviewsBinding(CoordinatorLayout coordinatorRoot, Toolbar toolbarView,
                                           MaterialTextView titleText, RatingBar secondaryButton,
                                           MaterialTextView countView, MaterialTextView subtitleText,
                                           MaterialTextView footnoteText, MaterialTextView fieldLayout,
                                           MaterialTextView secondInput, MaterialTextView hintText,
                                           ShapeableImageView imageView, RecyclerView recyclerView,
                                           FrameLayout emptyView, CircularProgressIndicator progressIndicator) {
        this.coordinatorRoot = coordinatorRoot;
        this.toolbarView = toolbarView;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.countView = countView;
        this.subtitleText = subtitleText;
        this.footnoteText = footnoteText;
        this.fieldLayout = fieldLayout;
        this.secondInput = secondInput;
        this.hintText = hintText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return coordinatorRoot;
    }

    public static ActivityCustomerReviewsBinding inflate(LayoutInflater inflater) {
        // No bind(View) exists in this class, so the binding can only be built from a fresh
        // inflate of this layout.
        View root = inflater.inflate(R.layout.activity_customer_reviews, null, false);
        // Arguments must stay in constructor order. Every count field is a MaterialTextView, so
        // swapping two ids such as text_four_star_count and text_three_star_count would still
        // compile and cast, but footnoteText would then show the three-star count and fieldLayout
        // the four-star count. The root cast throws ClassCastException if the layout root is not a
        // CoordinatorLayout.
        return new ActivityCustomerReviewsBinding((CoordinatorLayout) root,
                root.findViewById(R.id.toolbar_customer_reviews), root.findViewById(R.id.text_average_rating),
                root.findViewById(R.id.rating_bar_average), root.findViewById(R.id.text_rating_count),
                root.findViewById(R.id.text_five_star_count), root.findViewById(R.id.text_four_star_count),
                root.findViewById(R.id.text_three_star_count), root.findViewById(R.id.text_two_star_count),
                root.findViewById(R.id.text_one_star_count), root.findViewById(R.id.image_review_filter),
                root.findViewById(R.id.recycler_view_customer_reviews), root.findViewById(R.id.empty_view_customer_reviews),
                root.findViewById(R.id.progress_customer_reviews));
    }
}
