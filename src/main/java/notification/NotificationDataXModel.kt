/*
 * Holds an optional payload for a notification, where every field is nullable, including the
 * module, the redirect path and the ids of related records.
 */
package notification

data class NotificationDataXModel(
    val businessListId: String? ,
    val module: String?,
    val redirectPath: String?,
    val uniqueId: String?,
    val quoteId: String?,
    val rfqid: String?,
    val reportId: String?,
    val location: String?,
    val headingName: String?,
    val memberId: String?,
    val businessId: String?,
    val businessName: String?,
    val tradeLeadId: String?,
    val tradeRequestId: String?,
    val tradeId: String?
)
