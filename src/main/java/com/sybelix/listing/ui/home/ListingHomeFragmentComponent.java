/*
 * Empty interface the home fragment base casts its generated component to.
 */
package com.sybelix.listing.ui.home;

public interface ListingHomeFragmentComponent {
}
