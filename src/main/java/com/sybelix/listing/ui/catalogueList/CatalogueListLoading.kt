/*
 * CatalogueListViewState singleton carrying no data; all references point to one instance.
 */
package com.sybelix.listing.ui.catalogueList

object CatalogueListLoading : CatalogueListViewState()
