/*
 * Event carrying the catalogue list for the activity's grid.
 */
package com.sybelix.listing.ui.catalogueList

import com.sybelix.listing.business.domain.model.catalogue.CatalogueList

internal data class SetCatalogList(val list: List<CatalogueList.Data>) :
    CatalogueListUiState()
