package app.redemption

//JSON Response parse class

data class RedemptionFormResponse(
        val status: String,
        val message: String,
        val statusCode: Int
    )
