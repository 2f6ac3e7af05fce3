package app.net.http

import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout

/** An HTTP body with a fixed length specified in advance. */
internal class FixedLengthSink (
    private val connection: Http1Stream
) : Sink {

    private val timeout = ForwardingTimeout(connection.sink.timeout())
    private var closed: Boolean = false

    override fun timeout(): Timeout = timeout

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed){
            "closed"
        }
        val size = source.size
        // Rejects a negative byteCount or one larger than the bytes buffered in source.
        if (byteCount < 0L || 0L > size || size < byteCount) {
            throw ArrayIndexOutOfBoundsException()
        }
        connection.sink.write(source, byteCount)
    }

    override fun flush() {
        if (closed) return // Don't throw; this stream might have been closed on the caller's behalf.
        connection.sink.flush()
    }

    /**
     * Closing twice is a no-op, and unlike ChunkedSink no terminator is written.
     */
    override fun close() {
        if (closed) return

        closed = true
        // Detach the timeout so its deadline no longer applies after close.
        timeout.let {
            val delegate: Timeout = it.delegate
            it.delegate = Timeout.NONE
            delegate.clearDeadline()
            delegate.clearTimeout()
        }
        this.connection.state = 3
    }
}
