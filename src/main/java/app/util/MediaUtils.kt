/*
 * Gathers media helpers around one abstract hook. parseMetadata checks a MetadataInputBuffer and
 * passes it to the subclass's decodeMetadata. The companion holds static utilities: sRGB colour
 * blending, duration and timestamp formatting, bitmap sizing, MIME lookup, DASH request building,
 * channel cancellation and argument checks. getContentUri downloads a remote file into the cache
 * directory once, then serves it through a FileProvider URI. The companion's two mutable fields
 * are state used only by isInstantApp2, which is synchronized so the cached answer and its context
 * are always read and replaced together.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import android.graphics.Bitmap
import android.os.Build
import com.google.android.exoplayer2.util.Assertions
import dagger.hilt.EntryPoints
import com.google.android.exoplayer2.metadata.Metadata
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.android.exoplayer2.metadata.MetadataInputBuffer
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint
import kotlinx.coroutines.channels.ReceiveChannel
import com.google.android.exoplayer2.source.dash.manifest.Representation
import com.google.android.exoplayer2.source.dash.manifest.RangedUri
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.exoplayer2.upstream.DataSpec
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.concurrent.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.File
import java.net.URL
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException

/**
 * Subclasses supply only decodeMetadata; every other member lives in the companion and needs no
 * instance.
 */
abstract class MediaUtils {


    open fun parseMetadata(buffer: MetadataInputBuffer): Metadata? {
        // The !! throws a NullPointerException when the buffer has no data, before any check runs.
        val data = buffer.data!!
        // Decoders may then read data.array() from index 0 directly, because the buffer starts at
        // position 0 with no array offset; any other buffer throws IllegalArgumentException.
        Assertions.checkArgument(
            data.position() == 0
                    && data.hasArray()
                    && data.arrayOffset() == 0
        )
        // buffers flagged with Int.MIN_VALUE yield no metadata
        return if (buffer.isDecodeOnly) null
        else decodeMetadata(buffer, data)
    }

    /**
     * Reached only through parseMetadata for buffers that are not decode-only, with data already
     * checked to be array-backed and at position 0.
     */
    abstract fun decodeMetadata(
        buffer: MetadataInputBuffer, data: ByteBuffer
    ): Metadata

    companion object{

        /**
         * Cached result of isInstantApp2, valid only while cachedContext is the same application
         * context object.
         */
        var instantAppCache: Boolean? = null
        var cachedContext: Context? = null

        fun toLinear(f: Float): Float {
            // sRGB to linear: small values use the straight segment (0.04 becomes about 0.0031),
            // larger ones the 2.4 power curve.
            return if (f <= 0.04045f) f / 12.92f
            else Math.pow(((f + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
        }

        fun fromLinear(f: Float): Float {
            // Inverse of toLinear, so fromLinear(toLinear(f)) returns f within float rounding.
            return if (f <= 0.0031308f) f * 12.92f
            else (Math.pow(f.toDouble(), (1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
        }

        fun logLine(task: Task, queue: TaskQueue, message: String?) {
            TaskRunner.logger.fine(
                // OkHttp keeps the queue's name internal; its toString() is that name.
                (queue.toString() + " " + String.format("%-22s", message) + ": "
                        + task.name)
            )
        }

        fun buildRequest(
            host: Representation,
            s: String,
            request: RangedUri,
            i: Int,
            map: ImmutableMap<String, String>
        ): DataSpec {
            // Position and length come from the RangedUri; the URI is that range resolved against
            // the base string s.
            val builder = DataSpec.Builder()
            builder.setUri(request.resolveUri(s))
            builder.setPosition(request.start)
            builder.setLength(request.length)
            // When the host has no key, the resolved base URL is used (ExoPlayer 2.14.2 gives a
            // representation one base URL, not a list).
            builder.setKey(
                host.cacheKey ?: request.resolveUri(host.baseUrl).toString()
            )
            // i and map are passed through unchanged as the DataSpec flags and HTTP request
            // headers.
            builder.setFlags(i)
            builder.setHttpRequestHeaders(map)
            return builder.build()
        }

        fun cancelChannel(channel: ReceiveChannel<*>, failure: Throwable?){
            var cause: CancellationException? =null

            var e = failure
            // A null failure leaves cause null, so the channel is cancelled with no cause. A
            // CancellationException is passed on as it is. Any other throwable is wrapped in a new
            // CancellationException, with the original as its cause.
            if (e != null) {

                if (e is CancellationException) {
                    cause = e
                }
                if (cause == null) {
                    cause = CancellationException(
                        "Channel was consumed, consumer had failed"
                    )
                    cause.initCause(e)
                }
            }

            channel.cancel(cause)
        }

        fun checkArgument(b: Boolean, s: String?) {
            if (!b) {
                // A null message becomes the text "null", because toString() is called on the
                // nullable String.
                throw IllegalArgumentException(s.toString())
            }
        }

        fun checkNotNull(o: Any?, s: String?) {
            if (o == null) {
                throw NullPointerException(s.toString())
            }
        }

        fun checkPositive(i: Int) {
            // Zero and negative values are rejected; 1 is the smallest accepted level.
            if (i < 1) {
                throw IllegalArgumentException((
                        "Expected " +
                                "positive parallelism level, but got " +
                                i)
                )
            }
        }

        // Interpolates two ARGB colors; the color channels are blended in linear space
        fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int {
            // Equal colours return at once, skipping the float round trip and any rounding drift.
            if (startColor == endColor) {
                return startColor
            } else {
                val startA = (startColor shr 24 and 255) / 255f
                val startR = toLinear((startColor shr 16 and 255) / 255f)
                val startG = toLinear((startColor shr 8 and 255) / 255f)
                val startB = toLinear((startColor and 255) / 255f)
                val endR = toLinear((endColor shr 16 and 255) / 255f)
                val endG = toLinear((endColor shr 8 and 255) / 255f)
                val endB = toLinear((endColor and 255) / 255f)
                // Alpha is interpolated directly, not through the linear curve.
                val a = startA + fraction * ((endColor shr 24 and 255) / 255f - startA)
                val r = startR + fraction * (endR - startR)
                val g = startG + fraction * (endG - startG)
                val b = startB + fraction * (endB - startB)
                // Example: fraction 0.5 from 0xFF000000 to 0xFFFFFFFF gives linear 0.5 per
                // channel. fromLinear turns that into about 0.735, and 0.735 × 255 rounds to 188,
                // so the result is 0xFFBCBCBC rather than 0xFF808080.
                return (Math.round(a * 255.0f) shl 24 or
                        (Math.round(fromLinear(r) * 255.0f) shl 16) or
                        (Math.round(fromLinear(g) * 255.0f) shl 8) or
                        Math.round(fromLinear(b) * 255.0f))
            }
        }

        // Formats a nanosecond duration as rounded µs, ms or s, padded to six characters
        fun formatNanos(l: Long): String {
            val text: String
            // The cut-offs at 999500 and 999500000 keep rounding from showing 1000 of a unit. For
            // example, 999499 gives (999499+500)/1000 = "999 µs", 999500 gives "1 ms", and 1500000
            // gives "2 ms". Negatives round away from zero, so -1500 gives "-2 µs".
            text = if (l > -999500000) if (l > -999500) {
                if (l <= 0) {
                    ((l - 500) / 1000).toString() + " µs"
                } else if (l >= 999500) {
                    if (l < 999500000) {
                        ((l + 500000) / 1000000).toString() + " ms"
                    } else {
                        ((l + 500000000) / 1000000000).toString() + " s "
                    }
                } else {
                    ((l + 500) / 1000).toString() + " µs"
                }
            } else {
                ((l - 500000) / 1000000).toString() + " ms"
            } else {
                ((l - 500000000) / 1000000000).toString() + " s "
            }
            // Seconds end in "s " so every unit is two characters, and %6s right-pads the whole to
            // at least six, e.g. "  2 ms".
            return String.format("%6s", (text))
        }

        fun getBitmapSize(bitmap: Bitmap): Int {
            return if (bitmap.isRecycled) {
                // A recycled bitmap throws instead of returning a size.
                throw IllegalStateException(
                    "Cannot obtain size for recycled bitmap: " + bitmap.toString() + " [" + bitmap.width + " x " +
                            bitmap.height + "] + " + bitmap.config
                )
            } else {
                var size = 0
                try {
                    size = bitmap.allocationByteCount
                } catch (e: Exception) {
                    // If allocationByteCount throws, the size is estimated as width × height ×
                    // bytes per pixel: 1 for ALPHA_8, 2 for RGB_565 or ARGB_4444, 8 for RGBA_F16
                    // from API 26, else 4. A 100×100 RGB_565 bitmap gives 20000.
                    size = bitmap.width* bitmap.height* if (bitmap.config==Bitmap.Config.ALPHA_8)
                        1 else if(bitmap.config==Bitmap.Config.RGB_565 ||
                            bitmap.config==Bitmap.Config.ARGB_4444
                        ) 2 else if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O && bitmap.config==Bitmap.Config.RGBA_F16) 8 else 4
                }
                size
            }
        }

        /**
         * "image" or "video" by the MIME type of the URL's file extension; "file" for any other
         * or unknown type.
         */
        fun getMediaType(url: String): String {
            val mimeType = getMimeType(url) ?: return "file"
            return when {
                mimeType.startsWith("image/") -> "image"
                mimeType.startsWith("video/") -> "video"
                else -> "file"
            }
        }

        /** The MIME type of the URL's file extension (case ignored), or null when none is known. */
        fun getMimeType(url: String): String? {
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            // A URL with no recognisable extension yields null, which getMediaType maps to "file".
            if (extension.isNullOrEmpty()) return null
            // Locale.ROOT keeps lowercasing independent of the device locale, so "JPG" always
            // becomes "jpg".
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
        }

        /**
         * A content URI (through the app's file provider) for the file at [uri]: it is copied once
         * into the cache folder under its last path segment and reused from there. Null when the
         * file cannot be fetched.
         */
        fun getContentUri(context: Context, uri: Uri): Uri? {
            // The cache file is named after the last path segment alone, so two URIs that end in
            // the same segment share one cached file.
            val name = uri.lastPathSegment ?: return null
            val file = File(context.cacheDir, name)
            // Returns null when the name would resolve outside the cache directory itself, such as
            // "..".
            if (file.canonicalFile.parentFile != context.cacheDir.canonicalFile) return null
            // An existing file is reused without checking whether the remote content has changed.
            if (!file.exists()) {
                // runBlocking holds the calling thread until the download on the IO dispatcher
                // finishes or fails.
                val fetched = runBlocking(Dispatchers.IO) {
                    try {
                        URL(uri.toString()).openStream().use { input ->
                            file.outputStream().use { input.copyTo(it) }
                        }
                        true
                    } catch (e: Exception) {
                        // The partial file is deleted so the exists() check above does not later
                        // reuse a truncated copy.
                        file.delete()
                        false
                    }
                }
                if (!fetched) return null
            }
            // getUriForFile needs the authority and the cache path to match the provider's
            // configuration; otherwise it throws.
            return FileProvider.getUriForFile(context, "com.project.sybelix.fileprovider", file)
        }

        fun formatTimestamp(timestamp: String): String{
            val outputFormat = SimpleDateFormat("MMM dd, yyyy hh:mm a",
                Locale.getDefault())

            outputFormat.timeZone = TimeZone.getTimeZone("GMT")

            // Input must be UTC with milliseconds and a literal Z; anything else makes parse
            // throw, and the original string is returned by the catch.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.getDefault())
            inputFormat.timeZone = TimeZone.getTimeZone("GMT")

            return try {
                val timeStamp = inputFormat.parse(timestamp)!!

                // Times from the last 48 hours become relative text. Older times, or those null
                // from formatRelativeTime, are shown absolutely in the device's time zone.
                formatRelativeTime(timeStamp.time) ?: run {
                    outputFormat.timeZone = TimeZone.getDefault()

                    outputFormat.format(timeStamp)
                }

            }catch (e: Exception) {
                e.printStackTrace()
                timestamp
            }
        }

        fun formatRelativeTime(timestamp: Long): String? {
            var timeStamp = timestamp
            // Values below 10^12 are taken as seconds and scaled to milliseconds, so 5000 becomes
            // 5000000.
            if(timeStamp<1000000000000L) timeStamp *= 1000
            val now = System.currentTimeMillis()
            val diff = now - timeStamp

            // Future or non-positive times yield null, leaving the caller to format them
            // absolutely.
            if(timeStamp > now || timeStamp <= 0) return null

            // Bands are in milliseconds: under 1 minute, under 2, under 50 minutes (counted with
            // integer division), under 90 minutes, under 24 hours (whole hours, e.g. 7200000 gives
            // "2 hours ago"), under 48 hours, else null.
            return when {
                diff < 60000L -> "just now"
                diff < 120000L -> "a minute ago"
                diff < 3000000L -> "${diff / 60000} minutes ago"
                diff < 5400000L -> "an hour ago"
                diff < 86400000L -> "${diff / 3600000} hours ago"
                diff < 172800000L -> "yesterday"

                else -> null
            }
        }

        fun isFragmentContextFixDisabled(context: Context?) : Boolean{
            EntryPoints.get(context, FragmentGetContextFixEntryPoint::class.java)
            // The set is built empty, so checkState passes and the empty branch returns true; the
            // EntryPoints lookup result is not used.
            val modules = ImmutableSet.of<Any>()
            dagger.hilt.internal.Preconditions.checkState(
                modules.size <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once."
            )
            return if (modules.isEmpty()) {
                true
            } else modules.iterator().next() as Boolean
        }


        fun isHardwareConfig(config: Bitmap.Config?): Boolean {
            // Bitmap.Config.HARDWARE exists only from API 26, so the version test runs first and
            // short-circuits on older devices.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && config == Bitmap.Config.HARDWARE
        }

        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val applicationContext = context.applicationContext
            // The cache is keyed by identity of the application context, so a different
            // application context forces a fresh lookup.
            if (cachedContext != null && instantAppCache != null && cachedContext === applicationContext) {
                return instantAppCache!!
            }
            // Clearing first means a throw during the lookup leaves no stale answer paired with
            // the old context.
            instantAppCache = null

            // From API 26 the package manager answers directly. Before that, the answer is whether
            // the instant-apps runtime class can be loaded through the context's class loader.
            val result: Boolean = if (PlatformVersion.isAtLeastO()) {
                applicationContext.packageManager.isInstantApp
            } else try {
                context.classLoader
                    .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                true
            } catch (e: ClassNotFoundException) {
                false
            }

            instantAppCache = result
            cachedContext = applicationContext

            return result
        }
    }
}
