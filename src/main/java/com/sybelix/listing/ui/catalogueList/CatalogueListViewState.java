/*
 * Abstract class with no members, serving only as a common supertype.
 */
package com.sybelix.listing.ui.catalogueList;

public abstract class CatalogueListViewState {

}
