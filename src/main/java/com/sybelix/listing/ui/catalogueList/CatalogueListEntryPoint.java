/*
 * Empty interface; Hilt_CatalogueListActivity casts its generated component to this type.
 */
package com.sybelix.listing.ui.catalogueList;

public interface CatalogueListEntryPoint {
}
