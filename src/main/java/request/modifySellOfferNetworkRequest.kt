/*
 * Bundles a sell-offer change with nested Location, PackagingType and QcParam values; only
 * bankAccountId may be null.
 */
package request

data class modifySellOfferNetworkRequest(
    val bankAccountId: String?,
    val tradeLeadId: String,
    val businessId: String,
    val image: List<String>,
    val location: Location,
    val measurementUnit: String,
    val nearbyMarket: String,
    val packagingType: PackagingType,
    val pricePerUnit: Double,
    val qcParams: List<QcParam>,
    val qualityCertificateImg: String,
    val totalQuantity: Int
)
