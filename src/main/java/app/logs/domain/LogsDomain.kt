/*
 * Holds one log entry's text, timestamp, signed amount and invoice flag.
 */
package app.logs.domain

data class LogsDomain(
    val description : String,
    val note : String,
    val createdAt : String,
    val amountSign : String,
    val amount : Double,
    val isInvoiceAvailable : Boolean,
)
