package offer

import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData

/** A sell offer detail response with its offer mapped to the domain model. */
class SellOfferResponse {
    var status: String? = null
    var message: String? = null
    var statusCode: Int = 0
    var data: SellOfferListData? = null
}
