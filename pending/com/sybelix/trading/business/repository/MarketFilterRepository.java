package com.sybelix.trading.business.repository;

import com.sybelix.trading.business.data.network.TradingNetworkDataSource;

import kotlinx.coroutines.flow.SafeFlow;

/**
 * Every method only wraps a block in a cold flow, so no call to api happens until the returned
 * flow is collected, and each collection runs the block again.
 */
public final class MarketFilterRepository {
    public final TradingNetworkDataSource api;

    public final SafeFlow getCommodities(String access) {
        // The block receives false as its fixed third argument, so callers of this method cannot
        // change it.
        MarketFilterRepository$getCommodities$2 block = new MarketFilterRepository$getCommodities$2(this, access, false, null);
        return new SafeFlow(block);
    }

    public final SafeFlow getCommodityVariantList(String access, String id) {
        MarketFilterRepository$getCommodityVariantList$2 block = new MarketFilterRepository$getCommodityVariantList$2(this,
                access, id, null);
        return new SafeFlow(block);
    }

    public final SafeFlow getDistrictList(String access, String state) {
        MarketFilterRepository$getDistrictList$2 block = new MarketFilterRepository$getDistrictList$2(this, access, state, null);
        return new SafeFlow(block);
    }

    public final SafeFlow getMarketList(String access, String stateId) {
        MarketFilterRepository$getMarketList$2 block = new MarketFilterRepository$getMarketList$2(this, access, stateId, null);
        return new SafeFlow(block);
    }

    public final SafeFlow getStateList(String access) {
        MarketFilterRepository$getStateList$2 block = new MarketFilterRepository$getStateList$2(this, access, null);
        return new SafeFlow(block);
    }

    public MarketFilterRepository(TradingNetworkDataSource api) {
        this.api = api;
    }
}
