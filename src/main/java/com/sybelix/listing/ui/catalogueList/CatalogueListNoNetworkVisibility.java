/*
 * Catalogue list UI state that holds one flag: whether the no-network view is visible. Equality
 * and hashing use only that flag, so two instances with the same value are equal.
 */
package com.sybelix.listing.ui.catalogueList;

import androidx.annotation.Nullable;

public final class CatalogueListNoNetworkVisibility extends CatalogueListUiState {

    public final boolean visible;

    public CatalogueListNoNetworkVisibility(final boolean visible) {
        this.visible = visible;
    }

    @Override
    public final String toString() {
        return "NoNetworkViewVisibility(" +
                "isVisible=" +
                visible +
                ')';
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        if (this == o) return true;
        if (!(o instanceof CatalogueListNoNetworkVisibility)) return false;
        final CatalogueListNoNetworkVisibility toCompareWith = (CatalogueListNoNetworkVisibility) o;
        return visible == toCompareWith.visible;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: true gives 1 and false gives 0, so equal states share a hash.
        return visible ? 1 : 0;
    }
}
