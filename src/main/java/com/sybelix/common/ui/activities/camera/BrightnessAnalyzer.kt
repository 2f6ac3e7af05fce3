/*
 * Averages the first plane's bytes of each frame into a value from 0 to 255, reports it, then
 * closes the frame.
 */
package com.sybelix.common.ui.activities.camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

class BrightnessAnalyzer(private val listener: (Double) -> Unit) :
    ImageAnalysis.Analyzer {

    override fun analyze(image: ImageProxy) {
        val buffer = image.planes[0].buffer
        buffer.rewind()
        val data = ByteArray(buffer.remaining()).apply { buffer.get(this) }
        // The 0xFF mask reads signed bytes as unsigned, so -1 becomes 255.
        val pixels = data.map { it.toInt() and 0xFF }
        val luma = pixels.average()

        listener(luma)

        image.close()
    }
}
