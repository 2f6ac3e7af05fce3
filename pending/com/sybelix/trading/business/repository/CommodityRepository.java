package com.sybelix.trading.business.repository;

import com.sybelix.trading.business.data.cache.DataCache;
import com.sybelix.trading.business.data.network.TradingNetworkDataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The data cache passed in is not kept; requests go only through the network source.
 */
public final class CommodityRepository {

    public final TradingNetworkDataSource networkSource;

    public CommodityRepository(DataCache dataCache, TradingNetworkDataSource networkSource) {
        this.networkSource = networkSource;
    }

    public final Flow getCommodityVariant(
            String token,
            String commodityId
    ){
        TradingCommodityRepository$getCommodityVariant$2 generatedCallBack = new TradingCommodityRepository$getCommodityVariant$2(this,
                token, commodityId, null);
        return FlowKt.flow(generatedCallBack);
    }

    /**
     * Unlike getCommodityVariant, this takes no token.
     */
    public final Flow getPackagingType(
            String variantId
    ){
        TradingCommodityRepository$getPacakgingType$2 generatedCallBack = new TradingCommodityRepository$getPacakgingType$2(this,
                variantId, null);
        return FlowKt.flow(generatedCallBack);
    }

    /**
     * This takes no token either; the flow runs when it is collected.
     */
    public final Flow getTradeLeadUnit(
            String unitId
    ){
        TradingCommodityRepository$getTradeLeadUnit$2 generatedCallBack = new TradingCommodityRepository$getTradeLeadUnit$2(this,
                unitId, null);
        return FlowKt.flow(generatedCallBack);
    }

}
