/*
 * Serves choose-bid pages as a flow. chooseBid builds a ChooseBidPageFetcher that holds this
 * instance and the page, id, sort and search arguments, then lets the fetcher collect into the
 * flow's collector. The network handle and location mapper sit in final fields that helpers reach
 * through the instance.
 */
package com.sybelix.trading.business.data.network.chooseBid;

import com.sybelix.trading.business.data.network.chooseBid.ChooseBidNetworkDataSource;
import com.sybelix.trading.datasource.network.NetworkMarker;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import location.LocationMapper;

public final class ChooseBidNetworkDataSourceImpl implements ChooseBidNetworkDataSource {
    
    public final NetworkMarker dataSource;
    
    public final LocationMapper mapper;
    
    public ChooseBidNetworkDataSourceImpl(NetworkMarker dataSource, LocationMapper mapper) {
        super();
        this.dataSource = dataSource;
        this.mapper = mapper;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final Flow chooseBid(@org.jetbrains.annotations.NotNull()
    java.lang.String token, int page, @org.jetbrains.annotations.NotNull()
    java.lang.String _id, @org.jetbrains.annotations.NotNull()
    java.lang.String sortBy, @org.jetbrains.annotations.NotNull()
    java.lang.String sortOrder, @org.jetbrains.annotations.NotNull()
    java.lang.String search) {
        // The fetcher is built inside the lambda, so each collection gets a fresh fetcher that
        // starts again from the given page.
        return FlowKt.flow((collector, continuation) -> new ChooseBidPageFetcher(this, token, page, _id, sortBy, sortOrder, search)
                .collectInto((FlowCollector) collector, continuation));
    }
}
