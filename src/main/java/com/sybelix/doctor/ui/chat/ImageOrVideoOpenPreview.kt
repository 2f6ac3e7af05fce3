/*
 * Opens ImagePreviewActivity for one URL when invoked; being a function object, it can be passed
 * directly as a click callback.
 */
package com.sybelix.doctor.ui.chat

import android.content.Context
import android.content.Intent
import com.sybelix.common.ui.activities.camera.ImagePreviewActivity

class ImageOrVideoOpenPreview(
    private val context: Context,
    private val imageUrl: String
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(context, ImagePreviewActivity::class.java)
        intent.putExtra("IMAGE_URL", imageUrl)
        context.startActivity(intent)
    }
}
