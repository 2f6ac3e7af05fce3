/*
 * Converts a network buy Record into the domain Records type, one field at a time, without
 * conversion, defaults or null checks.
 */
package com.sybelix.trading.business.data.network.tradeRequest.buy

import com.sybelix.trading.business.domain.model.myTrade.buy.Records
import com.sybelix.trading.datasource.network.models.myTrades.buy.Record

internal fun TradingNetworkBuyerTradeRequestDataSourceImpl.mapRecord(record: Record): Records {
    // The arguments are positional, so their order must match the Records constructor. Swapping
    // two parameters of the same type would still compile but would mix up the values.
    return Records(
        record.uniqueId,
        record.tradeId,
        record.EMD,
        record.shippingAddress,
        record.commodityLocation,
        record.commodityName,
        record.variantName,
        record.sellerName,
        record.buyerName,
        record.pricePerUnit,
        record.commodityPrice,
        record.tradeQuantity,
        record.tradeQuantityUnit,
        record.createdAt,
        record.status,
        record.statusColor
    )
}
