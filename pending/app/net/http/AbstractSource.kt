/*
 * Base for body sources read from an Http1Stream. Reads pass straight to the stream's source, and
 * detachTimeout unhooks the shared timeout once a body ends or fails.
 */
package app.net.http

import java.io.IOException
import okio.Buffer
import okio.ForwardingTimeout
import okio.Source
import okio.Timeout

internal abstract class AbstractSource (
    protected val connection: Http1Stream
) : Source {

    /**
     * Wraps the source's timeout so detachTimeout can later swap it out without changing the
     * source itself.
     */
    private val timeout = ForwardingTimeout(connection.source.timeout())

    final override fun timeout(): Timeout = timeout

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        return try {
            connection.source.read(sink, byteCount)
        } catch (e: IOException) {
            // A failed read cancels the call and detaches the timeout before the exception is
            // rethrown.
            connection.call.cancel()
            detachTimeout()
            throw e
        }
    }

    fun detachTimeout() {
        val conn = connection
        val state = conn.state
        // A repeat call returns at state 6, any state other than 5 throws, and success moves state
        // 5 to 6.
        if (state == 6) return // detachTimeout() already handled.
        if (state != 5) throw IllegalStateException("state: ${conn.state}")
        val oldDelegate = timeout.delegate
        timeout.delegate = Timeout.NONE
        // Clears the old delegate so later users of the source are not bound by this body's
        // deadline.
        oldDelegate.clearDeadline()
        oldDelegate.clearTimeout()
        conn.state = 6
    }

    /** True if this stream was closed. */
    protected var closed = false
}
