/*
 * CatalogueListUiState singleton without fields; equality and is-checks both match it.
 */
package com.sybelix.listing.ui.catalogueList

object CatalogueListEmpty : CatalogueListUiState()
