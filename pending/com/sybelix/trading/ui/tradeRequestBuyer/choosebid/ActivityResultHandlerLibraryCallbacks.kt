/*
 * Bundles many unrelated callback interfaces into one object: target holds whatever each callback
 * casts, and type chooses the branch wherever a method serves more than one purpose. apply,
 * execute, invoke and onActivityResultCases switch on type, while the codec check, error
 * forwarding, time conversion, display timing, accessibility action and canvas operation use
 * target alone. The type 6 branch of apply sends a gzip-compressed JSON POST and turns the outcome
 * into an i9.c built from a status code, an optional redirect URL and a next-request time. The
 * execute branches run queries through an s9.k_2 store, one of them inside a database transaction.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.choosebid

import app.otp.handler.t_2

import android.app.Activity
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Canvas
import android.net.Uri
import android.util.Log
import android.view.Display
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.canhub.cropper.q_2
import com.canhub.cropper.u_2
import com.google.android.exoplayer2.b2_2
import com.google.android.exoplayer2.c0_2
import com.google.android.exoplayer2.h1
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.o_2
import com.google.android.exoplayer2.p0_2
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.firebase.encoders.EncodingException

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.HashMap
import java.util.HashSet
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import k9.s_2

import ma.v_2
import ma.w

import sb.k0_2
import sb.p_2

import tb.x_2
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

// Library callbacks (media codec, data transport, cropper, bottom sheet) that were recovered inside ActivityResultHandler.
class ActivityResultHandlerLibraryCallbacks(@JvmField val target: Any?, @JvmField val type: Int) :
    ActivityResultCallback<ActivityResult>, vf.a<Any?>, t9.a<Any?>, s9.i<Any?, Any?>, sb.l<Any?>,
    sb.d_2<Any?>, aa.c, v_2<Any?>, AccessibilityViewCommand, CanvasCompat.CanvasOperation {

    /**
     * Returns 1 when the codec's b equals format.A or w.b(format) and codecInfo.c(format, false)
     * passes, otherwise 0; Kotlin's == on strings compares content.
     */
    override fun a(o: Any?): Int {
        val format = target as p0_2
        val codecInfo = o as ma.n_2
        val mimeType = codecInfo.b
        return if ((mimeType == format.A || mimeType == w.b(format)) && codecInfo.c(format, false)) 1 else 0
    }

    override fun accept(o: Any?) {
        // Passes the exception held in target to the e method of the incoming object.
        val exception = target as Exception
        (o as z9.k_2).e(exception)
    }
    /**
     * Type 6 sends the request in o through the backend in target; every other type folds the
     * cursor in o into the map in target.
     */
    override fun apply(o: Any?): Any? {
        when (type) {
            6 -> {
                val backend = target as i9.d_2
                val request = o as i9.b_2
                val url = request.a
                if (Log.isLoggable(o9.a.s("CctTransportBackend"), 4)) {
                    String.format("Making request to: %s", url)
                }
                val connection = request.a.openConnection() as HttpURLConnection
                // The connect timeout is 30,000 ms, and the read timeout comes from backend.g;
                // redirects are not followed automatically, so 301, 302 and 307 come back as codes
                // handled below.
                connection.setConnectTimeout(30000)
                connection.setReadTimeout(backend.g)
                connection.setDoOutput(true)
                connection.setInstanceFollowRedirects(false)
                connection.setRequestMethod("POST")
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"))
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.c
                // The API key header is added only when request.c is not null.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // The body is serialised through backend.a_2.z into a GZIPOutputStream inside the
                // connection stream; the nested use blocks close the gzip stream before the
                // connection stream. ConnectException and UnknownHostException are subclasses of
                // IOException, so they must come first: reordering would turn those 500 results
                // into 400.
                try {
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.a_2.z(request.b, BufferedWriter(OutputStreamWriter(stream)))
                        }
                    }
                } catch (e: ConnectException) {
                    o9.a.s("CctTransportBackend")
                    return i9.c(500, null, 0L)
                } catch (e: UnknownHostException) {
                    o9.a.s("CctTransportBackend")
                    return i9.c(500, null, 0L)
                } catch (e: EncodingException) {
                    o9.a.s("CctTransportBackend")
                    return i9.c(400, null, 0L)
                } catch (e: IOException) {
                    o9.a.s("CctTransportBackend")
                    return i9.c(400, null, 0L)
                }
                // A write failure has already returned above, so a status is read only after the
                // whole body was sent.
                val responseCode = connection.getResponseCode()
                if (Log.isLoggable(o9.a.s("CctTransportBackend"), 4)) {
                    String.format("Status Code: %d", responseCode)
                }
                o9.a.o("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
                o9.a.o("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
                // For example, 200 parses the body, 404 returns just that code, and 302 skips to
                // the Location result below.
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return i9.c(responseCode, null, 0L)
                    }
                    connection.inputStream.use { inputStream ->
                        val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        stream.use {
                            // Field a of the parsed response becomes the next-request time
                            // returned with the 200 code.
                            val nextRequestMillis = j9.v_2.a(BufferedReader(InputStreamReader(it))).a
                            return i9.c(responseCode, null, nextRequestMillis)
                        }
                    }
                }
                // A redirect returns its code together with the URL from the Location header and a
                // next-request time of 0.
                return i9.c(responseCode, URL(connection.getHeaderField("Location")), 0L)
            }
            else -> {
                // Groups cursor rows by the long id in column 0: rows (5, x, y) and (5, z, w) give
                // map[5] a set with two s9.j_2 entries; the return value is null and the result
                // lives in the map.
                @Suppress("UNCHECKED_CAST")
                val map = target as MutableMap<Any?, Any?>
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    @Suppress("UNCHECKED_CAST")
                    var set = map[id] as MutableSet<Any?>?
                    if (set == null) {
                        set = HashSet()
                        map[id] = set
                    }
                    set.add(s9.j_2(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
        }
    }

    /**
     * Multiplies the time in microseconds by seeker.e and divides by 1,000,000, then passes bounds
     * 0 and seeker.j - 1 to k0_2.k; with e at 44,100 and 2,000,000 µs, that gives 88,200 before
     * the bounds apply.
     */
    override fun c(timeUs: Long): Long {
        val seeker = target as t_2
        return k0_2.k(timeUs * seeker.e / 1000000L, 0L, seeker.j - 1L)
    }

    /**
     * 1e9 divided by the refresh rate in Hz gives the frame period in nanoseconds: at 60 Hz, k is
     * 16,666,666 and l is 80 % of it, 13,333,332.
     */
    fun d(display: Display?) {
        val helper = target as tb.t_2
        val offset: Long
        if (display != null) {
            helper.k = (1E09 / display.refreshRate).toLong()
            offset = helper.k * 80L / 100L
        } else {
            p_2.f()
            offset = -9223372036854775807L
            helper.k = -9223372036854775807L
        }
        helper.l = offset
    }

    override fun execute(): Any? {
        when (type) {
            7 -> {
                val store = target as s9.k_2
                // The cutoff is the value from store.d's a() minus store.g.d, passed with 0 into
                // the s9.f_2 that store.f runs, and the result is cast to Int.
                val cutoff = (store.d as u9.c).a() - store.g.d
                return store.f(s9.f_2(store, 0, cutoff)) as Int
            }
            8 -> {
                val store = (target as r9.i).i as s9.k_2
                store.f(s9.h(store, 0))
                return null
            }
            9 -> {
                val store = target as s9.k_2
                val extra = me.t_2(14)
                val map = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.b()
                // The transaction is marked successful only after the query and its mapping
                // finish; the finally block ends it either way, so an exception rolls it back, and
                // the metrics are returned only after a commit.
                database.beginTransaction()
                val metrics: n9.a
                try {
                    metrics = s9.k_2.t(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        androidx.camera.core.processing.g_2(store, 7, map, extra)
                    ) as n9.a
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            else -> {
                // Each s_2 returned by the store query is passed to worker.c's a with 1 and false,
                // in the order the query returns them.
                val worker = target as r9.k_2
                val store = worker.b as s9.k_2
                @Suppress("UNCHECKED_CAST")
                for (context in store.f(androidx.compose.foundation.gestures.snapping.a(18)) as Iterable<s_2>) {
                    (worker.c as r9.c).a(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Forwards the object in target to the matching method of the b2_2 listener in o; types 14 and
     * 15 both call m, the first with target directly and the second with player.c.N, and any type
     * outside 14 to 19 is treated as a video size.
     */
    override fun invoke(o: Any?) {
        when (type) {
            14 -> {
                val mediaMetadata = target as h1
                (o as b2_2).m(mediaMetadata)
            }
            15 -> {
                val player = target as c0_2
                (o as b2_2).m(player.c.N)
            }
            16 -> {
                val metadata = target as Metadata
                (o as b2_2).p(metadata)
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val list = target as List<Nothing>
                (o as b2_2).B(list)
            }
            18 -> {
                val deviceInfo = target as o_2
                (o as b2_2).k(deviceInfo)
            }
            19 -> {
                val cueGroup = target as fb.c
                (o as b2_2).r(cueGroup)
            }
            else -> {
                val videoSize = target as x_2
                (o as b2_2).i(videoSize)
            }
        }
    }

    /**
     * All result handling goes through onActivityResultCases so it can branch on type.
     */
    override fun onActivityResult(result: ActivityResult) {
        onActivityResultCases(result)
    }

    fun onActivityResultCases(result: ActivityResult) {
        when (type) {
            4 -> {
                run {
                    (activity.binding.etBankAccount as TextInputEditText).error = null
                    activity.accountDetails = selectedAccount!!
                    (activity.binding.etBankAccount as TextInputEditText).visibility = 0
                    val bankAccountView: TextView = activity.binding.etBankAccount as TextInputEditText
                    val details = activity.accountDetails
                    activity.accountId = activity.accountDetails._id
                }
            }
            else -> {
                val launcher = target as u_2
                val resultCode = result.resultCode
                val cropper: q_2 = launcher.a
                // -1 is Activity.RESULT_OK; the URI comes from the result intent's data, or from
                // launcher.d when that is null. Any other code sets result 0 (RESULT_CANCELED) on
                // the activity and finishes it.
                if (resultCode == -1) {
                    val data = result.data
                    var uri: Uri? = data?.data
                    if (uri == null) {
                        uri = launcher.d
                    }
                    cropper.a.r(uri)
                } else {
                    val activity: Activity = cropper.a
                    activity.setResult(0)
                    activity.finish()
                }
            }
        }
    }

    /**
     * Delegates to the drag handle in target and returns whatever that call returns.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)
    }

    /**
     * Draws the layout in target onto the given canvas through MaskableFrameLayout.a.
     */
    override fun run(canvas: Canvas) {
        MaskableFrameLayout.a(target as MaskableFrameLayout, canvas)
    }
}
