/*
 * Invoice record holding business, listing, status and payment fields, an EMD percentage, the
 * total amount and optional untyped cart items.
 */
package billing.invoice

data class EmdInvoiceModel(
    val _id:String,
    val businessId:String,
    val cartItems:List<Any>?,
    val createdBy:String,
    val emdPercentage:Float,
    val invoiceDate:String,
    val invoiceNumber:String,
    val invoiceStatus:String,
    val invoiceType:String,
    val listingExecutionId: String,
    val paymentStatus:String,
    val totalAmount:Double,

    )
