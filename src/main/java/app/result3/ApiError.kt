package app.result3

/**
 * In-progress case of ApiResponse despite its name: value is true while the call runs and false
 * once it has ended.
 */
data class ApiError(@JvmField val value: Boolean) : ApiResponse()
