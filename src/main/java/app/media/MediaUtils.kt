/*
 * Collects unrelated helpers in one open class that implements eight library interfaces, so a
 * single instance can be handed to ExoPlayer, a ViewPager, Glide, Firebase components, Objenesis,
 * a keyframes wrapper and an Ogg seeker. Metadata decoding picks a decoder by the format's sample
 * MIME type. Track selection mixes fixed and adaptive selections index by index. The bitmap pool
 * allocates on every request and recycles on every return. The companion object holds static
 * helpers for paths, image file names, form model mapping, HTTP GET connections and load-error
 * retry rules. No member keeps state between calls, so calls need no particular order.
 */
package app.media

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.net.HttpErrorReader
import app.contact.ContactPerson
import com.airbnb.lottie.value.Keyframe
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.datasource.network.models.form.view.ViewDetail
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.metadata.MetadataDecoder
import com.google.android.exoplayer2.metadata.MetadataDecoderFactory
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder
import com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder
import com.google.android.exoplayer2.metadata.icy.IcyDecoder
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.BaseTrackSelection
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.FixedTrackSelection
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.Loader
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.events.Subscriber
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.internal.platform.Platform
import okio.Path
import okio.Path.Companion.toPath
import org.objenesis.instantiator.ObjectInstantiator
import org.objenesis.instantiator.android.Android10Instantiator
import org.objenesis.instantiator.android.Android17Instantiator
import org.objenesis.instantiator.android.Android18Instantiator
import org.objenesis.instantiator.basic.AccessibleInstantiator
import org.objenesis.instantiator.basic.ObjectInputStreamInstantiator
import org.objenesis.instantiator.gcj.GCJInstantiator
import org.objenesis.instantiator.perc.PercInstantiator
import org.objenesis.instantiator.sun.SunReflectionFactoryInstantiator
import org.objenesis.instantiator.sun.UnsafeFactoryInstantiator
import org.objenesis.strategy.InstantiatorStrategy
import org.objenesis.strategy.PlatformDescription

open class MediaUtils : MetadataDecoderFactory, ViewPager.PageTransformer, BitmapPool,
    Option.CacheKeyUpdater<Any>, ComponentFactory<AnalyticsConnector>, InstantiatorStrategy,
    KeyframesWrapper<Any>, OggSeeker {
    /** Hands the contact persons of a response on as the entities the listing form shows. */
    open fun get(entities: List<ContactPerson>): List<ContactPerson> {
        // Returns a new list with the same elements in the same order, so later changes to the
        // argument do not show in the result; an empty input gives an empty list.
        return entities.toList()
    }

    override fun createDecoder(metadataFormat: Format): MetadataDecoder {
        val mimeType = metadataFormat.sampleMimeType
        // A format with no sample MIME type skips the dispatch and reaches the final throw, with
        // null in the message.
        if (mimeType != null) {
            return when (mimeType) {
                "application/x-icy" -> {
                    IcyDecoder()
                }

                "application/id3" -> {
                    Id3Decoder(null)
                }

                "application/x-emsg" -> {
                    EventMessageDecoder()
                }

                "application/x-scte35" -> {
                    SpliceInfoDecoder()
                }

                "application/vnd.dvb.ait" -> {
                    AppInfoTableDecoder()
                }

                else -> {
                    // supportsFormat answers true for exactly these five types, so a format it
                    // accepts never reaches this throw.
                    throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: ${mimeType}")
                }
            }
        }
        throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: ${mimeType}")
    }

    /**
     * Keep this list in sync with createDecoder. A type accepted here but missing there
     * would throw when its decoder is created.
     */
    override fun supportsFormat(metadataFormat: Format): Boolean {
        val mimeType = metadataFormat.sampleMimeType
        return "application/id3" == mimeType ||
                "application/x-emsg" == mimeType ||
                "application/x-scte35" == mimeType ||
                "application/x-icy" == mimeType ||
                "application/vnd.dvb.ait" == mimeType
    }

    /**
     * A maximum size of 0, together with get and put below, means nothing is ever pooled: every
     * get allocates a new bitmap and every put recycles the one it is given.
     */
    override fun getMaxSize(): Long {
        return 0
    }

    override fun setSizeMultiplier(sizeMultiplier: Float) {
    }

    override fun get(w: Int, h: Int, config: Bitmap.Config?): Bitmap {
        // Requires a non-null config, because the !! throws NullPointerException otherwise; the
        // bitmap is always freshly created.
        return Bitmap.createBitmap(w, h, config!!)
    }

    override fun put(bitmap: Bitmap?) {
        // The bitmap is recycled at once, so it must not be drawn or read after it is handed in; a
        // null bitmap throws NullPointerException.
        bitmap!!.recycle()
    }

    override fun trimMemory(level: Int) {
    }

    override fun getDirty(w: Int, h: Int, config: Bitmap.Config?): Bitmap {
        // Works like get: no bitmap is ever reused, so a "dirty" bitmap is also a fresh allocation
        // with the same non-null config rule.
        return Bitmap.createBitmap(w, h, config!!)
    }

    /**
     * Only code 7 maps to 6, and every other code, negatives included, maps to 3. Example: 7 gives
     * 6 and 5 gives 3.
     */
    open fun mapTypeCode(typeCode: Int): Int {
        when (typeCode) {
            7 -> {
                return 6
            }

            else -> {
                return 3
            }
        }
    }

    /**
     * Builds one selection per definition index. A null or empty definition leaves null. A
     * single-track definition gets a FixedTrackSelection. A definition with more tracks takes the
     * adaptive selection the factory built at the same index. Example: [null, 1 track, 3 tracks]
     * gives [null, Fixed, Adaptive].
     */
    open fun createTrackSelections(
        definitions: Array<ExoTrackSelection.Definition?>,
        bandwidthMeter: BandwidthMeter
    ): Array<ExoTrackSelection?> {
        // Checkpoints are computed once for all definitions, and each adaptive selection takes the
        // entry at its own index: ExoPlayer's adaptive factory computes them and builds those
        // selections (its checkpoints and constructor are not public). ExoPlayer 2.14.2 has no
        // maximum width/height to discard (1279, 719 in the code).
        val adaptiveSelections = AdaptiveTrackSelection.Factory(
            10000,
            25000,
            25000,
            0.7F,
            0.75F,
            Clock.DEFAULT
        ).createTrackSelections(
            @Suppress("UNCHECKED_CAST") (definitions as Array<ExoTrackSelection.Definition>),
            bandwidthMeter, MediaSource.MediaPeriodId(Any()), Timeline.EMPTY)
        // The result has the same length as the input and starts all null, so each selection stays
        // at its definition's index.
        val selections: Array<ExoTrackSelection?> = arrayOfNulls<ExoTrackSelection>(definitions.size)
        for (index in 0 until definitions.size) {
            val definition: ExoTrackSelection.Definition? = definitions[index]
            if (definition != null) {
                val tracks = definition.tracks
                if (tracks.size != 0) {
                    val selection: BaseTrackSelection
                    if (tracks.size == 1) {
                        selection = FixedTrackSelection(definition.group, tracks[0], definition.type)
                    } else {
                        // The cast depends on the factory returning an AdaptiveTrackSelection at
                        // this index for every definition with more than one track.
                        selection = adaptiveSelections[index] as AdaptiveTrackSelection
                    }
                    selections[index] = selection
                }
            }
        }
        return selections
    }

    /**
     * Pages at or left of the current position show normally. Pages to its right fade and shrink
     * while held in place. Pages more than one page width away are hidden.
     */
    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        when {
            position < -1 -> { // [-Infinity,-1)
                // Far pages are only made transparent, so their translation and scale keep
                // whatever values they last had.
                page.alpha = 0f
            }

            position <= 0 -> { // [-1,0]
                page.alpha = 1f
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }

            position <= 1 -> { // (0,1]
                page.alpha = 1 - position
                // Translating by minus position page widths cancels the pager's own offset, so the
                // incoming page stays under the current one instead of sliding in.
                page.translationX = pageWidth * -position
                // Scale goes from 1 at position 0 down to 0.75 at position 1. Example: position
                // 0.5 gives 0.75 + 0.25 * 0.5 = 0.875, with alpha 0.5.
                val scaleFactor = 0.75f + (1 - 0.75f) * (1 - Math.abs(position))
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }

            else -> { // (1,+Infinity]
                page.alpha = 0f
            }
        }
    }

    /**
     * Fetches the FirebaseApp, Context and event Subscriber from the component container and
     * passes them to AnalyticsConnectorImpl.getInstance, so the container must be able to supply
     * all three.
     */
    override fun create(container: ComponentContainer): AnalyticsConnector {
        return AnalyticsConnectorImpl.getInstance(
            container.get(FirebaseApp::class.java),
            container.get(Context::class.java),
            container.get(Subscriber::class.java)
        )
    }

    /**
     * Returns null for every pair of arguments, whatever their values.
     */
    open fun getConfigValue(first: String?, second: String?): String? {
        return null
    }

    override fun clearMemory() {
    }

    /**
     * Together with getEndProgress, isEmpty and isValueChanged, the keyframes wrapper reports an
     * empty set over progress 0 to 1 in which no value ever counts as changed.
     */
    override fun getStartDelayProgress(): Float {
        return 0f
    }

    override fun isValueChanged(value: Float): Boolean {
        return false
    }

    override fun startSeek(time: Long) {
    }

    open fun shutdown() {
    }

    /**
     * Writes through OkHttp's platform logger at INFO level with no throwable attached.
     */
    open fun logMessage(message: String) {
        Platform.get().log(message, Platform.INFO, null)
    }

    /**
     * Returns -1 for any input without reading from it, and startSeek stores nothing, so a seek
     * request never changes what read reports.
     */
    override fun read(request: ExtractorInput?): Long {
        return -1
    }

    /**
     * Writes nothing into the digest, so this option's value never changes the cache key of a
     * load.
     */
    override fun update(bytes: ByteArray, value: Any, digest: MessageDigest) {
    }

    override fun isCachedValueEnabled(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun getCurrentKeyframe(): Keyframe<Any> {
        throw IllegalStateException("not implemented")
    }

    override fun createSeekMap(): SeekMap {
        return SeekMap.Unseekable(-9223372036854775807L)
    }

    /**
     * Reports online on every call without checking any network state.
     */
    open fun isOnline(): Boolean {
        return true
    }

    override fun getEndProgress(): Float {
        return 1f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    // Picks an instantiator based on the running VM's name and version.
    override fun <T> newInstantiatorOf(type: Class<T>): ObjectInstantiator<T> {
        // Checks run in this order: HotSpot and OpenJDK names first, then Dalvik, BEA, GNU libgcj
        // and PERC. Any other VM name falls back to UnsafeFactoryInstantiator.
        val vmName = PlatformDescription.JVM_NAME
        if (!vmName.startsWith("Java HotSpot") && !vmName.startsWith("OpenJDK")) {
            if (vmName.startsWith("Dalvik")) {
                // An Android runtime built on OpenJDK gets the Unsafe-based instantiator before
                // the API level is looked at.
                if (PlatformDescription.isAndroidOpenJDK()) {
                    return UnsafeFactoryInstantiator(type)
                }
                val apiLevel = PlatformDescription.ANDROID_VERSION
                // The API ranges are 10 and below, 11 to 17, and 18 and above. Example: API 15
                // fails the first test and gets Android17Instantiator.
                if (apiLevel <= 10) {
                    return Android10Instantiator(type)
                }
                if (apiLevel <= 17) {
                    return Android17Instantiator(type)
                }
                return Android18Instantiator(type)
            }
            if (vmName.startsWith("BEA")) {
                return SunReflectionFactoryInstantiator(type)
            }
            if (vmName.startsWith("GNU libgcj")) {
                return GCJInstantiator(type)
            }
            if (vmName.startsWith("PERC")) {
                return PercInstantiator(type)
            }
            return UnsafeFactoryInstantiator(type)
        }
        if (PlatformDescription.isGoogleAppEngine()) {
            // Serializable types are built through an ObjectInputStream over stream data generated
            // for the type. An IOException is rethrown as an Error.
            // (Objenesis' ObjectInputStreamInstantiator checks Serializable again and wraps the
            // IOException itself.)
            if (Serializable::class.java.isAssignableFrom(type)) {
                return ObjectInputStreamInstantiator(type)
            }
            // Types that are not serializable on App Engine get AccessibleInstantiator.
            return AccessibleInstantiator(type)
        }
        // A HotSpot or OpenJDK VM outside Google App Engine uses the Sun reflection factory.
        return SunReflectionFactoryInstantiator(type)
    }

    companion object {
        @JvmStatic
        fun isNotClassFile(path: Path): Boolean {
            return !path.name.endsWith(".class", true)
        }

        @JvmStatic
        fun Path.relativize(base: Path): Path {
            val prefix = base.toString()
            val root = "/".toPath()
            val relative = this.toString().removePrefix(prefix).replace('\\', '/')
            return root.resolve(relative)
        }

        @JvmStatic
        fun createImageFile(storageDir: File?): File {
            // Locale.US keeps the digits ASCII whatever the device locale is. The millisecond
            // field makes names differ between calls unless two calls fall in the same
            // millisecond.
            val timeStamp = SimpleDateFormat(
                "yyyy-MM-dd-HH-mm-ss-SSS",
                Locale.US
            ).format(
                java.lang.Long.valueOf(System.currentTimeMillis())
            )
            // Only builds the File object and creates nothing on disk; a null storageDir yields a
            // name relative to the working directory.
            return File(storageDir, "$timeStamp.jpg")
        }

        @JvmStatic
        fun toViewDetailsModel(viewDetail: ViewDetail): ViewDetailsModel {
            return ViewDetailsModel(
                fieldKey = viewDetail.fieldKey, fieldType = viewDetail.fieldType,
                id = viewDetail.id, name = viewDetail.name,
                valueArray = viewDetail.valueArray, valueBoolean = viewDetail.valueBoolean,
                valueString = viewDetail.valueString, fieldDependendent = viewDetail.fieldDependendent
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openHttpConnection(url: String?): HttpErrorReader {
            // A URL whose connection is not an HttpURLConnection, such as a file URL, fails this
            // cast with ClassCastException; a malformed url throws MalformedURLException.
            val httpURLConnection = URL(url).openConnection() as HttpURLConnection
            httpURLConnection.requestMethod = "GET"
            // connect() opens the connection before it is wrapped, so network failures surface
            // here as an IOException, and the open connection is handed over inside the returned
            // HttpErrorReader.
            httpURLConnection.connect()
            return HttpErrorReader(httpURLConnection)
        }

        @JvmStatic
        fun resolveRetryAction(
            options: FallbackOptions,
            errorInfo: LoadErrorHandlingPolicy.LoadErrorInfo
        ): FallbackSelection? {
            val exception: IOException = errorInfo.exception
            if (exception is HttpDataSource.InvalidResponseCodeException) {
                val responseCode = exception.responseCode
                if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 ||
                    responseCode == 500 || responseCode == 503
                ) {
                    return if (options.isFallbackAvailable(1)) {
                        FallbackSelection(1, 300000L)
                    } else {
                        if (options.isFallbackAvailable(2)) {
                            FallbackSelection(2, 60000L)
                        } else {
                            null
                        }
                    }
                }
            }
            return null
        }

        /**
         * Returns the delay in milliseconds before a retry, capped at 5000, or -9223372036854775807 when the
         * error is not retried.
         */
        @JvmStatic
        fun getRetryDelayMs(errorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
            // Parser errors, missing files, blocked cleartext traffic, unexpected loader errors
            // and position-out-of-range data source errors are not retried; every other
            // IOException gets the linear delay.
            val exception: IOException = errorInfo.exception
            // Worked example: errorCount = 3 gives (3 - 1) * 1000 = 2000 ms. At a = 7 or more the delay is
            // capped at 5000 ms, and a = 1 retries with no delay.
            return if (exception is ParserException || exception is FileNotFoundException || exception is HttpDataSource.CleartextNotPermittedException || exception is Loader.UnexpectedLoaderException || DataSourceException.isCausedByPositionOutOfRange(
                    exception
                )
            ) {
                -9223372036854775807L
            } else Math.min((errorInfo.errorCount - 1) * 1000, 5000).toLong()
        }
    }
}
