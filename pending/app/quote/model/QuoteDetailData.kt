package app.quote.model

/**
 * Response envelope: a list of quote detail entries plus the status text, message and numeric
 * code.
 */
data class QuoteDetailModelDataMap1(
    val data: ArrayList<QuoteDetailDomainDataMap2>,
    val message: String,
    val status: String,
    val statusCode: Int,
)
