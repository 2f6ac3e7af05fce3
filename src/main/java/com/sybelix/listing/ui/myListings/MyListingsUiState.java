/*
 * Empty abstract base for listings UI states such as loading and no-network.
 */
package com.sybelix.listing.ui.myListings;

public abstract class MyListingsUiState {
}
