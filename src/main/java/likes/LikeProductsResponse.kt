/*
 * Response envelope: status, message, numeric status code and the list of liked products.
 */
package likes

data class LikeProductsResponse(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: List<LikeData>
) {

    /**
     * The data part prints each LikeData through its own toString.
     */
    override fun toString(): String {
        return "LikeProductsResponse(status=$status, message=$message, statusCode=$statusCode, data=$data)"
    }
}
