/*
 * Reads a body whose byte count is known in advance. Each read asks the base read for no more than
 * remains. The timeout is detached once the count reaches zero.
 */
package app.net.http

import java.io.IOException
import java.net.ProtocolException
import java.util.concurrent.TimeUnit
import okio.Buffer
import util.thread.ThreadUtil

internal class FixedLengthSource(
    conn: Http1Stream,
    private var bytesRemaining: Long
) : AbstractSource(conn) {

    /**
     * A zero-length body is already complete, so the timeout is detached at once.
     */
    init {
        if (bytesRemaining == 0L) {
            detachTimeout()
        }
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (bytesRemaining == 0L) return -1L
        // Example: with 10 bytes remaining and 8192 asked, at most 10 are requested.
        val read =  super.read(sink, minOf(bytesRemaining, byteCount))
        if (read == -1L) {
            // The stream ended before the promised count, so the call is cancelled and
            // ProtocolException is thrown.
            connection.call.cancel() // The server didn't supply the promised content length.
            val e = ProtocolException("unexpected end of stream")
            detachTimeout()
            throw e
        }

        bytesRemaining -= read

        if (bytesRemaining == 0L) {
            detachTimeout()
        }

        return read
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        // When bytes remain at close, ThreadUtil.skipWithin is tried first. If it returns false,
        // the call is cancelled and the timeout detached.
        if (bytesRemaining != 0L && !ThreadUtil.skipWithin(this, TimeUnit.MILLISECONDS)){
            connection.call.cancel()
            detachTimeout()
        }
        closed = true
    }
}
