/*
 * Runs one deferred action, chosen by an integer kind, when it is executed, and takes its target
 * and payload apart with casts that are fixed for each kind. The constructor only stores the three
 * values and all work happens in run, so the thread that does the work is whichever one the
 * runnable is posted to. A target or payload of the wrong type fails with ClassCastException when
 * the runnable runs, not when it is built. The kinds cover URI handling, analytics and listener
 * notification, surface swapping, one-shot provider setup, task and future completion, forced
 * report upload and player callbacks.
 */
package app.dispatch

import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.StrictMode
import android.util.Log
import android.view.Surface
import android.view.View
import android.webkit.WebView

import app.analytics.AnalyticsErrorEvent
import app.analytics.AnalyticsTextEvent
import app.analytics.PlaybackAnalyticsCollector
import app.async.callback.TaskResult
import app.callback.ValueReceiver
import app.components.DeferredProvider
import app.components.LazyProviderSet
import app.diagnostics.LogTag
import app.logging.BaseRequestEvent
import app.net.MultiTypeHelper
import app.reports.ReportSendQueue
import app.surface.SurfaceTextureHolder
import app.tasks.ResultLoader
import app.transport.DefaultTransport
import app.transport.DeliveryRuntime
import app.uri.UriHandler
import app.util.ValueSource
import app.video.VideoDimensions
import app.video.VideoEventDispatcher
import app.youtube.PlayerEventBridge

import com.sybelix.trading.ui.tradeRequestBuyer.choosebid.ListenerEvent
import com.google.android.datatransport.Priority
import com.google.android.exoplayer2.c0_2
import com.google.android.gms.internal.measurement.e1
import com.google.firebase.concurrent.h
import com.google.firebase.messaging.FirebaseMessaging
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.f_2

import functional.Consumer
import functional.Supplier

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Deferred task that performs one of several actions, selected by [kind], on [target] with [payload].
 */
class DispatchRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    @Suppress("LocalVariableName", "UNCHECKED_CAST")
    override fun run() {
        // Any kind without its own branch, including 10, falls to else and is treated as a WebView
        // playback-rate request.
        when (this.kind) {
            1 -> {
                val handler = target as UriHandler
                val uri = payload as Uri?
                handler.pending = false
                handler.handleUri(uri)
            }

            2 ->
                BaseRequestEvent.handleItems(target as BaseRequestEvent, payload as List<*>?)

            // The value is read from the source when the runnable runs, not when it was built, so
            // the receiver gets whatever the source holds at that moment.
            3 -> {
                val source = target as ValueSource
                (payload as ValueReceiver).receive(source.obtain())
            }

            4 -> {
                val dispatcher = target as VideoEventDispatcher
                val text = payload as String?
                val collector = (dispatcher.listener as c0_2).c.r as PlaybackAnalyticsCollector
                val eventTime = collector.currentEventTime()
                collector.sendEvent(eventTime, 1019, AnalyticsTextEvent(eventTime, text, 0))
            }

            5 -> {
                val dispatcher = target as VideoEventDispatcher
                val size = payload as VideoDimensions?
                val player = (dispatcher.listener as c0_2).c
                // The new size is stored on the player before event 25 is sent, so listeners that
                // read it back see the new dimensions.
                player.e0 = size
                val event = ListenerEvent(size, 20)
                player.l.sendEvent(25, event)
            }

            6 -> {
                val dispatcher = target as VideoEventDispatcher
                val error = payload as Exception?
                val collector = (dispatcher.listener as c0_2).c.r as PlaybackAnalyticsCollector
                val eventTime = collector.currentEventTime()
                collector.sendEvent(eventTime, 1030, AnalyticsErrorEvent(eventTime, error, 0))
            }

            7 -> {
                val holder = target as SurfaceTextureHolder
                val texture = payload as SurfaceTexture
                // The previous texture and surface are captured before they are overwritten, so
                // they can be released after the swap.
                val oldTexture = holder.currentTexture
                val oldSurface = holder.currentSurface
                val surface = Surface(texture)
                holder.currentTexture = texture
                holder.currentSurface = surface
                // Every listener is handed the new surface before the old texture and surface are
                // released.
                for (listener in holder.surfaceListeners) {
                    (listener as c0_2).c.e0(surface)
                }
                // These are null on the first swap, when there is nothing to release.
                oldTexture?.release()
                oldSurface?.release()
            }

            8 -> {
                val provider = target as DeferredProvider
                val delegate = payload as Supplier?
                if (provider.delegate !== DeferredProvider.UNSET_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler: Consumer?
                synchronized(provider) {
                    handler = provider.pendingHandler
                    provider.pendingHandler = null
                    provider.delegate = delegate
                }
                // The handler runs outside the lock. The !! requires that a handler was
                // registered, otherwise it throws NullPointerException.
                handler!!.accept(delegate)
            }

            9 -> {
                val lazySet = target as LazyProviderSet
                val provider = payload as Supplier
                var item: Any? = provider
                // Until values exists, suppliers are queued unresolved in providers. Once values
                // exists, each new supplier is resolved at once with get and its result is added.
                // Because these are sets, an equal item that is already present is not added
                // twice.
                synchronized(lazySet) {
                    val set: MutableSet<Any?>
                    if (lazySet.values == null) {
                        set = lazySet.providers
                    } else {
                        set = lazySet.values
                        // get runs inside the lock, so other updates to this set wait while it
                        // computes.
                        item = provider.get()
                    }
                    set.add(item)
                }
            }

            11 -> {
                val factory = target as com.google.firebase.concurrent.a
                val runnable = payload as Runnable
                // The priority and the StrictMode policy apply to the current thread, so they must
                // be set before the wrapped runnable runs on it. A null policy leaves the thread's
                // existing policy unchanged.
                android.os.Process.setThreadPriority(factory.c)
                val policy = factory.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }

            12 -> {
                val callable = target as Callable<*>
                val helper = payload as MultiTypeHelper
                // Either outcome completes the future. A returned value, including null, becomes
                // the result, and any thrown Exception becomes the failure; Errors are not caught
                // here.
                try {
                    val result = callable.call()
                    val future = helper.future as h<Any?>
                    future.set(result)
                } catch (e: Exception) {
                    val future = helper.future as h<Any?>
                    future.setException(e)
                }
            }

            13 -> {
                val queue = target as ReportSendQueue
                val latch = payload as CountDownLatch
                // The upload is tried with the transport context raised to HIGHEST priority. Only
                // a DefaultTransport is uploaded; any other transport skips the upload.
                try {
                    val transport = queue.transport
                    val priority = Priority.HIGHEST
                    if (transport is DefaultTransport) {
                        val context = transport.transportContext.withPriority(priority)
                        DeliveryRuntime.getInstance().uploader.upload(context, 1)
                    } else if (Log.isLoggable(LogTag.forName("ForcedSender"), 5)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport)
                    }
                } catch (e: Exception) {
                }
                // Because Exceptions are caught above, this runs whether or not the upload threw
                // one, so a thread waiting on the latch is released.
                latch.countDown()
            }

            14 ->
                e1.a(payload as Intent?)

            15 -> {
                val messaging = target as FirebaseMessaging
                val result = payload as TaskResult
                // Whatever messaging.a returns completes result as a value, and an Exception it
                // throws completes result as a failure.
                try {
                    result.setResult(messaging.a())
                } catch (e: Exception) {
                    result.setException(e)
                }
            }

            16 -> {
                val loader = target as ResultLoader
                val result = payload as TaskResult
                try {
                    // Same pattern as kind 15: the loaded value, or the Exception thrown while
                    // loading, completes result.
                    result.setResult(loader.load())
                } catch (e: Exception) {
                    result.setException(e)
                }
            }

            17 -> {
                val listener = target as View.OnClickListener
                // The view may be null and is passed to onClick unchanged.
                val view = payload as View?
                listener.onClick(view)
            }

            18 -> {
                // Kinds 18 to 22 all forward their payload to every listener from getListeners, in
                // the order returned, with player.getInstance() as the first argument.
                val bridge = target as PlayerEventBridge
                val quality = payload as PlaybackQuality
                val player = bridge.player as f_2
                for (listener in player.getListeners()) {
                    listener.onPlaybackQualityChange(player.getInstance(), quality)
                }
            }

            19 -> {
                val bridge = target as PlayerEventBridge
                val videoId = payload as String
                val player = bridge.player as f_2
                for (listener in player.getListeners()) {
                    listener.onVideoId(player.getInstance(), videoId)
                }
            }

            20 -> {
                val bridge = target as PlayerEventBridge
                val rate = payload as PlaybackRate
                val player = bridge.player as f_2
                for (listener in player.getListeners()) {
                    listener.onPlaybackRateChange(player.getInstance(), rate)
                }
            }

            21 -> {
                val bridge = target as PlayerEventBridge
                val state = payload as PlayerState
                val player = bridge.player as f_2
                for (listener in player.getListeners()) {
                    listener.onStateChange(player.getInstance(), state)
                }
            }

            22 -> {
                val bridge = target as PlayerEventBridge
                val error = payload as PlayerError
                val player = bridge.player as f_2
                for (listener in player.getListeners()) {
                    listener.onError(player.getInstance(), error)
                }
            }

            else -> {
                // Example: RATE_1_5 builds the URL javascript:setPlaybackRate(1.5), which loadUrl
                // evaluates in the page. UNKNOWN and RATE_1 both send 1.0.
                val player: WebView = target as f_2
                val rate = payload as PlaybackRate
                val builder = StringBuilder("javascript:setPlaybackRate(")
                val value = when (rate) {
                    PlaybackRate.UNKNOWN, PlaybackRate.RATE_1 -> 1.0f
                    PlaybackRate.RATE_0_25 -> 0.25f
                    PlaybackRate.RATE_0_5 -> 0.5f
                    PlaybackRate.RATE_1_5 -> 1.5f
                    PlaybackRate.RATE_2 -> 2.0f
                }
                player.loadUrl(builder.append(value).append(')').toString())
            }
        }
    }
}
