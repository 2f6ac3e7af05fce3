package offer

import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData

/** A sell offer detail response with its offer mapped to the domain model. */
data class SellOfferResponse(
    val status: String?,
    val message: String?,
    val statusCode: Int,
    val data: SellOfferListData?
)
