/*
 * Immutable checkout purchase record nesting this package's cart model beside buyer, address and
 * total fields.
 */
package checkout

data class CheckoutPurchaseModel(
    val ID: String,
    val billingAddress: String,
    val buyerName: String,
    val cartDetailsModel: CartDetailsModel,
    val deliveryAddress: String,
    val orderDate: String,
    val pdfLink: String,
    val status:String,
    val totalAmount: Double
)
