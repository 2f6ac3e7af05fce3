/*
 * Writes an HTTP body onto an Http1Stream sink in chunked transfer encoding. Each non-empty write
 * frames its bytes as one chunk. Close writes the terminating chunk, unhooks the timeout and sets
 * the stream state to 3.
 */
package app.net.http

import java.io.IOException
import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout

/** An HTTP body written with chunked transfer encoding. */
internal class ChunkedSink(
    private val connection: Http1Stream
) :Sink{

    private val timeout = ForwardingTimeout(connection.sink.timeout())
    private var closed: Boolean = false

    override fun timeout(): Timeout = timeout

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        check(!closed){
            "closed"
        }
        // Skipped because a chunk of size 0 would end the body early.
        if (byteCount == 0L) return

        // Example: 26 bytes give the line "1a", a CRLF, the 26 bytes, then a CRLF.
        connection.sink.writeHexadecimalUnsignedLong(byteCount)
        connection.sink.writeUtf8("\r\n")
        connection.sink.write(source, byteCount)
        connection.sink.writeUtf8("\r\n")
    }

    @Synchronized override fun flush() {
        if (closed) return // Don't throw; this stream might have been closed on the caller's behalf.

        connection.sink.flush()
    }

    @Throws(IOException::class)
    @Synchronized override fun close() {
        // A second close writes nothing more, so the terminator is sent at most once.
        if (closed) return

        closed = true
        // A zero-size chunk with an empty trailer ends the body.
        connection.sink.writeUtf8("0\r\n\r\n")
        // Later users of the sink are no longer bound by this body's deadline.
        timeout.let {
            val delegate: Timeout = it.delegate
            it.delegate = Timeout.NONE
            delegate.clearDeadline()
            delegate.clearTimeout()
        }
        connection.state = 3
    }
}
