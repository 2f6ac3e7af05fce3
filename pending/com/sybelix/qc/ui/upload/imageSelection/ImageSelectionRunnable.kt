/*
 * Runs one of several unrelated actions, chosen by the integer type and applied to target after
 * casting it to the class that action expects. The caller must pair each type with a target of the
 * matching class, or the cast throws ClassCastException. Any type without its own branch,
 * including 12, treats target as a no-argument function and invokes it. The branches that lock use
 * the target itself or its lock field, so they are serialized with other code holding the same
 * monitor.
 */
package com.sybelix.qc.ui.upload.imageSelection

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import animation.AnimationTask
import animationutils.AnimationLogger
import com.sybelix.common.ui.customviews.CircleImageView
import com.denzcoskun.imageslider.ImageSlider
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.google.common.util.concurrent.t_2
import deferred.DeferredCall
import logging.Logger
import app.res2.DrawableResources
import com.sybelix.qc.R.id as IdRes
import com.sybelix.qc.R.layout as LayoutRes
import app.res2.StringResources
import com.sybelix.qc.R.style as StyleResources
import taptarget.TargetView
import taptarget.TargetViewSetup
import tasks.BaseAction
import tasks.CancelListener
import tasks.TaskResult
import threading.ThreadFlagHolder
import wakelock.TimedWakeLock
import java.io.Closeable
import java.io.IOException
import java.util.logging.Level

class ImageSelectionRunnable(
    val target: Any?,
    val type: Int
) : Runnable {
    override fun run() {
        when(type){
            // The child views are looked up only after show(), so the inflated layout is attached.
            // Each lookup marked with !! throws if the layout lacks that id.
            0 -> {/* Shows the shuffle-image hint dialog */(target as ImageSelectionActivity).apply {
                Logger.log()
                val builder = MaterialAlertDialogBuilder(this, StyleResources.MaterialAlertDialog_Rounded)
                // The dialog is stored in the activity's mDialog field, replacing any earlier
                // reference held there.
                mDialog = builder.setView(LayoutInflater.from(this).inflate(LayoutRes.dialog_image_picker, null)).create()
                mDialog.setCanceledOnTouchOutside(true)
                if (!mDialog.isShowing) mDialog.show()

                val text_title = mDialog.findViewById<View>(IdRes.text_title)!! as MaterialTextView
                text_title.text = getString(StringResources.text_shuffle_image)

                val text_content = mDialog.findViewById<View>(IdRes.text_content)!! as MaterialTextView
                text_content.text = getString(StringResources.text_shuffle_image_description)

                val btn_camera = mDialog.findViewById<View>(IdRes.btn_camera)!! as MaterialButton
                // Of the picker's choices, only the gallery button stays, relabelled as Done. The
                // camera and in-app gallery buttons are hidden for this hint.
                btn_camera.visibility = View.GONE

                mDialog.findViewById<CircleImageView>(IdRes.icon)?.apply {
                    setImageResource(DrawableResources.ic_shuffle_sample)
                }

                val btn_galley_in_app = mDialog.findViewById<MaterialButton>(IdRes.btn_in_app_gallery)
                btn_galley_in_app?.visibility = View.GONE

                val btn_gallery = mDialog.findViewById<MaterialButton>(IdRes.btn_gallery)
                val checkboxDoNotShowAgain: MaterialCheckBox = mDialog.findViewById(IdRes.checkboxDoNotShowAgain)!!
                checkboxDoNotShowAgain.visibility = View.VISIBLE
                btn_gallery?.text = getString(StringResources.text_done)
                btn_gallery?.setOnClickListener(DialogCheckClickListener(checkboxDoNotShowAgain, this, 0))
            }}
            1 -> {/* Passes the task's result to its listeners */(target as AnimationTask<Any?>).apply {
                // Nothing happens when result is null. A non-null value goes to the success
                // listeners, and anything else goes to the failure listeners, so a result whose
                // value is null takes the failure path.
                result?.also { result ->
                    val value = result.value
                    if (value != null) {
                        synchronized(this) {
                            // Iterating over a copy means a listener that adds or removes
                            // listeners during its callback cannot cause a
                            // ConcurrentModificationException on the list being walked.
                            ArrayList(successListeners).forEach {
                                it.onResult(value)
                            }
                        }
                    } else {
                        val throwable = result.exception
                        synchronized(this) {
                            val errorListeners = ArrayList(failureListeners)

                            // With no failure listeners, the error is only logged as a warning and
                            // is never thrown.
                            if (errorListeners.isEmpty()) {
                                AnimationLogger.warning("Lottie encountered an error but no failure listener was added:", throwable)
                            } else {
                                errorListeners.forEach { it.onResult(throwable) }
                            }
                        }
                    }
                }
            }}
            2 -> {(target as com.bumptech.glide.n_2).apply { f.b(this) }}
            3 -> {/* Drains the reference queue until interrupted */(target as com.bumptech.glide.load.engine.c).apply {
                // An interrupt ends draining and lets this thread exit, with the interrupt flag
                // restored.
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued, and each reference is
                            // passed to b. Only an InterruptedException leaves this inner loop.
                            b(c.remove() as com.bumptech.glide.load.engine.b_2)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        break
                    }
                }
            }}
            4 -> {/* Advances the slider, wrapping back to the first page */(target as ImageSlider).apply {
                // Once p reaches r it is reset to 0, then the old p is shown and p is incremented.
                // With r = 3, successive runs show pages 0, 1, 2, 0, 1, 2. A null c throws.
                if (p == r) {
                    p = 0
                }
                c!!.setCurrentItem(p++, true)
            }}
            5 -> {/* Positions the target view once its target is ready */(target as TargetViewSetup).apply {
                val firstViewLocation = IntArray(2)
                val viewRect = view.targetBounds
                val bounds = tapTarget.bounds
                    ?: throw IllegalStateException("Requesting bounds that are not set! Make sure your target is ready")
                // The target's bounds are copied into targetBounds and then shifted by the view's
                // screen position. For example, a target at (300, 500) with the view at (0, 80)
                // ends up at (300, 420) in view coordinates.
                viewRect.set(bounds)

                view.getLocationOnScreen(firstViewLocation)
                view.targetBounds.offset(-firstViewLocation[0], -firstViewLocation[1])

                // Top and bottom boundaries are set only when a bounding parent exists; otherwise
                // they keep whatever values they already had.
                val decorView = boundingParent
                if (decorView != null) {
                    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val metrics = DisplayMetrics()
                    wm.defaultDisplay.getMetrics(metrics)
                    val availableRect = Rect()
                    decorView.getWindowVisibleDisplayFrame(availableRect)
                    val decorViewLoc = IntArray(2)
                    decorView.getLocationInWindow(decorViewLoc)

                    // Limit the drawing area to the bounding parent's visible frame
                    if (translucentStatusBar) {
                        // With a translucent status bar, the top is moved to the parent's own top
                        // in its window instead of the visible frame's top.
                        availableRect.top = decorViewLoc[1]
                    }
                    if (translucentNavigationBar) {
                        // Likewise, with a translucent navigation bar, the bottom is extended to
                        // the parent's bottom edge in window coordinates.
                        availableRect.bottom = decorViewLoc[1] + decorView.height
                    }
                    // Clamping keeps both boundaries within 0 and the display height. For example,
                    // a top of -20 becomes 0, and a bottom of 2000 on a 1920-pixel display becomes
                    // 1920.
                    if (clampToDisplay) {
                        view.topBoundary = Math.max(0, availableRect.top)
                        view.bottomBoundary = Math.min(availableRect.bottom, metrics.heightPixels)
                    } else {
                        view.topBoundary = availableRect.top
                        view.bottomBoundary = availableRect.bottom
                    }
                }
                view.apply {
                    val icon = tapTarget.icon
                    // The tinted bitmap is built once and reused while tintedTarget stays set. It
                    // is cleared when tinting is off or there is no icon, so the next tinted run
                    // rebuilds it.
                    if (tintTarget && icon != null) {
                        if (tintedTarget == null) {
                            // The icon needs a positive intrinsic width and height, because
                            // createBitmap rejects zero or negative sizes.
                            val value = Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
                            tintedTarget = value
                            val cachedBitmapCanvas = Canvas(value)
                            // The colour filter is applied only for this one draw and then
                            // removed, so the icon itself is left untinted.
                            icon.colorFilter = PorterDuffColorFilter(tintPaint.color, PorterDuff.Mode.SRC_ATOP)
                            icon.draw(cachedBitmapCanvas)
                            icon.colorFilter = null
                        }
                    } else {
                        tintedTarget = null
                    }

                }
                view.requestFocus()
                view.apply {
                    // textBounds is assigned before the radius calculation below, which reads it.
                    textBounds = getTextBounds()
                    val centerPoint = getOuterCircleCenterPoint()
                    outerCircleCenter = centerPoint
                    val centerX = centerPoint[0]
                    val centerY = centerPoint[1]
                    val centerRect = targetBounds
                    // clearRect starts as a zero-size rect at the target's centre and grows by 1.1
                    // × targetRadius on each side. With targetRadius 40 the inset is 44, giving an
                    // 88-pixel square.
                    val clearRect = Rect(
                        centerRect.centerX(),
                        centerRect.centerY(),
                        centerRect.centerX(),
                        centerRect.centerY()
                    )
                    val inset = (targetRadius * 1.1f).toInt()
                    clearRect.inset(-inset, -inset)
                    // The outer circle must reach the farthest corner of both the text block and
                    // the cleared target area, measured from the circle's centre, with
                    // circlePadding added on top.
                    val longestDistance = Math.max(
                        TargetView.farthestCornerDistance(
                            centerX, centerY, textBounds
                        ),
                        TargetView.farthestCornerDistance(centerX, centerY, clearRect)
                    )
                    outerCircleRadius = longestDistance + circlePadding
                }

                // The expand animation starts only on the first run. Later runs recompute bounds
                // and radius without restarting it.
                if (!view.animationStarted) {
                    view.dismissing = false
                    view.expandAnimation.start()
                    view.animationStarted = true
                }
            }}
            6 -> {(target as DeferredCall).execute()}
            7 -> {/* Fails the pending task on timeout */(target as TaskResult<*>).setException(IOException("TIMEOUT"))}
            8 -> {
                (target as TimedWakeLock).apply {
                    synchronized(lock) {
                        // If one release() still leaves the lock held, refCount is set to 1 and
                        // releaseInternal() is called. This forces the release no matter how many
                        // holds were outstanding.
                        if (isHeld()) {
                            "$tag ** IS FORCE-RELEASED ON TIMEOUT **"
                            release()
                            if (isHeld()) {
                                refCount = 1
                                releaseInternal()
                            }
                        }
                    }
                }
            }
            9 -> {/* Notifies the cancel listener */(target as BaseAction).apply {
                // onCanceled runs while holding lock, serialized with other code synchronized on
                // it. A null listener is skipped.
                synchronized(lock) {
                    (listener as CancelListener?)?.onCanceled()
                }
            }}
            10 -> {
                // IOException and RuntimeException from close() are logged as warnings and
                // swallowed. Errors and any other Throwable still propagate.
                try {
                    (target as Closeable).close()
                } catch (rethrown: IOException) {
                    t_2.a.log(Level.WARNING, "thrown by close()", rethrown)
                } catch (rethrown: RuntimeException) {
                    t_2.a.log(Level.WARNING, "thrown by close()", rethrown)
                }
            }
            11 -> {
                ((target as ThreadFlagHolder).threadFlag as ThreadLocal<Boolean>).set(true)
            }
            // INVISIBLE hides the image but keeps its layout space, unlike GONE.
            13 -> { (target as ImageView).visibility = View.INVISIBLE }
            else -> { (target as Function0<*>).invoke() }
        }
    }
}
