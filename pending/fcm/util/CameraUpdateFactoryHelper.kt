/*
 * Collects stateless helpers in a companion object: logging message delivery from an incoming
 * Intent, formatting timestamps as absolute or relative text, decoding two-, three- and four-byte
 * UTF-8 sequences into chars, and checking index and range arguments. logMessageDelivered first
 * sends an analytics event through logAnalyticsEvent when isAnalyticsMessage accepts the intent.
 * It then consults isExportToBigQueryEnabled before building and sending a client event from the
 * same extras. The companion also holds mutable shared state: reflective handles that
 * loadReflectiveClasses fills lazily, and cameraUpdateFactory, which must be assigned before
 * createLatLngCameraUpdate runs. Subclasses provide the four abstract factory and dispatch
 * methods.
 */
package fcm.util

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import com.google.android.datatransport.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.reporting.MessagingClientEvent
import printer.escpos.EscBuffer
import session.Request
import session.Session
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.ExecutionException

abstract class CameraUpdateFactoryHelper {
    companion object {
        /**
         * These five reflective handles start as null and are set only by loadReflectiveClasses,
         * which reloads a group whenever any of its fields is still null.
         */
        var scaleRotateBuilderCtor: Constructor<*>? = null
        var setRotationDegreesMethod: Method? = null
        var buildMethod: Method? = null
        var frameFactoryBuilderCtor: Constructor<*>? = null
        var frameFactoryBuildMethod: Method? = null
        /**
         * createLatLngCameraUpdate dereferences this with !!, so it has to be assigned before that
         * method is called.
         */
        var cameraUpdateFactory: vc.c? = null
        /**
         * Settles to false if the app lookup fails. A value stored in shared preferences comes
         * first, then the manifest meta-data flag, and every missing piece along the way gives
         * false.
         */
        val isExportToBigQueryEnabled: Boolean
            get() {
                // This call is only a probe: an IllegalStateException here makes the property
                // false before any preferences are read.
                try {
                    com.google.firebase.g_2.c()
                } catch (e: IllegalStateException) {
                    return false
                }
                val firebaseApp = com.google.firebase.g_2.c()
                firebaseApp.a()
                val context = firebaseApp.a_2
                val sharedPreferences =
                    context.getSharedPreferences("com.google.firebase.messaging", 0)
                // A stored preference overrides the manifest, so a stored false wins even when the
                // meta-data flag is true.
                return if (sharedPreferences.contains("export_to_big_query")) {
                    sharedPreferences.getBoolean("export_to_big_query", false)
                } else {
                    try {
                        val packageManager = context.packageManager
                        if (packageManager == null) {
                            return false
                        }
                        val applicationInfo = packageManager.getApplicationInfo(
                            context.packageName, PackageManager.GET_META_DATA
                        )
                        // A null application info, absent meta-data or an absent key each yield
                        // false and not an error.
                        if (applicationInfo == null || applicationInfo.metaData == null || !applicationInfo.metaData.containsKey(
                                "delivery_metrics_exported_to_big_query_enabled"
                            )
                        ) {
                            return false
                        }
                        // An unknown package name is caught below and also gives false.
                        applicationInfo.metaData.getBoolean(
                            "delivery_metrics_exported_to_big_query_enabled", false
                        )
                    } catch (e2: PackageManager.NameNotFoundException) {
                        false
                    }
                }
            }

        /**
         * Parses the input as GMT and formats it in the device time zone. If parsing fails, the
         * method returns the input string unchanged.
         */
        fun formatTimestamp(
            timestamp: String,
            inputFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            outPutFormat: String = "MMM dd, yyyy hh:mm a",
            useTimeAgo: Boolean = false
        ): String {
            var formattedDate = timestamp
            val formatter = SimpleDateFormat(outPutFormat, Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone("GMT")
            val inputFormatter = SimpleDateFormat(inputFormat, Locale.getDefault())
            inputFormatter.timeZone = TimeZone.getTimeZone("GMT")
            try {
                val date = inputFormatter.parse(timestamp)
                if (date != null) {
                    // timeAgo returns null for future times or gaps of 48 hours or more, and the
                    // code then falls through to the absolute format.
                    if (useTimeAgo) {
                        val timeAgo = timeAgo(date.time)
                        if (timeAgo != null) {
                            formattedDate = timeAgo
                            return formattedDate
                        }
                    }
                    // This replaces the GMT zone set above, so the output is shown in device-local
                    // time, not in the zone used for parsing.
                    formatter.timeZone = TimeZone.getDefault()
                    formattedDate = formatter.format(date)
                }
            } catch (e: Exception) {
                // Any failure, including a ParseException, is only printed, so the caller gets the
                // original string back.
                e.printStackTrace()
            }
            return formattedDate
        }

        /**
         * Any value below 10^12 is treated as seconds and scaled to milliseconds. Times in the
         * future, zero or negative times, and gaps of 48 hours or more return null.
         */
        fun timeAgo(timestamp: Long): String? {
            var time = timestamp
            if (time < 1000000000000L) {
                time *= 1000
            }
            val now = System.currentTimeMillis()
            return if (time <= now && time > 0L) {
                val diff = now - time
                when {
                    diff < 60000L -> "just now"
                    diff < 120000L -> "a minute ago"
                    // A 150000 ms gap gives 150000 / 60000 = 2, so "2 minutes ago"; this bucket
                    // covers gaps below 50 minutes.
                    diff < 3000000L -> "${diff / 60000L} minutes ago"
                    // Gaps from 50 up to 90 minutes all read "an hour ago".
                    diff < 5400000L -> "an hour ago"
                    // Whole hours are truncated: a gap of 7,200,000 ms gives "2 hours ago".
                    diff < 86400000L -> "${diff / 3600000L} hours ago"
                    // Gaps from 24 up to 48 hours give "yesterday"; longer gaps give null.
                    diff < 172800000L -> //yesterday
                        "yesterday"
                    else -> {
                        null
                    }
                }
            } else null
        }

        /**
         * Combines 3 bits from the lead byte with 6 bits from each continuation byte and writes a
         * surrogate pair, so dest must have room at destOffset and destOffset + 1.
         */
        fun decodeUtf8Four(
            b1: Byte,
            b2: Byte,
            b3: Byte,
            b4: Byte,
            dest: CharArray,
            destOffset: Int
        ) {
            // The second check rejects code points outside the supplementary planes
            if (isInvalidContinuationByte(b2) ||
                b2 + 112 + (b1.toInt() shl 28) shr 30 != 0 || isInvalidContinuationByte(b3) ||
                isInvalidContinuationByte(b4)
            ) {
                throw IllegalArgumentException("Invalid UTF-8")
            }
            // In Kotlin, infix and and shl have equal precedence and group to the left, so each
            // term masks first and then shifts.
            val codePoint = (b1.toInt() and 0x07 shl 18
                    or (b2.toInt() and 0x3F shl 12)
                    or (b3.toInt() and 0x3F shl 6)
                    or (b4.toInt() and 0x3F))
            // 0xD7C0 is the high surrogate base with the 0x10000 offset already subtracted
            dest[destOffset] = (0xD7C0 + (codePoint ushr 10)).toChar()
            // For example, code point 0x1F600 gives high 0xD7C0 + 0x7D = 0xD83D and low 0xDC00 +
            // 0x200 = 0xDE00.
            dest[destOffset + 1] = (0xDC00 + (codePoint and 0x3FF)).toChar()
        }

        /**
         * Bytes are signed: -32 is 0xE0 and -96 is 0xA0. An E0 lead needs a second byte of at
         * least A0, which rejects overlong forms. An ED lead needs a second byte below A0, which
         * rejects surrogate code points. The method writes one char.
         */
        fun decodeUtf8Three(
            b1: Byte,
            b2: Byte,
            b3: Byte,
            dest: CharArray,
            destOffset: Int
        ) {
            if (isInvalidContinuationByte(b2) || b1.toInt() == -32 && b2 < -96 || b1.toInt() == -19 && b2 >= -96 || isInvalidContinuationByte(
                    b3
                )
            ) {
                throw IllegalArgumentException("Invalid UTF-8")
            }
            dest[destOffset] = (b1.toInt() and 0x0F shl 12
                    or (b2.toInt() and 0x3F shl 6)
                    or (b3.toInt() and 0x3F)).toChar()
        }

        /**
         * A lead byte below -62 (0xC2) is rejected, which excludes the overlong leads C0 and C1.
         * For example, 0xC3 0xA9 decodes to (0x03 shl 6) or 0x29 = 0xE9.
         */
        fun decodeUtf8Two(b1: Byte, b2: Byte, dest: CharArray, destOffset: Int) {
            if (b1 < -62) {
                throw IllegalArgumentException("Invalid UTF-8: Illegal leading byte in 2 bytes utf")
            }
            if (isInvalidContinuationByte(b2)) {
                throw IllegalArgumentException("Invalid UTF-8: Illegal trailing byte in 2 bytes utf")
            }
            dest[destOffset] = (b1.toInt() and 0x1F shl 6 or (b2.toInt() and 0x3F)).toChar()
        }

        /**
         * Continuation bytes 0x80 to 0xBF are the signed values -128 to -65, so anything above -65
         * (any ASCII byte or any lead byte 0xC0 or higher) fails.
         */
        fun isInvalidContinuationByte(input: Byte): Boolean {
            return input > -65
        }

        /**
         * Fails with ClassNotFoundException or NoSuchMethodException when the effect classes are
         * not on the classpath. Fields already set by an earlier group remain set.
         */
        @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
        fun loadReflectiveClasses() {
            if (scaleRotateBuilderCtor == null || setRotationDegreesMethod == null || buildMethod == null) {
                val cl: Class<*> = Class.forName(
                    "com.google.android.exoplayer2.effect.ScaleAndRotateTransformation\$Builder"
                )
                scaleRotateBuilderCtor = cl.getConstructor()
                // Float::class.java is the primitive float type, so the lookup matches a
                // setRotationDegrees(float) signature.
                setRotationDegreesMethod = cl.getMethod("setRotationDegrees", Float::class.java)
                buildMethod = cl.getMethod("build")
            }
            if (frameFactoryBuilderCtor == null || frameFactoryBuildMethod == null) {
                val cl: Class<*> = Class.forName(
                    "com.google.android.exoplayer2.effect.DefaultVideoFrameProcessor\$Factory\$Builder"
                )
                frameFactoryBuilderCtor = cl.getConstructor()
                frameFactoryBuildMethod = cl.getMethod("build")
            }
        }

        /**
         * A signed byte is non-negative exactly when it is in 0x00 to 0x7F.
         */
        fun isAsciiByte(input: Byte): Boolean {
            return input >= 0
        }

        /**
         * The analytics "_nr" event does not depend on the export setting. A null intent, a
         * direct-boot action or disabled export stops the method only after that event has been
         * sent.
         */
        fun logMessageDelivered(intent: Intent?) {
            if (isAnalyticsMessage(intent)) {
                logAnalyticsEvent(intent?.extras, "_nr")
            }
            if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action || !isExportToBigQueryEnabled) {
                return
            }
            val event = MessagingClientEvent.Event.MESSAGE_DELIVERED
            // When this value is null, no client event is built or sent.
            val analyticsEvent: h9.f_2? = FirebaseMessaging.l.get() as h9.f_2?

            if (analyticsEvent != null) {
                // Missing extras become an empty Bundle, so every later lookup yields null or its
                // default.
                val extras = intent.extras ?: Bundle.EMPTY

                ne.a.m
                var messageType = MessagingClientEvent.MessageType.UNKNOWN
                var sdkPlatform = MessagingClientEvent.SDKPlatform.UNKNOWN_OS
                val ttlValue = extras["google.ttl"]
                // An Int is kept and a numeric string is parsed, so "3600" gives 3600. An
                // unparseable string or any other type gives 0.
                val ttl: Int = if (ttlValue is Int) {
                    ttlValue
                } else if (ttlValue is String) {
                    try {
                        ttlValue.toInt()
                    } catch (e: NumberFormatException) {
                        Objects.toString(ttlValue)
                        0
                    }
                } else {
                    0
                }
                // If "google.to" is empty, a fallback id is fetched. ExecutionException and
                // InterruptedException are rethrown as RuntimeException and leave this method,
                // because the later catch does not cover this block.
                var fcmId = extras.getString("google.to")
                if (TextUtils.isEmpty(fcmId)) {
                    try {
                        val app = com.google.firebase.g_2.c()
                        com.google.firebase.installations.a.m
                        fcmId = s9.e_2.a(
                            (app.b(he.d_2::class.java) as com.google.firebase.installations.a).c()
                        ) as String?
                    } catch (e: ExecutionException) {
                        throw RuntimeException(e)
                    } catch (e: InterruptedException) {
                        throw RuntimeException(e)
                    }
                }
                val firebaseApp = com.google.firebase.g_2.c()
                firebaseApp.a()
                val packageName = firebaseApp.a_2.packageName
                sdkPlatform = MessagingClientEvent.SDKPlatform.ANDROID
                messageType = if (com.afollestad.assent.rationale.a.v(extras)) MessagingClientEvent.MessageType.DISPLAY_NOTIFICATION else MessagingClientEvent.MessageType.DATA_MESSAGE
                // "google.message_id" is tried before "message_id". If both are absent, an empty
                // string is passed to the event.
                var messageId = extras.getString("google.message_id")
                if (messageId == null) {
                    messageId = extras.getString("message_id")
                }
                val sender = extras.getString("from")
                // The sender is kept as the topic only when it starts with "/topics/"; otherwise
                // the topic is empty.
                val topic = if (sender != null && sender.startsWith("/topics/")) {
                    sender
                } else {
                    ""
                }
                val collapseKey = extras.getString("collapse_key") ?: ""
                val analyticsLabel = extras.getString("google.c.a.m_l") ?: ""
                val composerLabel = extras.getString("google.c.a.c_l") ?: ""
                // The first number that parses wins: the "google.c.sender.id" extra, then
                // options.e, then options.b. A value that fails to parse moves on to the next
                // source.
                val id: Long = run projectNumber@{
                    if (extras.containsKey("google.c.sender.id")) {
                        try {
                            return@projectNumber java.lang.Long.parseLong(extras.getString("google.c.sender.id"))
                        } catch (e: NumberFormatException) {
                        }
                    }
                    val sentValue = com.google.firebase.g_2.c()
                    sentValue.a()
                    val options = sentValue.c_2
                    val temp = options.e
                    if (temp != null) {
                        try {
                            return@projectNumber java.lang.Long.parseLong(temp)
                        } catch (e: NumberFormatException) {
                        }
                    }
                    sentValue.a()
                    var appId = options.b
                    // For a value such as "1:1234:android:abc", the second colon-separated field
                    // "1234" is used. A value without the "1:" prefix is parsed whole, and a
                    // failure gives 0.
                    if (appId.startsWith("1:")) {
                        val split: List<String> = appId.split(":")
                        if (split.size < 2) {
                            return@projectNumber 0L
                        }
                        appId = split[1]
                        if (appId.isEmpty()) {
                            return@projectNumber 0L
                        }
                    }
                    try {
                        java.lang.Long.parseLong(appId)
                    } catch (e: NumberFormatException) {
                        0L
                    }
                }
                // Negative ids are clamped to 0 before the event is built.
                val clientEvent = ne.a(
                    if (id > 0L) id else 0L,
                    messageId ?: "",
                    fcmId,
                    messageType,
                    sdkPlatform,
                    packageName,
                    collapseKey,
                    ttl,
                    topic,
                    event,
                    analyticsLabel,
                    composerLabel
                )
                try {
                    // The product id comes from the intent extra and falls back to the fixed
                    // default when that extra is absent.
                    val total: h9.b_2 = h9.b_2(intent.getIntExtra("google.product_id", 111881503))
                    val messageEventTransport = (analyticsEvent as k9.t_2).a(
                        "FCM_CLIENT_EVENT_LOGGING",
                        h9.c("proto"),
                        com.google.android.exoplayer2.y_2(16)
                    )
                    ne.b_2.b
                    val builder = md.c(29)
                    builder.d = clientEvent
                    val eventExtension = ne.b_2(builder.d as ne.a)
                    messageEventTransport.a(
                        h9.a(
                            eventExtension, Priority.DEFAULT,
                            total
                        ), androidx.compose.foundation.gestures.snapping.a(17)
                    )
                } catch (e: RuntimeException) {
                    // Failures while sending the delivery event are ignored
                }
            }
        }

        /**
         * Returns quietly when the app lookup throws IllegalStateException. Otherwise it maps
         * known extras to short parameter names and passes them to a listener under the origin
         * "fcm".
         */
        fun logAnalyticsEvent(data: Bundle?, event: String?) {
            val firebase: com.google.firebase.g_2
            try {
                firebase = com.google.firebase.g_2.c()
            } catch (e: IllegalStateException) {
                return // Firebase not initialized
            }
            // A null bundle is treated as empty, so no parameters are added apart from the message
            // type for "_nr" or "_nf".
            val extras = data ?: Bundle()
            val params = Bundle()
            var value: Any? = extras.getString("google.c.a.c_id")
            if (value != null) {
                params.putString("_nmid", value as String?)
            }
            value = extras.getString("google.c.a.c_l")
            if (value != null) {
                params.putString("_nmn", value as String?)
            }
            value = extras.getString("google.c.a.m_l")
            // Label and channel must be non-empty to be added, while the id and name fields above
            // only need to be non-null.
            if (!TextUtils.isEmpty(value as CharSequence?)) {
                params.putString("label", value as String?)
            }
            value = extras.getString("google.c.a.m_c")
            if (!TextUtils.isEmpty(value as CharSequence?)) {
                params.putString("message_channel", value as String?)
            }
            value = extras.getString("from")
            if (value != null && (value as String).startsWith("/topics/")) {
                params.putString("_nt", value as String?)
            }
            value = extras.getString("google.c.a.ts")
            if (value != null) {
                try {
                    // A timestamp that does not parse as an Int is skipped without error.
                    params.putInt(
                        "_nmt",
                        (value as String?)!!.toInt()
                    )
                } catch (e: NumberFormatException) {
                }
            }
            // Resetting here stops the "google.c.a.ts" value from being reused when the
            // "google.c.a.udt" key is absent.
            value = null
            if (extras.containsKey("google.c.a.udt")) {
                value = extras.getString("google.c.a.udt")
            }
            if (value != null) {
                try {
                    params.putInt("_ndt", Integer.valueOf((value as String?)!!).toInt())
                } catch (e: NumberFormatException) {
                }
            }
            val messageType = if (com.afollestad.assent.rationale.a.v(extras)) "display" else "data"
            // The display or data type is attached only to the "_nr" and "_nf" events.
            if ("_nr" == event || "_nf" == event) {
                params.putString("_nmc", messageType)
            }
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                params.toString()
            }
            // When this lookup returns null, the collected params are dropped.
            val logAnalyticsEvent = firebase.b(id.a::class.java) as id.a?
            if (logAnalyticsEvent != null) {
                (logAnalyticsEvent as id.b_2).a("fcm", event, params)
            }
        }

        /**
         * The parcel from D() gets the LatLng and then the float 14, in that order. It is passed
         * to C with code 9, the strong binder read from the reply is wrapped, and the reply is
         * recycled.
         */
        fun createLatLngCameraUpdate(latLng: LatLng?): t7.b_2 {
            try {
                val factory: oc.a? = cameraUpdateFactory
                u1.a.o(factory, "CameraUpdateFactory is not initialized")
                val parcel = factory!!.D()
                com.google.android.gms.internal.maps.k_2.b(parcel, latLng)
                parcel.writeFloat(14.toFloat())
                val reply = factory.C(parcel, 9)
                val objectWrapper: kc.a =
                    kc.b_2.F(reply.readStrongBinder())
                reply.recycle()
                return t7.b_2(objectWrapper)
            } catch (e: RemoteException) {
                // The checked RemoteException is rethrown as the unchecked RuntimeRemoteException.
                throw RuntimeRemoteException(e)
            }
        }

        /**
         * True only for a non-null, non-direct-boot intent whose "google.c.a.e" extra is exactly
         * "1".
         */
        fun isAnalyticsMessage(intent: Intent?): Boolean {
            return intent != null && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != intent.action && "1" == intent.extras?.getString(
                "google.c.a.e"
            )
        }

        /**
         * A missing key or null value returns defaultValue. Subclass instances pass, but an
         * unrelated type, such as a Long read against Integer, throws IllegalStateException naming
         * the key, the expected class and the actual class.
         */
        fun getTypedValue(
            bundle: Bundle,
            key: String,
            clazz: Class<*>,
            defaultValue: Any?
        ): Any? {
            val value = bundle[key] ?: return defaultValue
            if (!clazz.isAssignableFrom(value.javaClass)) {
                throw IllegalStateException(
                    String.format(
                        "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                        key, clazz.canonicalName, value.javaClass.canonicalName
                    )
                )
            }
            return value
        }

        /**
         * Valid means 0 <= index < size. A negative size with a non-negative index throws
         * IllegalArgumentException; every other failure throws IndexOutOfBoundsException.
         */
        fun checkElementIndex(index: Int, size: Int) {
            if (index !in 0..<size) {
                if (index >= 0 && size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                throw IndexOutOfBoundsException(
                    if (index >= 0) u9.b_2.i(
                        "%s (%s) must be less than size (%s)",
                        "index",
                        index,
                        size
                    ) else u9.b_2.i(
                        "%s (%s) must not be negative", "index", index
                    )
                )
            }
        }

        /**
         * Everything is stored under the single key "value". Only Double and Long keep their type,
         * so an Int 5 is stored as the string "5".
         */
        fun putBundleValue(bundle: Bundle, value: Any) {
            when (value) {
                is Double -> bundle.putDouble("value", value)
                is Long -> bundle.putLong("value", value)
                else -> bundle.putString("value", value.toString())
            }
        }

        /**
         * Valid means 0 <= start <= end <= size. The message reports a bad start first, then a bad
         * end. Start 2 and end 1 with size 5 reach the third branch.
         */
        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start < 0 || start > size) outOfBoundsMessage(start, size, "start index")
                    else if (end < 0 || end > size) outOfBoundsMessage(end, size, "end index")
                    else u9.b_2.i(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    )
                )
            }
        }

        /**
         * A negative index is reported before size is checked. A negative size throws
         * IllegalArgumentException instead of returning a message.
         */
        fun outOfBoundsMessage(index: Int, size: Int, desc: String): String {
            return if (index < 0) {
                u9.b_2.i("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: " + size)
            } else {
                u9.b_2.i("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }
    }

    abstract fun createSession(code: Int, buffer: EscBuffer, name: String, flag: Boolean): Session
    abstract fun createStore(name: String, flag: Boolean): Session
    abstract fun buildRequest(
        code: Int,
        name: String,
        value: String,
        key: String,
        values: Array<String>
    ): Request

    abstract fun dispatchPayload(
        type: Int,
        code: Int,
        name: String,
        value: String,
        key: String,
        values: Array<String>
    )
}
