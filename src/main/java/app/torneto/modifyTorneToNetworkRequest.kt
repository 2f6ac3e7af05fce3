package app.torneto

import com.sybelix.trading.datasource.network.models.torneto.BillingNetworkAddress

// Request for modifying a buy bid
data class modifyTorneToNetworkRequest(
    val tradeLeadId: String,
    val measurementUnit: String,
    val totalQuantity: Int,
    val pricePerUnit: Double,
    val location: BillingNetworkAddress,
    val nearbyMarket: String?,
    val qcParams: List<Any>,
    val billingDetails: BillingNetworkAddress,
    val businessId: String
)
