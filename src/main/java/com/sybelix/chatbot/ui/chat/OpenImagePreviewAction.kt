/*
 * Starts ImagePreviewActivity from the given context, passing the URL as the "IMAGE_URL" string
 * extra.
 */
package com.sybelix.chatbot.ui.chat

import android.content.Context
import android.content.Intent
import com.sybelix.common.ui.activities.camera.ImagePreviewActivity

fun openImagePreview(context: Context, imageUrl: String) {
    val intent = Intent(context, ImagePreviewActivity::class.java)
    intent.putExtra("IMAGE_URL", imageUrl)
    context.startActivity(intent)
}
