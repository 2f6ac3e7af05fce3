/*
 * Each method casts the fields to the types set by one constructor, so calling it on an instance
 * built by another constructor fails with ClassCastException. restore builds the queue form and
 * refills its deque from a stored string; removeOperation then takes entries out under the deque's
 * lock. The exchange form sends header reads and body completion through trackFailure, which
 * records an IOException on the finder and the connection before the call sees it. The callback
 * form moves connection failures onto the manager's handler.
 */
package topic

import android.content.SharedPreferences
import android.text.TextUtils
import app.mapper.ApiClient
import app.mapper.ConnectionFailedListener
import codec.StreamCodec
import com.google.android.gms.common.ConnectionResult
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.Executor
import okhttp3.EventListener
import okhttp3.internal.connection.ExchangeFinder as d_2
import okhttp3.internal.connection.RealCall as h
import okhttp3.internal.connection.j_2
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import okhttp3.Response.Builder as r0_2

// One holder for three roles: a persisted topic operation queue, an HTTP exchange and a
// service connection callback. Which role the fields play depends on the constructor used.
class TopicOperationQueue : ConnectionFailedListener {

    /**
     * ArrayDeque of pending operations in the queue form, the StreamCodec in the exchange form,
     * and null in the callback form.
     */
    var queue: Any?

    val storageKey: Any
    /**
     * The "," separator in the queue form, the d_2 finder in the exchange form, and null in the
     * callback form.
     */
    var separator: Any?

    var busy: Boolean = false

    /**
     * SharedPreferences in the queue form, the ApiClient in the callback form, and the h call in
     * the exchange form.
     */
    val preferences: Any
    /**
     * Executor in the queue form, the ApiManager in the callback form, and the codec's connection
     * in the exchange form.
     */
    val executor: Any

    /**
     * The deque starts empty under the fixed key "topic_operation_queue"; restore is what loads
     * stored entries into it.
     */
    constructor(preferences: SharedPreferences, executor: Executor) {
        queue = ArrayDeque<Any>()
        busy = false
        this.preferences = preferences
        storageKey = "topic_operation_queue"
        separator = ","
        this.executor = executor
    }

    constructor(apiManager: ApiManager, client: ApiClient, key: ServiceKey) {
        executor = apiManager
        separator = null
        queue = null
        busy = false
        preferences = client
        storageKey = key
    }

    /**
     * busy keeps its default of false, and executor is read once from codec.connection() here
     * rather than on each use.
     */
    constructor(call: h, eventListener: EventListener, finder: d_2, codec: StreamCodec) {
        preferences = call
        storageKey = eventListener
        separator = finder
        queue = codec
        executor = codec.connection()
    }

    companion object {
        @JvmStatic
        fun restore(preferences: SharedPreferences, executor: Executor): TopicOperationQueue {
            val queue = TopicOperationQueue(preferences, executor)
            val pending = queue.queue as ArrayDeque<Any>
            // The lock is the deque itself, the same one removeOperation takes, so a removal
            // cannot see a half-loaded queue.
            synchronized(pending) {
                pending.clear()
                // A missing key gives the default, which fails the check below and leaves the
                // deque empty.
                val serializedQueue = (queue.preferences as SharedPreferences)
                    .getString(queue.storageKey as String, "")
                // Anything loads only if the string contains the separator. For example, "a,b,"
                // splits into a, b and an empty piece; the empty piece is skipped, so the deque
                // holds a then b.
                if (!TextUtils.isEmpty(serializedQueue)
                    && serializedQueue!!.contains(queue.separator as String)
                ) {
                    val items = serializedQueue.split(queue.separator as String)
                    for (item in items) {
                        if (!TextUtils.isEmpty(item)) {
                            pending.add(item)
                        }
                    }
                }
            }
            return queue
        }
    }

    /**
     * The failure is recorded before the call's k receives it, and whatever k returns is passed
     * back to the caller.
     */
    fun bodyComplete(responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        if (e != null) {
            trackFailure(e)
        }
        return (preferences as h).k(this, requestDone, responseDone, e)
    }

    fun readResponseHeaders(expectContinue: Boolean): r0_2? {
        try {
            // A null builder is returned unchanged; a non-null one gets this exchange set as its
            // m.
            val builder = (queue as StreamCodec).readResponseHeaders(expectContinue)
            if (builder != null) {
                builder.m = this
            }
            return builder
        } catch (e: IOException) {
            // The failure is recorded and then rethrown, so the caller still sees the exception.
            trackFailure(e)
            throw e
        }
    }

    fun removeOperation(operation: Any): Boolean {
        val pending = queue as ArrayDeque<Any>
        synchronized(pending) {
            // ArrayDeque.remove drops only the first equal entry and returns false if none is
            // found, in which case nothing is submitted.
            val dequeued = pending.remove(operation)

            if (dequeued && !busy) {
                (executor as Executor).execute(androidx.camera.core.impl.c(this, 27))
            }
            return dequeued
        }
    }

    fun responseHeadersStart() {
        // The event listener has no work for this notification.
    }

    fun trackFailure(e: IOException) {
        (separator as d_2).c(e)
        val connection = (queue as StreamCodec).connection()
        val call = preferences as h
        // Every counter and flag update below happens while this connection's monitor is held.
        synchronized(connection) {
            if (e is StreamResetException) {
                // The first refused stream only raises n to 1; from the second refusal on, n
                // exceeds 1 and j and l are updated as well.
                if (e.errorCode == ErrorCode.REFUSED_STREAM) {
                    connection.n++
                    if (connection.n > 1) {
                        connection.j = true
                        connection.l++
                    }
                } else if (e.errorCode != ErrorCode.CANCEL || !call.L) {
                    connection.j = true
                    connection.l++
                }
            } else if (connection.g == null || e is ConnectionShutdownException) {
                connection.j = true
                if (connection.m == 0) {
                    j_2.d(call.c_2, connection.b, e)
                    connection.l++
                }
            }
        }
    }

    fun reportConnectionFailure(result: ConnectionResult) {
        // If there is no connection for this key, the safe call skips the failure.
        val connection =
            (executor as ApiManager).connections.get(storageKey as ServiceKey) as ApiConnection?
        connection?.handleFailure(result)
    }

    /**
     * The failure is handled later on the manager's handler instead of on the calling thread.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        (executor as ApiManager).handler.post(
            android.support.v4.media.j_2(7, this, connectionResult)
        )
    }

}
