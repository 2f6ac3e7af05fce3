package com.sybelix.doctor.ui.home

import android.content.Context
import app.support.CardRecord

/**
 * Shares a post's ID, commodity and first message as plain text through the system chooser.
 */
internal suspend fun shareRecordDetails(
    record: CardRecord,
    context: Context
) {
    val postDetails = "Post ID: ${record._id}\nCommodity: ${record.commodityName}"
    // Only the first element of firstMessage is used; a null list or an empty one leaves firstMsg
    // null, so the fallbacks below apply.
    val firstMsg = record.firstMessage?.getOrNull(0)
    val senderId = firstMsg?.sender ?: "Unknown Sender"
    val messageText = firstMsg?.content ?: ""
    val bitmapUrl = firstMsg?.attachment ?: ""
    
    // The photo is fetched but not included in the shared text
    val bitmap = fetchPhotoBitmapFromUrl(bitmapUrl)
    
    // With no first message this ends in "Message by Unknown Sender: " with nothing after the
    // colon.
    val shareText = "$postDetails\nMessage by $senderId: $messageText"
    val shareIntent = android.content.Intent().apply {
        action = android.content.Intent.ACTION_SEND
        type = "text/plain"
        putExtra(android.content.Intent.EXTRA_TEXT, shareText)
    }
    
    // Trigger chooser
    context.startActivity(
        android.content.Intent.createChooser(shareIntent, "Share Post Details")
    )
}
