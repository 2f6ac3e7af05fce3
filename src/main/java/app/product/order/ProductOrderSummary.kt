/*
 * Keeps the order fields except deliveryTime, as six strings.
 */
package app.product.order

data class ProductOrderSummary(
    val _id: String,
    val date: String,
    val expectedPrice: String,
    val expectedQuantity: String,
    val location: String,
    val productName: String
) {
    /**
     * Also prints Data, so only the missing deliveryTime distinguishes its output from
     * ProductOrderData's.
     */
    override fun toString(): String =
        "Data(_id=$_id, date=$date, expectedPrice=$expectedPrice, " +
            "expectedQuantity=$expectedQuantity, location=$location, productName=$productName)"
}
