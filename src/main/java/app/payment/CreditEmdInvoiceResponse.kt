/*
 * Holds one invoice record, of type Data, under the top-level data property.
 */
package app.payment

data class CreditEmdInvoiceResponse(

	val data: Data
)
