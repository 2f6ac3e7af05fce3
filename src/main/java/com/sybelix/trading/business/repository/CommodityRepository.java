/*
 * Offers three commodity lookups as cold flows: the variants of a commodity, the packaging types
 * of a variant, and a trade lead unit. When collected, each flow hands the collector, the network
 * source and the ids to a dedicated helper. Nothing runs before collection.
 */
package com.sybelix.trading.business.repository;

import com.sybelix.trading.business.data.cache.DataCache;
import com.sybelix.trading.business.data.network.TradingNetworkDataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class CommodityRepository {

    public final TradingNetworkDataSource networkSource;

    public CommodityRepository(DataCache dataCache, TradingNetworkDataSource networkSource) {
        this.networkSource = networkSource;
    }

    public final Flow getCommodityVariant(
            String token,
            String commodityId
    ){
        return FlowKt.flow((collector, continuation) -> TradingCommodityRepositoryGetCommodityVariantKt.getCommodityVariantCollect(
                (FlowCollector) collector, networkSource, token, commodityId, continuation));
    }

    /**
     * Unlike the variant lookup, this call and the unit lookup take no token, only the id.
     */
    public final Flow getPackagingType(
            String variantId
    ){
        return FlowKt.flow((collector, continuation) -> TradingCommodityRepositoryGetPackagingTypeKt.getPackagingTypeCollect(
                (FlowCollector) collector, networkSource, variantId, continuation));
    }

    public final Flow getTradeLeadUnit(
            String unitId
    ){
        return FlowKt.flow((collector, continuation) -> TradingCommodityRepositoryGetTradeLeadUnitKt.getTradeLeadUnitCollect(
                (FlowCollector) collector, networkSource, unitId, continuation));
    }

}
