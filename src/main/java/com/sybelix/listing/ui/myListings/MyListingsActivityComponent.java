/*
 * Empty marker type that the listings activity casts its component to.
 */
package com.sybelix.listing.ui.myListings;

public interface MyListingsActivityComponent {
}
