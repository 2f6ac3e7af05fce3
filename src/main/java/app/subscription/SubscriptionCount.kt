/*
 * Holds a record _id with nullable remaining counts for business listings, QC reports and
 * subscriptions.
 */
package app.subscription

data class  SubscriptionCount(
    val _id:String?,
    val businessListingRemainingCount:Int?,
    val qcReportsRemainingCount:Int?,
    val subscriptionCount:Int?
)
