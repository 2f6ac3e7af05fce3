/*
 * Wraps city-list requests and marketplace, quote and RFQ filter-data requests in cold flows. Each
 * method hands this repository, its arguments and the flow's collector to a separate collect
 * function, so the work happens only when the flow is collected. Those functions receive the
 * repository rather than the source, and the NetworkDataSource is reachable through the public api
 * field.
 */
package com.sybelix.listing.business.repository;

import java.util.List;

import com.sybelix.listing.business.data.network.NetworkDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ListingRepository {
    public final NetworkDataSource api;

    public ListingRepository(NetworkDataSource networkDataSource) {
        this.api = networkDataSource;
    }

    /**
     * The list argument is untyped and passed on as given, along with the token and business id.
     */
    public final Flow getCityList(String token, String businessId, List list) {
        return FlowKt.flow((c, k) -> CityListWithFilterCollectionKt.collectCityListWithFilter(this, token, businessId, list, (kotlinx.coroutines.flow.FlowCollector) c, k));
    }

    public final Flow getMarketplaceFilterData(String token, String businessId, String userId, String type) {
        return FlowKt.flow((c, k) -> MarketplaceFilterCollectionKt.collectMarketplaceFilterData(this, token, businessId, userId, type, (kotlinx.coroutines.flow.FlowCollector) c, k));
    }

    /**
     * The three filter getters differ only in which collect function they call. The caller
     * supplies the type string here, whereas some other repositories fix it.
     */
    public final Flow getQuoteFilterData(String token, String businessId, String userId, String type) {
        return FlowKt.flow((c, k) -> QuoteFilterCollectionKt.collectQuoteFilterData(this, token, businessId, userId, type, (kotlinx.coroutines.flow.FlowCollector) c, k));
    }

    public final Flow getRfqFilterData(String token, String businessId, String userId, String type) {

        return FlowKt.flow((c, k) -> RfqFilterCollectionKt.collectRfqFilterData(this, token, businessId, userId, type, (kotlinx.coroutines.flow.FlowCollector) c, k));
    }
}
