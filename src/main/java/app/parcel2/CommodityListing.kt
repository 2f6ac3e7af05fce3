/*
 * Holds one commodity listing as immutable values: identifiers, seller and commodity names, status
 * flags, pricing, quantities, and nested location, packaging and qcParams records. The data class
 * generates equality, hashing and copy over every constructor property. The custom toString
 * renders all of them, nesting the toString text of Location2, PackagingType2 and each QcParam2.
 */
package app.parcel2

/**
 * Only bankAccountId is nullable, so every other property must be supplied non-null; the price
 * fields are Double and the quantity fields are Int.
 */
data class CommodityListing(
    val __v: Int,
    val _id: String,
    val bankAccountId: String?,
    val businessId: String,
    val commodityId: String,
    val commodityVariantId: String,
    val commodityVariantname: String,
    val commodityname: String,
    val companyName: String,
    val createdAt: String,
    val createdBy: String,
    val description: String,
    val evidenceOfGood: List<String>,
    val image: List<String>,
    val isActive: Boolean,
    val isAgreementAccepted: Boolean,
    val isDeleted: Boolean,
    val isDraft: Boolean,
    val location: Location2,
    val measurementUnit: String,
    val nearbyMarket: String,
    val packagingType: PackagingType2,
    val pricePerUnit: Double,
    val qcParams: List<QcParam2>,
    val qualityCertificateImg: String,
    val remainingQuantity: Int,
    val totalPrice: Double,
    val totalQuantity: Int,
    val tradeType: String,
    val uniqueId: String,
    val updatedAt: String
) {
    /**
     * Output starts with the label Result rather than the class name and lists properties in
     * declaration order, so a null bankAccountId prints as bankAccountId=null and qcParams prints
     * as [QcParam(...), ...].
     */
    override fun toString(): String =
        "Result(__v=${__v}, _id=${_id}, bankAccountId=$bankAccountId, businessId=$businessId, " +
            "commodityId=$commodityId, commodityVariantId=$commodityVariantId, " +
            "commodityVariantname=$commodityVariantname, commodityname=$commodityname, " +
            "companyName=$companyName, createdAt=$createdAt, createdBy=$createdBy, description=$description, " +
            "evidenceOfGood=$evidenceOfGood, image=$image, isActive=$isActive, " +
            "isAgreementAccepted=$isAgreementAccepted, isDeleted=$isDeleted, isDraft=$isDraft, " +
            "location=$location, measurementUnit=$measurementUnit, nearbyMarket=$nearbyMarket, " +
            "packagingType=$packagingType, pricePerUnit=$pricePerUnit, qcParams=$qcParams, " +
            "qualityCertificateImg=$qualityCertificateImg, remainingQuantity=$remainingQuantity, " +
            "totalPrice=$totalPrice, totalQuantity=$totalQuantity, tradeType=$tradeType, uniqueId=$uniqueId, " +
            "updatedAt=$updatedAt)"
}
