/*
 * Tests MediaUtils as a metadata decoder factory, as an ExoPlayer load-error retry policy and as a
 * class-file path filter. The retry tests build LoadErrorInfo values by hand from a fixed
 * DataSpec. Only the exception and the error count vary, and the tests check the delay and
 * fallback choice made from them.
 */
package app.media

import android.net.Uri
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import okio.Path.Companion.toPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class MediaUtilsTest {
    private val utils = MediaUtils()
    /**
     * Shared by every built error; the URL is only a label and is never fetched.
     */
    private val dataSpec = DataSpec(Uri.parse("https://example.test/v.m3u8"))

    private fun format(mime: String?) = Format.Builder().setSampleMimeType(mime).build()

    /**
     * Wraps an exception and its error count the way the player hands a failed load to its retry
     * policy; the event id and data type are fixed.
     */
    private fun errorInfo(e: IOException, count: Int) = LoadErrorHandlingPolicy.LoadErrorInfo(
        LoadEventInfo(1L, dataSpec, 0L), MediaLoadData(1), e, count
    )

    /**
     * An HTTP failure with the given status code, no message and no headers.
     */
    private fun httpError(code: Int) =
        HttpDataSource.InvalidResponseCodeException(code, null as String?, emptyMap(), dataSpec)

    @Test
    fun metadataDecoderTypesAreTheSupportedOnes() {
        for (mime in listOf("application/id3", "application/x-emsg", "application/x-scte35",
                "application/x-icy", "application/vnd.dvb.ait")) {
            assertTrue(mime, utils.supportsFormat(format(mime)))
            // Creating a decoder for each supported type must not throw.
            utils.createDecoder(format(mime))
        }
        assertTrue(utils.createDecoder(format("application/id3")) is Id3Decoder)
        assertTrue(utils.createDecoder(format("application/x-emsg")) is EventMessageDecoder)
        assertFalse(utils.supportsFormat(format("video/avc")))
        // A format with no sample MIME type is not supported.
        assertFalse(utils.supportsFormat(format(null)))
        try {
            utils.createDecoder(format("video/avc"))
            throw AssertionError("unsupported type must throw")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun retryDelayGrowsBySecondsUpToFiveAndSkipsParserErrors() {
        // Delay is (count - 1) seconds capped at five: count 1 gives 0, count 3 gives 2000, and
        // count 9 would give 8000 but is capped to 5000.
        assertEquals(0L, MediaUtils.getRetryDelayMs(errorInfo(IOException(), 1)))
        assertEquals(2000L, MediaUtils.getRetryDelayMs(errorInfo(IOException(), 3)))
        assertEquals(5000L, MediaUtils.getRetryDelayMs(errorInfo(IOException(), 9)))
        // -9223372036854775807 is ExoPlayer's C.TIME_UNSET, which the player reads as "do not
        // retry"; parser errors get it even on the second try.
        assertEquals(-9223372036854775807L, MediaUtils.getRetryDelayMs(errorInfo(ParserException(), 2)))
    }

    @Test
    fun fallbackPrefersLocationThenTrackForListedHttpCodesOnly() {
        // The lambda says which fallback types are available; with every type available, a 404
        // picks type 1 and excludes it for 300000 ms.
        assertEquals(FallbackSelection(1, 300000L),
            MediaUtils.resolveRetryAction({ true }, errorInfo(httpError(404), 1)))
        // With only type 2 available, a 503 falls back to it for 60000 ms.
        assertEquals(FallbackSelection(2, 60000L),
            MediaUtils.resolveRetryAction({ it == 2 }, errorInfo(httpError(503), 1)))
        // With no type available the result is null, even for a server error.
        assertNull(MediaUtils.resolveRetryAction({ false }, errorInfo(httpError(500), 1)))
        assertNull(MediaUtils.resolveRetryAction({ true }, errorInfo(httpError(401), 1)))
        // A plain IOException carries no status code, so it never leads to a fallback.
        assertNull(MediaUtils.resolveRetryAction({ true }, errorInfo(IOException(), 1)))
    }

    @Test
    fun classFilesAreRecognisedWhateverTheCase() {
        // .CLASS in capitals still counts as a class file.
        assertFalse(MediaUtils.isNotClassFile("/lib/A.CLASS".toPath()))
        assertTrue(MediaUtils.isNotClassFile("/lib/a.txt".toPath()))
    }
}
