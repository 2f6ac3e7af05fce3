/*
 * Maps one quotes bulletin board network entry to a ProductOrderData for the app layer.
 */
package com.sybelix.listing.business.data.network.bulletinboard

import com.sybelix.listing.datasource.network.models.bulletinboard.QuotesBulletinBoardNetworkResponse
import app.product.order.ProductOrderData

internal class QuotesBulletinBoardItemMapper {

    operator fun invoke(data: QuotesBulletinBoardNetworkResponse.Data): ProductOrderData {
        // id is passed through unchanged, while every other text field turns null into an empty
        // string, so a null location becomes "".
        return ProductOrderData(
            _id = data.id,
            date = data.date ?: "",
            deliveryTime = data.deliveryTime ?: "",
            expectedPrice = data.expectedPrice ?: "",
            expectedQuantity = data.expectedQuantity ?: "",
            location = data.location ?: "",
            productName = data.productName?:"",
        )
    }
}
