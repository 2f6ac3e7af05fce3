/*
 * Holds one past subscription: plan, price, date, type, validity, and qc and list counts.
 */
package subscription

data class SubscriptionHistoryItemData(
        val _id: String,
        val planName: String,
        val price: Double,
        val subscribedDate: String,
        val type: String,
        val validity: Int,
        val qcCount: Int,
        val listCount: Int)
