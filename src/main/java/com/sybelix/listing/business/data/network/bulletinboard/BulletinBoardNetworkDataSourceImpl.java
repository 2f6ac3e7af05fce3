/*
 * Builds the quotes and RFQ bulletin board flows from an API callback, a params mapper and a
 * response mapper, all held in final fields. Each method wraps a block object in FlowKt.flow. The
 * request therefore runs only when the flow is collected, and runs again on every new collection.
 */
package com.sybelix.listing.business.data.network.bulletinboard;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import mappers.BulletinBoardMapper;
import mappers.BulletinBoardParamsMapper;

public final class BulletinBoardNetworkDataSourceImpl implements BulletinBoardNetworkDataSource {

    public final com.sybelix.listing.datasource.network.NetworkCallback apiService;

    public final BulletinBoardParamsMapper paramsMapper;

    public final BulletinBoardMapper mapper;

    public BulletinBoardNetworkDataSourceImpl(com.sybelix.listing.datasource.network.NetworkCallback apiService, BulletinBoardMapper bulletinBoardMapper, BulletinBoardParamsMapper bulletinBoardParamsMapper) {
        this.apiService = apiService;
        this.mapper = bulletinBoardMapper;
        this.paramsMapper = bulletinBoardParamsMapper;
    }

    public Flow getQuotesBulletinBoard(String token, Double latitude, Double longitude, String pageSize, String pageNo, String selectedCropType, String selectedUnitType, String pricePerUnit) {
        // A new QuotesBulletinBoardFlowBlock is made per collection from this instance and all
        // eight arguments, then invoked with the collector and continuation. Null latitude or
        // longitude values are passed through unchanged.
        return FlowKt.flow((c, k) -> new QuotesBulletinBoardFlowBlock(this, token, latitude, longitude, pageSize, pageNo, selectedCropType, selectedUnitType, pricePerUnit).invoke((kotlinx.coroutines.flow.FlowCollector) c, k));
    }

    public Flow getRFQBulletinBoard(String token, Double latitude, Double longitude, String pageSize, String pageNo, String selectedCropType, String selectedUnitType, String expectedPrice) {
        // Follows the same pattern as the quotes flow, with expectedPrice in place of pricePerUnit
        // and RfqBulletinBoardFlowBlock as the block.
        return FlowKt.flow((c, k) -> new RfqBulletinBoardFlowBlock(this, token, latitude, longitude, pageSize, pageNo, selectedCropType, selectedUnitType, expectedPrice).invoke((kotlinx.coroutines.flow.FlowCollector) c, k));
    }
}
