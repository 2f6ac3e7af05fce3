package com.sybelix.listing.ui.catalogueList;

/**
 * Shared single instance for the empty state.
 */
public final class CatalogueListEmpty extends CatalogueListUiState {

    public static final CatalogueListEmpty INSTANCE = new CatalogueListEmpty();
}
