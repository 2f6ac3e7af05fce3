package app.logs.domain

/**
 * Groups three log lists, each possibly null, of unchecked type.
 */
data class TransactionLogsDomain(
    val requests : List<*>?,
    val emdlogs : List<*>?,
    val deductionLogs : List<*>?,
)
