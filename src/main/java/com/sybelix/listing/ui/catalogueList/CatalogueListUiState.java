/*
 * Abstract base for catalogue UI states, such as CatalogueListNoNetworkVisibility; it has no
 * members.
 */
package com.sybelix.listing.ui.catalogueList;

public abstract class CatalogueListUiState {

}
