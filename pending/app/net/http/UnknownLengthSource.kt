package app.net.http

import java.io.IOException
import okio.Buffer

/**
 * An HTTP message body terminated by closing the connection. Once the source has returned -1,
 * this class keeps returning -1.
 */
internal class UnknownLengthSource(
    connection: Http1Stream
) : AbstractSource(connection) {

    private var inputExhausted: Boolean = false

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed){
            "closed"
        }
        if (inputExhausted) return -1L

        val read :Long = super.read(sink, byteCount)

        // End of input marks the body end, so the timeout is detached at that point.
        if (read == -1L) {
            inputExhausted = true
            detachTimeout()
            return -1L
        }

        return read
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return

        // When input was exhausted, read has already detached the timeout.
        if (!inputExhausted) {
            detachTimeout()
        }

        closed = true
    }
}
