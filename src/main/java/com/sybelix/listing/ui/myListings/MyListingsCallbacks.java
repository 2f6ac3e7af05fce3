/*
 * Empty callback interface for the listings screen; it declares no methods.
 */
package com.sybelix.listing.ui.myListings;

public interface MyListingsCallbacks {
}
