/*
 * Screen contract: hide loading, toggle the empty-search view, show a list or a detail, and report
 * a count.
 */
package com.sybelix.listing.ui.catalogueList;

import com.sybelix.listing.business.domain.model.catalogue.CatalogueList;

public interface CatalogueListView {

    void hideLoading();

    void searchEmptyViewVisibility(final boolean isVisible);

    void showList(CatalogueList.Data list);

    void showDetail(CatalogueList.Data data);

    int getCount();
}
