package com.sybelix.trading.business.data.network.tradeRequest.buy

import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequest
import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequestResponse
import com.sybelix.trading.datasource.network.models.tradeRequest.buy.CreateBuyerTradeRequestNetwork
import com.sybelix.trading.datasource.network.models.tradeRequest.buy.CreateBuyerTradeRequestNetworkResponse

/** The body the create-trade-request call sends: the domain request field for field. */
internal fun CreateBuyerTradeRequest.toCreateBuyerTradeRequestNetwork() = CreateBuyerTradeRequestNetwork(
    quantity, priceperunit, measurementunit, fromTradeLeadId, toTradeLeadId, businessId, fromCompanyName, toCompanyName
)

/** The create-trade-request result as the screens read it: status, message and status code. */
internal fun mapToDomainModel(response: CreateBuyerTradeRequestNetworkResponse) =
    CreateBuyerTradeRequestResponse(response.status, response.message, response.statusCode)
