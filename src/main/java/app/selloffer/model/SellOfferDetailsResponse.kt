/*
 * Response wrapper holding status, message, status code and optional sell offer data.
 */
package app.selloffer.model

import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData

data class SellOfferDetailsResponse(
    var status: String,
    var message: String,
    var statusCode: Int,
    var data: SellOfferListData?
)
