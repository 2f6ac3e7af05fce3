/*
 * Packs a deferred call into one Runnable: taskId picks which handler run() invokes, and the two
 * untyped fields receiver and payload carry that handler's arguments. Callers build it with the
 * three-argument constructor, or with the DispatchQueue constructor that fixes taskId 9, then hand
 * it to whatever runs Runnables. run() casts both fields to the types its branch expects and calls
 * into audio, strict-mode, window, camera, image-loading, job, player or media code. Any taskId
 * outside 0 to 27 falls to the final else branch.
 */
package androidx.camera.core.impl.utils

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.AudioTrack
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitInfo
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo

import analytics.AnalyticsEvent
import analytics.CardCommodityBinding

import audio.BusinessUnitsCollector

import checks.Checks

import com.sybelix.common.ui.activities.camera.CameraFragment
import com.sybelix.common.ui.activities.camera.CameraFragmentOld
import com.sybelix.qc.ui.manualQC.btUtilities.ConnectThread
import com.sybelix.qc.ui.sampleImages.sampleImageView.SampleImageReportDetailsActivity
import com.sybelix.qc.ui.sampleImages.sampleImageView.SampleImageTarget
import com.bumptech.glide.load.engine.o0_2
import com.bumptech.glide.n_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.c0_2
import com.google.android.exoplayer2.f0_2
import com.google.android.exoplayer2.g2_2
import com.google.android.exoplayer2.i2_2
import com.google.android.exoplayer2.m0_2
import com.google.android.exoplayer2.r2_2
import com.google.android.exoplayer2.t2_2
import com.google.common.util.concurrent.ListenableFuture as j0_2

import app.databinding.MultiLayoutBinding

import datasource.BankAccountNetworkDataSourceImpl

import drm.SessionReference

import logging.Logger as Logger2

import platform.Logs

import seek.BaseStateEvent
import seek.BusinessListingCollector

import source.ApproveRejectMemberCollector

/**
 * The three values are fixed at construction. Nothing checks that taskId matches the runtime types
 * of receiver and payload until run(), where a mismatch throws ClassCastException on the executing
 * thread.
 */
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(): 0 through 27 each have a branch, and every other value reaches
     * the else branch.
     */
    val taskId: Int
    /**
     * Usually the object the handler acts on, but branches 0, 8 and 12 read it as a Runnable or
     * String argument instead.
     */
    val receiver: Any?
    val payload: Any?

    constructor(
        taskId: Int,
        receiver: Any?,
        payload: Any?,
    ) {
        this.taskId = taskId
        this.receiver = receiver
        this.payload = payload
    }

    /**
     * Shortcut for taskId 9 that stores the DispatchQueue in payload and the Runnable in receiver,
     * the order branch 9 reads them back in.
     */
    constructor(
        target: DispatchQueue,
        runnable: Runnable,
    ) {
        taskId = 9
        payload = target
        receiver = runnable
    }

    override fun run() {
        when (taskId) {
            0 -> Threads.a(receiver as Runnable, payload as CountDownLatch)
            1 -> AudioSource.h(receiver as AudioSource, payload as BufferProvider)
            2 -> AudioSource.d(receiver as AudioSource, payload as CallbackToFutureAdapter.Completer<Void>)
            3 -> AudioSource.a(receiver as AudioSource, payload as AudioSource.AudioSourceCallback)
            4 -> AudioSource.l(receiver as AudioSource.AudioSourceCallback, payload as Throwable)
            5 -> ViewTransition.a(receiver as ViewTransition, payload as Array<View>)
            6 -> ResourcesCompat.FontCallback.b(receiver as ResourcesCompat.FontCallback, payload as Typeface)
            7 -> FragmentStrictMode.b(receiver as FragmentStrictMode.Policy, payload as Violation)
            8 -> FragmentStrictMode.a(receiver as String, payload as Violation)
            // Reads the fields opposite to their names, so DispatchQueue.a receives the queue
            // first and the runnable second.
            9 -> DispatchQueue.a(payload as DispatchQueue, receiver as Runnable)
            10 -> ProfileInstallerInitializer.a(receiver as ProfileInstallerInitializer, payload as Context)
            11 -> `MultiInstanceInvalidationClient$callback$1`.b(
                receiver as MultiInstanceInvalidationClient,
                payload as Array<String>
            )

            12 -> TransactionExecutor.a(receiver as Runnable, payload as TransactionExecutor)
            13 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                receiver as ExtensionEmbeddingBackend.SplitListenerWrapper,
                payload as List<SplitInfo>
            )

            14 -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                receiver as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper,
                payload as WindowLayoutInfo
            )

            // get() blocks the running thread if the future has not completed, and a failure
            // inside the future propagates out of run(). Once the provider is stored, the back
            // camera is preferred, the front camera is the fallback, and the branch throws if
            // neither exists.
            15 -> {
                val fragment = this.receiver as CameraFragment
                val cameraProviderFuture = payload as j0_2<out ProcessCameraProvider?>
                fragment.cameraProvider=cameraProviderFuture.get()
                // The == true comparisons treat a null provider as having no camera, so a null
                // result from get() ends in the IllegalStateException.
                fragment.lensFacing = if (fragment.cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) == true) CameraSelector.LENS_FACING_BACK else if (fragment.cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) == true) CameraSelector.LENS_FACING_FRONT else throw IllegalStateException(
                    "Back and front camera are unavailable"
                )
                // Called only after lensFacing is assigned, so binding sees the chosen lens.
                fragment.bindCameraUseCases()
            }

            // Hides the progress indicator, shows rightView if it was GONE, then displays the
            // image at the payload Uri in leftImage. binding!! throws if the fragment's binding is
            // null.
            16 -> {
                val fragment = receiver as CameraFragment
                val uri = payload as Uri
                val fragmentCameraBinding = fragment.binding!!.apply {
                    progressIndicator.visibility = View.GONE
                    if (rightView.visibility == View.GONE) {
                        rightView.visibility = View.VISIBLE
                    }
                }
                fragmentCameraBinding.leftImage .setImageURI(uri)
            }
            // Same UI update as branch 16, but the Uri is the capture result's savedUri, which is
            // passed on even when it is null.
            17 -> {
                val fragment = receiver as CameraFragment
                val output = payload as ImageCapture.OutputFileResults
                val fragmentCameraBinding = fragment.binding!!.apply {
                    progressIndicator.visibility = View.GONE
                    if (rightView.visibility == View.GONE) {
                        rightView.visibility = View.VISIBLE
                    }
                }
                fragmentCameraBinding.leftImage .setImageURI(output.savedUri)
            }
            // Mirrors branch 15 for CameraFragmentOld, with a when expression keeping the same
            // back-then-front order and the same exception.
            18 -> {
                val cameraFragmentOld = receiver as CameraFragmentOld
                val future=payload as j0_2<out ProcessCameraProvider?>
                cameraFragmentOld.cameraProvider = future.get()
                cameraFragmentOld.lensFacing =
                    when {
                        cameraFragmentOld.cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) == true -> CameraSelector.LENS_FACING_BACK
                        cameraFragmentOld.cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) == true -> CameraSelector.LENS_FACING_FRONT
                        else -> throw IllegalStateException("Back and front camera are unavailable")
                    }
                cameraFragmentOld.bindCameraUseCases()
            }

            // Mirrors branch 17 for CameraFragmentOld's binding.
            19 -> {
                val cameraFragmentOld = receiver as CameraFragmentOld
                val output = payload as ImageCapture.OutputFileResults
                val fragmentCameraBinding = cameraFragmentOld.binding!!.apply {
                    progressIndicator.visibility = View.GONE
                    if (rightView.visibility == View.GONE) {
                        rightView.visibility = View.VISIBLE
                    }
                }
                fragmentCameraBinding.leftImage .setImageURI(output.savedUri)
            }

            // Shows a short toast with the ConnectThread's context. Toast needs a thread with a
            // Looper, so this branch has to run on such a thread.
            20 -> {
                val connectThread = receiver as ConnectThread
                val message = payload as String
                Toast.makeText(connectThread.context, message, Toast.LENGTH_SHORT).show()
            }

            // Shows the loader, then requests the current image's URL as a Bitmap and hands the
            // request to a SampleImageTarget built from the binding and activity. The URL comes
            // from the static currentImage; when it or its url is null, toString() turns that into
            // the text null.
            21 -> {
                val transportLayoutImageBinding = receiver as MultiLayoutBinding
                val context = payload as SampleImageReportDetailsActivity
                val imageUrlL: String = SampleImageReportDetailsActivity.currentImage?.url.toString()
                "ImageUrL :: $imageUrlL"
                Logger2.debug()
                transportLayoutImageBinding.loader.visibility = View.VISIBLE
                val requestBuilder: com.bumptech.glide.l<Bitmap> =
                    com.bumptech.glide.b_2.e(context.applicationContext).j(Bitmap::class.java)
                        .w(n_2.z)
                        .B(imageUrlL)
                requestBuilder.A(
                    SampleImageTarget(
                        transportLayoutImageBinding,
                        context
                    ), requestBuilder)
            }

            // Passes false as the reschedule flag of JobService.jobFinished, so the scheduler
            // treats the job as done rather than retrying it.
            22 -> {
                val jobInfoSchedulerService = receiver as JobInfoSchedulerService
                val jobParameters = payload as JobParameters
                jobInfoSchedulerService.jobFinished(jobParameters, false)
            }

            // Subtracts update.c from player.G, and the rest of the work runs only once G reaches
            // 0. Before that check, e is copied to H (also setting I) only when d is set, and g is
            // copied to J only when f is set.
            23 -> {
                val player = receiver as f0_2
                val update = payload as com.google.android.exoplayer2.j0_2
                player.G -= update.c
                if (update.d) {
                    player.H = update.e
                    player.I = true
                }
                if (update.f) player.J = update.g
                if (player.G == 0) {
                    val timeline: t2_2 = update.b.a
                    // When the stored info's timeline (player.g0.a) answers q() false and the new
                    // timeline answers true, h0 and i0 are reset to -1 and 0.
                    if (!player.g0.a.q() && timeline.q()) {
                        player.h0 = -1
                        player.i0 = 0L
                    }
                    if (!timeline.q()) {
                        // Casts a timeline that answers q() false to i2_2. checkState requires its
                        // w list to match player.o in length, so each entry can be assigned by
                        // index.
                        val timelines = (timeline as i2_2).w
                        Checks.checkState(timelines.size == player.o.size)
                        for (i in timelines.indices) {
                            player.o[i].b = timelines[i]
                        }
                    }
                    // Set when the new playback info differs from the last one in period or position
                    var positionDiscontinuity = true
                    // Starts at the same constant the not-I branch assigns, and changes only when
                    // a discontinuity is kept.
                    var positionUs = -9223372036854775807L
                    if (player.I) {
                        // The discontinuity is dropped when both b and d of the new info equal
                        // g0.b and g0.r of the stored one.
                        if (update.b.b == player.g0.b && update.b.d == player.g0.r) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For a timeline that answers q() false and a period id whose a() is
                            // false, h() fills player.n for period a and the position is d plus
                            // n.p. Otherwise d is used directly. Example: d = 5000 and p = 2000
                            // give 7000.
                            if (!timeline.q() && !update.b.b.a()) {
                                val playbackInfo = update.b
                                val periodId = playbackInfo.b
                                val periodPositionUs = playbackInfo.d
                                val period: r2_2 = player.n
                                timeline.h(periodId.a, period)
                                positionUs = periodPositionUs + period.p
                            } else {
                                positionUs = update.b.d
                            }
                        }
                    } else {
                        positionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    player.I = false
                    player.h0(
                        update.b,
                        1,
                        player.J,
                        positionDiscontinuity,
                        player.H,
                        positionUs,
                        -1,
                        false
                    )
                }
            }

            24 -> {
                // The receiver is only cast; nothing else in this branch uses it.
                receiver as m0_2
                val message = payload as g2_2
                try {
                    // Acquire the message's monitor before delivering it
                    synchronized(message) {}
                    try {
                        // b(true) sits in finally, so it runs whether the delivery call returns or
                        // throws.
                        message.a_2.c(message.d, message.e)
                    } finally {
                        message.b(true)
                    }
                } catch (e: ExoPlaybackException) {
                    Logs.error(
                        "Unexpected error delivering message on external thread.", e
                    )
                    throw RuntimeException(e)
                }
            }

            // Reaches the analytics collector through the data source's player and r field. It
            // creates an event time and sends an AnalyticsEvent carrying the payload string under
            // 1012. Either cast throws if the objects are of other types.
            25 -> {
                val bankAccountNetworkDataSourceImpl = receiver as BankAccountNetworkDataSourceImpl
                val activeDeviceListenerCount = payload as String
                val player = bankAccountNetworkDataSourceImpl.player as c0_2
                val analyticsCollector = player.c.r as CardCommodityBinding
                val eventTime = analyticsCollector.createEventTime()
                analyticsCollector.sendEvent(
                    eventTime,
                    1012,
                    AnalyticsEvent(eventTime, activeDeviceListenerCount, 1)
                )
            }

            // flush and release run first. The finally block then calls condition.e() and
            // decrements the shared pendingReleaseCount under releaseLock, so the count drops even
            // if release throws.
            26 -> {
                val audioTrack = receiver as AudioTrack
                val condition = payload as o0_2
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    condition.e()
                    synchronized(BusinessUnitsCollector.releaseLock) {
                        val activeDeviceListenerCount =
                            BusinessUnitsCollector.pendingReleaseCount - 1
                        BusinessUnitsCollector.pendingReleaseCount = activeDeviceListenerCount
                        // Only the task that brings the count to 0 shuts the shared executor down
                        // and clears it. Example: with a count of 2, the first finishing task
                        // leaves 1 and the executor stays; the second leaves 0 and shuts it down.
                        // releaseExecutor!! throws if it is already null.
                        if (activeDeviceListenerCount == 0) {
                            BusinessUnitsCollector.releaseExecutor!!.shutdown()
                            BusinessUnitsCollector.releaseExecutor =
                                null
                        }
                    }
                }
            }

            27 -> {
                val sessionReference = receiver as SessionReference
                val callback = payload as com.google.android.exoplayer2.p0_2
                val manager = sessionReference.manager
                // A session is created only when manager.p is nonzero and the reference is not
                // released; in that case the reference is also added to manager.n. Otherwise the
                // branch does nothing.
                if (manager.p != 0 && !sessionReference.released) {
                    val looper = manager.t as Looper
                    sessionReference.session = manager.f(
                        looper,
                        sessionReference.eventDispatcher,
                        callback, false
                    )
                    manager.n.add(sessionReference)
                }
            }


            else -> {
                // Default branch for any taskId not matched above. The given seek map is kept when
                // streamHeaders is null; otherwise it is replaced by a BaseStateEvent built with
                // the constant below.
                val mediaPeriod = receiver as ApproveRejectMemberCollector
                val seekMap = payload as BusinessListingCollector
                mediaPeriod.seekMap =
                    if (mediaPeriod.streamHeaders == null) seekMap
                    else BaseStateEvent(-9223372036854775807L)

                // The duration is read from the payload seek map, even when a BaseStateEvent was
                // stored in its place.
                mediaPeriod.durationUs = seekMap.getPositionUs()
                // isLive holds only when the length is unknown and the seek map's position equals
                // that same constant. dataType then becomes 7 when live and 1 otherwise.
                val isLive =
                    !mediaPeriod.isLengthKnown && seekMap.getPositionUs() == -9223372036854775807L
                mediaPeriod.isLive = isLive
                mediaPeriod.dataType =
                    if (isLive) 7 else 1
                // The listener receives the new duration, the seek map's own isLive() and the
                // computed flag. maybeFinishPrepare is then called only if the period is not yet
                // prepared.
                mediaPeriod.listener.onSourceInfoRefreshed(mediaPeriod.durationUs, seekMap.isLive(), mediaPeriod.isLive)
                if (!mediaPeriod.prepared) {
                    mediaPeriod.maybeFinishPrepare()
                }
            }
        }
    }
}
