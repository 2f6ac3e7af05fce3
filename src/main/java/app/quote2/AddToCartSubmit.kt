/*
 * Every field has a default, so an empty request can be built first and then filled in one field
 * at a time.
 */
package app.quote2

data class AddToCartSubmit(
    var businessQuotationId: String = "",
    var businessListingId: String = "",
    var buyerBusinessId: String = "",
    var deliveryTime: Int = 0,
    var price: Int = 0,
    var quantity: Int = 0,
    var unit: String = "",
    var sellerBusinessId: String = "" )
