package app.ticket

// Queries Response
data class QueriesModel(
    val status: String,
    val message: String,
    val statusCode: Int,
    val data: List<Any>  // Using Any for records
)
