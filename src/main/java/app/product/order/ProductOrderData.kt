/*
 * Holds one product order as seven strings, with generated equality and copy plus a custom
 * toString.
 */
package app.product.order

data class ProductOrderData(
    val _id: String,
    val date: String,
    val deliveryTime: String,
    val expectedPrice: String,
    val expectedQuantity: String,
    val location: String,
    val productName: String
) {
    /**
     * The printed label is Data, not ProductOrderData, so log output omits the real class name.
     */
    override fun toString(): String =
        "Data(_id=$_id, date=$date, deliveryTime=$deliveryTime, expectedPrice=$expectedPrice, " +
            "expectedQuantity=$expectedQuantity, location=$location, productName=$productName)"
}
