/*
 * Each instance keeps one object in target, and which kind depends on the constructor used; every
 * other method casts target to the kind it needs, so a method works only on an object made by the
 * matching constructor. Header building starts from the no-arg or header constructor, goes through
 * add and addAll, and build wraps this holder in RequestHeaders. The media-source methods change a
 * StreamMediaSource's flags and then refresh it. g and newInstance create objects from a
 * reflective Constructor or an ObjectInputStream, and the companion sends every log call to each
 * registered logger.
 */
package app.logging

import app.instantiation.InstanceCreator
import app.logtrees.LoggerRegistry
import app.reflect.ReflectionUtil
import app.tasks.TaskScheduler
import app.util.PlatformUtil
import com.google.common.collect.ImmutableListMultimap.Builder as t2_2
import com.google.gson.internal.ObjectConstructor as m_2
import okhttp3.internal.connection.RealConnectionPool as k_2
import org.objenesis.ObjenesisException
import java.io.ObjectInputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.TimeUnit

/**
 * Shared holder whose [target] is a header builder, a constructor, an object stream,
 * a media source, a thread local or a connection pool, depending on the constructor used.
 */
class RtspHeaderBuilder : m_2<Any?>, InstanceCreator<Any?> {
    /**
     * Set only by a constructor. It stays null after the (Int, Int) constructor, and after the Int
     * constructor when mode is anything other than 3 or 5.
     */
    @JvmField
    var target: Any? = null

    constructor() {
        target = t2_2()
    }

    /**
     * Mode 3 stores a RealConnectionPool built with the shared TaskScheduler and minutes as the
     * unit. Mode 5 stores an empty ThreadLocal.
     */
    constructor(mode: Int) {
        when (mode) {
            3 -> {
                val unit = TimeUnit.MINUTES
                val pool = k_2(TaskScheduler.shared, unit)
                target = pool
            }
            5 -> target = ThreadLocal<Any?>()
        }
    }

    constructor(source: StreamMediaSource) {
        this.target = source
    }

    /**
     * Delegating to this() first puts the header builder in target before any add call. User-Agent
     * and CSeq are always added, and Session only when sessionId is non-null.
     */
    constructor(userAgent: String, sessionId: String?, cseq: Int) : this() {
        add("User-Agent", userAgent)
        add("CSeq", cseq.toString())
        if (sessionId != null) {
            add("Session", sessionId)
        }
    }

    /**
     * Assigns nothing, so target stays null.
     */
    constructor(first: Int, second: Int)

    /**
     * Trims both parts and normalizes the trimmed name before storing. The cast fails unless
     * target holds the builder.
     */
    fun add(name: String, value: String) {
        (target as t2_2).g(RequestHeaders.normalizeName(name.trim()), value.trim())
    }

    fun addAll(list: List<*>) {
        for (i in list.indices) {
            val line = list[i] as String
            val sdkInt = PlatformUtil.sdkInt
            // Splits "Name: value" into name and value
            val parts = line.split(Regex(":\\s?"), 2)
            // A line with no colon splits into one part and is skipped. Because of the limit of 2,
            // later colons stay in the value: "Range: npt=0:10" gives "Range" and "npt=0:10".
            if (parts.size == 2) {
                add(parts[0], parts[1])
            }
        }
    }

    /**
     * Passes the holder itself, so RequestHeaders reads whatever was added up to this point.
     */
    fun build(): RequestHeaders {
        return RequestHeaders(this)
    }

    override fun g(): Any? {
        try {
            // target must be a Constructor whose no-argument form is callable. Every failure comes
            // back as a RuntimeException that describes that constructor.
            return (target as Constructor<*>).newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describeConstructor(target as Constructor<*>) + "' with no args",
                    e)
        } catch (e: InvocationTargetException) {
            // Passes the exception thrown inside the constructor body as the cause, not the
            // reflective wrapper.
            throw RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describeConstructor(target as Constructor<*>) + "' with no args",
                    e.cause)
        } catch (e: IllegalAccessException) {
            val reflectionSupport = ReflectionUtil.reflectionSupport
            throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e)
        }
    }

    fun markUnseekable() {
        val source = target as StreamMediaSource
        // The flag is set before refreshSourceInfo so the refresh sees the new value.
        source.isSeekable = false
        source.refreshSourceInfo()
    }

    fun onTimingReceived(timing: SessionTiming) {
        val source = target as StreamMediaSource
        val start = timing.startTimeMs
        val stop = timing.stopTimeMs
        // The duration comes from stop minus start through convertDuration. The two flags that
        // follow are always opposites, and the placeholder flag is cleared before the refresh.
        source.durationUs = PlatformUtil.convertDuration(stop - start)
        // -9223372036854775807L marks an unset stop time
        source.isSeekable = stop != -9223372036854775807L
        source.isLive = stop == -9223372036854775807L
        source.isPlaceholder = false
        source.refreshSourceInfo()
    }

    override fun newInstance(): Any? {
        try {
            // Reads one object from the stream. A missing class becomes an Error, and any other
            // exception becomes an ObjenesisException.
            return (target as ObjectInputStream).readObject()
        } catch (e: ClassNotFoundException) {
            throw Error("ClassNotFoundException: " + e.message)
        } catch (e: Exception) {
            throw ObjenesisException(e)
        }
    }

    companion object {
        @JvmStatic
        fun debug(vararg args: Any?) {
            // Each log call goes to every logger in LoggerRegistry.loggers in iteration order.
            // With no loggers registered, nothing happens.
            for (logger in LoggerRegistry.loggers) {
                logger.debug(*args)
            }
        }

        @JvmStatic
        fun error(vararg args: Any?) {
            for (logger in LoggerRegistry.loggers) {
                logger.error(*args)
            }
        }

        @JvmStatic
        fun trace() {
            for (logger in LoggerRegistry.loggers) {
                logger.trace()
            }
        }

        @JvmStatic
        fun info(vararg args: Any?) {
            for (logger in LoggerRegistry.loggers) {
                logger.info(*args)
            }
        }

        @JvmStatic
        fun warn(vararg args: Any?) {
            for (logger in LoggerRegistry.loggers) {
                logger.warn(*args)
            }
        }
    }
}
