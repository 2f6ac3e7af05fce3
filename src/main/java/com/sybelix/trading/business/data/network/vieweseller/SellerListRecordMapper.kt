/*
 * Converts one network seller record into the domain SellerListRecord by copying fields one to
 * one, with no defaults, checks or formatting, so any null or odd value in the response reaches
 * the domain model as it is.
 */
package com.sybelix.trading.business.data.network.vieweseller

import com.sybelix.trading.business.domain.model.sellerlist.SellerListRecord
import com.sybelix.trading.datasource.network.models.seller.SellerRecords

/**
 * Maps a raw seller record from the API to the domain model.
 */
internal fun mapSellerRecords(records: SellerRecords): SellerListRecord {
    // Only two fields change name here: the network id becomes documentId and eMD becomes emd.
    return SellerListRecord(
        uniqueId = records.uniqueId,
        documentId = records.id,
        buyerName = records.buyerName,
        emd = records.eMD,
        commodityLocation = records.commodityLocation,
        commodityPrice = records.commodityPrice,
        commodityName = records.commodityName,
        createdAt = records.createdAt,
        pricePerUnit = records.pricePerUnit,
        sellerName = records.sellerName,
        shippingAddress = records.shippingAddress,
        tradeId = records.tradeId,
        tradeQuantity = records.tradeQuantity,
        tradeQuantityUnit = records.tradeQuantityUnit,
        variantName = records.variantName,
        status = records.status,
        statusColor = records.statusColor,
    )
}
