package app.logs.domain

/**
 * Groups a trade's three log lists, each possibly null: the payment requests, the EMD logs and the
 * platform deductions, typed as the transactions screens' adapters read them.
 */
data class TransactionLogsDomain(
    val requests : List<TransactionDataDomain>?,
    val emdlogs : List<LogsDomain>?,
    val deductionLogs : List<LogsDomain>?,
)
