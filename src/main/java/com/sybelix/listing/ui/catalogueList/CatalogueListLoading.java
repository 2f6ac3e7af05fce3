package com.sybelix.listing.ui.catalogueList;

/**
 * Shared single instance for the loading state.
 */
public final class CatalogueListLoading extends CatalogueListViewState {

    public static final CatalogueListLoading INSTANCE = new CatalogueListLoading();
}
