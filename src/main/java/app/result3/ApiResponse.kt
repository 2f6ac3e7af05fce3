package app.result3

/**
 * Result of one API call: ApiError carries the in-progress flag while the call runs, then
 * Success or Error follows.
 */
sealed class ApiResponse
