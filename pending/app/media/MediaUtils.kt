package app.media

import aa.s_2
import aa.x_2
import android.graphics.Bitmap
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.net.HttpErrorReader
import app.media.j_2
import com.sybelix.listing.business.domain.model.form.view.ViewDetailsModel
import com.sybelix.listing.datasource.network.models.form.view.ViewDetail
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.p0_2
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.Loader
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.NotSerializableException
import java.io.ObjectInputStream
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import okio.Path as b0_2
import org.objenesis.ObjenesisException
import pb.p_2
import pb.q_2
import rb.a0_2

open class MediaUtils : j_2, ViewPager.PageTransformer, coil.network.e_2,
    com.bumptech.glide.load.engine.bitmap_recycle.d_2, com.google.android.gms.measurement.internal.g_2, eh.a, de.a,
    ja.h, ld.d_2, kh.a, na.a, q_2, n7.b_2 {
    /**
     * Only five metadata MIME types get a decoder. A null or any other MIME type throws
     * IllegalArgumentException.
     */
    open fun createMetadataDecoder(metadataFormat: p0_2): jc.a {
        val mimeType = metadataFormat.A
        if (mimeType != null) {
            return when (mimeType) {
                "application/x-icy" -> {
                    qa.a()
                }

                "application/id3" -> {
                    ra.c(null)
                }

                "application/x-emsg" -> {
                    pa.a()
                }

                "application/x-scte35" -> {
                    sa.a()
                }

                "application/vnd.dvb.ait" -> {
                    oa.a()
                }

                else -> {
                    throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: ${mimeType}")
                }
            }
        }
        throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: ${mimeType}")
    }

    /**
     * Keep this list in sync with createMetadataDecoder. A type accepted here but missing there
     * would throw when its decoder is created.
     */
    open fun isMetadataMimeType(metadataFormat: p0_2): Boolean {
        val mimeType = metadataFormat.A
        return "application/id3" == mimeType ||
                "application/x-emsg" == mimeType ||
                "application/x-scte35" == mimeType ||
                "application/x-icy" == mimeType ||
                "application/vnd.dvb.ait" == mimeType
    }

    /**
     * A null config fails at the !! with a NullPointerException rather than falling back to a
     * default.
     */
    override fun c(w: Int, h: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(w, h, config!!)
    }

    override fun b(bitmap: Bitmap?) {
        // The bitmap is recycled immediately. Callers must not touch it afterwards, and null
        // throws.
        bitmap!!.recycle()
    }

    override fun a(level: Int) {
    }

    override fun h(w: Int, h: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(w, h, config!!)
    }

    /**
     * Type code 7 maps to 6, and every other code, including unknown ones, maps to 3.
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
     * Each output slot matches the definition at the same index. Null definitions and empty track
     * lists leave that slot null.
     */
    open fun createTrackSelections(
        definitions: Array<p_2?>,
        bandwidthMeter: rb.d_2
    ): Array<pb.r_2?> {
        // Checkpoints are computed once for all definitions, and each adaptive selection takes the
        // entry at its own index.
        val checkpoints = pb.b_2.v(definitions)
        val selections: Array<pb.r_2?> = arrayOfNulls<pb.r_2>(definitions.size)
        for (index in 0 until definitions.size) {
            val definition: p_2? = definitions[index]
            if (definition != null) {
                val tracks = definition.b
                if (tracks.size != 0) {
                    val selection: pb.c
                    // A single track gets a fixed selection, since there is nothing to adapt
                    // between.
                    if (tracks.size == 1) {
                        selection = pb.s_2(tracks[0], definition.c, definition.a)
                    } else {
                        // Multiple tracks get an adaptive selection tuned by these fixed
                        // bandwidth, duration, size and fraction constants.
                        selection = pb.b_2(
                            definition.a,
                            tracks,
                            definition.c,
                            bandwidthMeter,
                            10000,
                            25000L,
                            25000L,
                            1279,
                            719,
                            0.7F,
                            0.75F,
                            checkpoints[index],
                            sb.a.a
                        )
                    }
                    selections[index] = selection
                }
            }
        }
        return selections
    }

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        when {
            position < -1 -> { // [-Infinity,-1)
                page.alpha = 0f
            }

            // The current page and pages leaving to the left are shown at full size with no
            // offset.
            position <= 0 -> { // [-1,0]
                page.alpha = 1f
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }

            // Worked example: at position 0.5, alpha is 0.5. translationX is -0.5 * width, which
            // cancels the pager's own slide so the page fades in place. Scale is 0.75 + 0.25 * 0.5
            // = 0.875.
            position <= 1 -> { // (0,1]
                page.alpha = 1 - position
                page.translationX = pageWidth * -position
                val scaleFactor = 0.75f + (1 - 0.75f) * (1 - Math.abs(position))
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }

            else -> { // (1,+Infinity]
                page.alpha = 0f
            }
        }
    }

    override fun g(container: td.c?): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun d(first: String?, second: String?): String? {
        return null
    }

    override fun p() {
    }

    override fun o(): Float {
        return 0f
    }

    override fun l(value: Float): Boolean {
        return false
    }

    override fun q(time: Long) {
    }

    override fun shutdown() {
    }

    open fun logMessage(message: String) {
        ah.m_2.j(ah.m_2.a_2, message, 0, 6)
    }

    override fun e(request: aa.n_2?): Long {
        return -1
    }

    override fun f(bytes: ByteArray?, value: Any?, digest: MessageDigest?) {
    }

    override fun j(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun k(): w7.a {
        throw IllegalStateException("not implemented")
    }

    override fun m(): x_2 {
        return s_2(-9223372036854775807L)
    }

    override fun i(): Boolean {
        return true
    }

    override fun n(): Float {
        return 1f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    // Picks an instantiator based on the running VM's name and version.
    override fun <T> newInstantiatorOf(type: Class<T>): gh.a<T> {
        val vmName = kh.b_2.a
        if (!vmName.startsWith("Java HotSpot") && !vmName.startsWith("OpenJDK")) {
            if (vmName.startsWith("Dalvik")) {
                if (kh.b_2.c) {
                    return jh.a(type)
                }
                // On Dalvik the strategy depends on API level: 10 and below, 11 to 17, and 18 and
                // above each take a different instantiator.
                val apiLevel = kh.b_2.b
                if (apiLevel <= 10) {
                    return com.google.android.gms.measurement.internal.b_2(type, 21)
                }
                if (apiLevel <= 17) {
                    return jd.b_2(type, 14)
                }
                return jd.b_2(type, 15)
            }
            if (vmName.startsWith("BEA")) {
                return com.afollestad.assent.rationale.a(type)
            }
            if (vmName.startsWith("GNU libgcj")) {
                return ih.a(type)
            }
            if (vmName.startsWith("PERC")) {
                return com.google.android.gms.measurement.internal.b_2(type, 22)
            }
            return jh.a(type)
        }
        if (kh.b_2.d != null) {
            // Serializable types are built through an ObjectInputStream over stream data generated
            // for the type. An IOException is rethrown as an Error.
            if (Serializable::class.java.isAssignableFrom(type)) {
                val instantiator = bb.r_2(0, 0)
                if (!Serializable::class.java.isAssignableFrom(type)) {
                    throw ObjenesisException(
                        NotSerializableException(
                            type.toString() + " not serializable"
                        )
                    )
                }
                try {
                    instantiator.c_2 = ObjectInputStream(hh.a(type))
                    return instantiator
                } catch (e: IOException) {
                    throw Error("IOException: " + e.message)
                }
            }
            return com.google.gson.internal.c(type)
        }
        return com.afollestad.assent.rationale.a(type)
    }

    companion object {
        @JvmStatic
        fun isNotClassFile(path: b0_2): Boolean {
            // The ".class" suffix check ignores case, so ".CLASS" also counts as a class file.
            return !kotlin.text.j_2.m(path.b(), ".class", true)
        }

        @JvmStatic
        fun b0_2.relativize(base: b0_2): b0_2 {
            val prefix = base.c.utf8()
            val root = okio.internal.h.c
            val relative = kotlin.text.k_2.K(this.c.utf8(), prefix).replace('\\', '/')
            return root.d(relative)
        }

        @JvmStatic
        fun createImageFile(storageDir: File?): File {
            // Locale.US keeps the digits ASCII whatever the device locale is. Two calls in the
            // same millisecond produce the same file name.
            val timeStamp = SimpleDateFormat(
                "yyyy-MM-dd-HH-mm-ss-SSS",
                Locale.US
            ).format(
                java.lang.Long.valueOf(System.currentTimeMillis())
            )
            // A null storageDir gives a path relative to the working directory.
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
            val httpURLConnection = URL(url).openConnection() as HttpURLConnection
            httpURLConnection.requestMethod = "GET"
            httpURLConnection.connect()
            return HttpErrorReader(httpURLConnection)
        }

        @JvmStatic
        fun resolveRetryAction(
            options: a0_2,
            errorInfo: bc.n_2
        ): la.e_2? {
            // The error is assumed to be an IOException. Any other type throws ClassCastException.
            val exception: IOException = errorInfo.d as IOException
            if (exception is HttpDataSource.InvalidResponseCodeException) {
                val responseCode = exception.responseCode
                // Only these HTTP status codes are candidates for the returned action. Every other
                // code and non-HTTP exception yields null.
                if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 ||
                    responseCode == 500 || responseCode == 503
                ) {
                    // Option 1 with 300000 ms (5 minutes) is preferred. Option 2 with 60000 ms is
                    // used only when option 1 is not allowed. If neither is allowed, the result is
                    // null.
                    return if (options.a(1)) {
                        la.e_2(1, 300000L)
                    } else {
                        if (options.a(2)) {
                            la.e_2(2, 60000L)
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
        fun getRetryDelayMs(errorInfo: bc.n_2): Long {
            val exception: IOException = errorInfo.d as IOException
            // Worked example: a = 3 gives (3 - 1) * 1000 = 2000 ms. At a = 7 or more the delay is
            // capped at 5000 ms, and a = 1 retries with no delay.
            return if (exception is ParserException || exception is FileNotFoundException || exception is HttpDataSource.CleartextNotPermittedException || exception is Loader.UnexpectedLoaderException || DataSourceException.isCausedByPositionOutOfRange(
                    exception
                )
            ) {
                -9223372036854775807L
            } else Math.min((errorInfo.a - 1) * 1000, 5000).toLong()
        }
    }
}
