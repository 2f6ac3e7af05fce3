package com.sybelix.trading.business.repository;

import com.sybelix.trading.business.data.cache.DataCache;
import com.sybelix.trading.business.data.network.chooseBid.ChooseBidNetworkDataSource;

import kotlinx.coroutines.flow.k2_2;

/**
 * The data cache passed in is not kept.
 */
public final class ChooseBidRepository {
    public final ChooseBidNetworkDataSource networkSource;

    public ChooseBidRepository(DataCache dataCache, ChooseBidNetworkDataSource networkDataSource) {
        this.networkSource = networkDataSource;
    }

    public final k2_2 chooseBid(
            String token,
            String buyerId,
            String sellerId,
            String createdAt,
            String note
    ){
        // The value 1 is always passed in the second slot; callers cannot choose it.
        ChooseBidRepository$chooseBid$2 generatedCallBack = new ChooseBidRepository$chooseBid$2(this,
                token, 1, buyerId, sellerId, createdAt, note,
                null);
        return new k2_2(generatedCallBack);
    }

}
