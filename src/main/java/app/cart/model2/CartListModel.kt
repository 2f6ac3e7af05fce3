/*
 * Pairs a list of cart records with a status, message and numeric status code.
 */
package app.cart.model2

data class CartListModel(
    val data: List<CartListDataModel>,
    val message: String,
    val status: String,
    val statusCode: Int
)
