/*
 * Full-screen image viewer: it loads the IMAGE_URL extra with Glide and lets the user drag and
 * pinch-zoom the picture. Each touch event goes first to the ScaleGestureDetector, whose
 * CropScaleListener scales the shared matrix around the pinch focus. The same event then reaches a
 * drag state machine that uses mode, start and savedMatrix to translate the image. Both paths
 * write matrix into imageView.imageMatrix, so zoom and pan build up in one transform.
 */
package com.sybelix.common.ui.activities.camera

import android.annotation.SuppressLint
import android.graphics.Matrix
import android.graphics.PointF
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import kotlin.math.sqrt
import com.sybelix.common.R

class ImagePreviewActivity : AppCompatActivity() {

    internal lateinit var imageView: ImageView
    private lateinit var btnClose: ImageButton
    internal lateinit var scaleGestureDetector: ScaleGestureDetector

    /**
     * matrix is the live transform. savedMatrix is a snapshot taken when a gesture starts, so a
     * drag applies its total offset once instead of adding up per move event.
     */
    internal val matrix = Matrix()
    internal val savedMatrix = Matrix()

    internal val start = PointF()
    internal val mid = PointF()
    /** Distance between the two fingers when the pinch began. */
    internal var oldDist = 0f

    /**
     * Running product of all scale factors, e.g. pinches of 1.2 then 0.5 leave 1.0 × 1.2 × 0.5 =
     * 0.6.
     */
    private var currentScale = 1.0f
    /**
     * 0 means no gesture, 1 a one-finger drag, and 2 a two-finger pinch.
     */
    internal var mode = DEFAULT_FLAG

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview)

        imageView = findViewById(R.id.imageView)
        btnClose = findViewById(R.id.btnClose)

        val imageUrl = intent.getStringExtra("IMAGE_URL")

        Glide.with(this).load(imageUrl).into(imageView)

        scaleGestureDetector = ScaleGestureDetector(this, CropScaleListener(this))

        // Handle close button click
        btnClose.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Touch listener for zooming and panning
        imageView.setOnTouchListener { _, event ->
            scaleGestureDetector.onTouchEvent(event)
            // Masking strips the pointer index, so a second finger's ACTION_POINTER_DOWN matches
            // below.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    savedMatrix.set(matrix)
                    start.set(event.x, event.y)
                    mode = 1
                }
                MotionEvent.ACTION_MOVE -> {
                    if (mode == 1) {
                        // Reset to the snapshot, then translate by the total offset: a touch from
                        // (100,100) to (130,90) shifts the image by (30,-10).
                        matrix.set(savedMatrix)
                        matrix.postTranslate(event.x - start.x, event.y - start.y)
                        imageView.imageMatrix = matrix
                    }
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    val distance = spacing(event)
                    // A second finger only starts pinch mode when the fingers are more than 10 px
                    // apart; in pinch mode, move events no longer drag.
                    if (distance > 10f) {
                        savedMatrix.set(matrix)
                        mid.set((event.x + event.x) / 2, (event.y + event.y) / 2)
                        mode = 2
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                    // Lifting any finger ends the gesture, so dragging resumes only after a fresh
                    // ACTION_DOWN.
                    mode = 0
                }
            }
            // Returning true consumes every event, which keeps later move and up events coming to
            // this listener.
            true
        }
    }

    private class CropScaleListener(private val activity: ImagePreviewActivity) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scaleFactor = detector.scaleFactor
            // Zooming changes matrix in place, so the next drag snapshot at ACTION_DOWN includes
            // it.
            activity.currentScale *= scaleFactor
            activity.matrix.postScale(
                scaleFactor,
                scaleFactor,
                detector.focusX,
                detector.focusY
            )
            // The view is updated here after each scale, and in the touch listener after each drag.
            activity.imageView.imageMatrix = activity.matrix
            return true
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0

        /**
         * Straight-line distance between pointers 0 and 1, e.g. touches at (0,0) and (3,4) give 5.
         * The event must have at least two pointers.
         */
        fun spacing(event: MotionEvent): Float {
            val x = event.getX(0) - event.getX(1)
            val y = event.getY(0) - event.getY(1)
            return sqrt((x * x + y * y).toDouble()).toFloat()
        }
    }
}
