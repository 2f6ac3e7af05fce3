/*
 * Maps one RFQ bulletin board network entry to a ProductOrderSummary; unlike the quotes mapper, it
 * sets no delivery time.
 */
package com.sybelix.listing.business.data.network.bulletinboard

import com.sybelix.listing.datasource.network.models.bulletinboard.RFQBulletinBoardNetworkResponse
import app.product.order.ProductOrderSummary

internal class RfqBulletinBoardItemMapper {

    operator fun invoke(data: RFQBulletinBoardNetworkResponse.Data): ProductOrderSummary {
        // id is passed through unchanged, while every other text field turns null into an empty
        // string, so a null productName becomes "".
        return ProductOrderSummary(
            _id = data.id,
            date = data.date ?: "",
            expectedPrice = data.expectedPrice ?: "",
            expectedQuantity = data.expectedQuantity ?: "",
            location = data.location ?: "",
            productName = data.productName?:"",
        )
    }
}
