package com.sybelix.trading.business.data.network.chooseBid;

import kotlinx.coroutines.flow.Flow;

/**
 * The choose-bid page the choose-bid repository calls.
 */
public interface ChooseBidNetworkDataSource {
    Flow<Object> chooseBid(String token, int page, String businessId, String commodityId, String commodityVariantId, String measurementUnit);
}
