/*
 * Empty interface that the reviews activity base casts its generated component to.
 */
package com.sybelix.listing.ui.customerReviews;

public interface CustomerReviewsComponent {
}
