/*
 * Builds the catalogue-list flow with FlowKt.flow, whose block calls a Kotlin collect helper with
 * this source, the flow's collector and the caller's arguments. The network callback and catalogue
 * mapper are kept in public fields.
 */
package com.sybelix.listing.business.data.network.catalog;

import app.mapper3.CatalogueListMapper;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CatalogNetworkDataSourceImpl implements CatalogNetworkDataSource {

    public final NetworkCallback networkCallback;
    public final CatalogueListMapper mapper;


    public CatalogNetworkDataSourceImpl(NetworkCallback networkCallback,
                                        CatalogueListMapper catalogueListMapper) {

        this.networkCallback = networkCallback;
        this.mapper = catalogueListMapper;
    }


    public Flow getCatalogList(String accessToken, boolean isFromOnboarding) {

        // The block runs on each collection and not at creation, and k is the continuation the
        // coroutine machinery supplies.
        return FlowKt.flow((c, k) -> CatalogNetworkDataSourceImplCollectKt.collectCatalogList(this, (kotlinx.coroutines.flow.FlowCollector) c, accessToken, isFromOnboarding, k));
    }
}
