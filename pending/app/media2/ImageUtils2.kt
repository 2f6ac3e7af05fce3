/*
 * Holds image and loader helpers: dpToPx turns density-independent units into pixels,
 * applyExifOrientation rotates or mirrors a decoded bitmap to match the file's EXIF orientation
 * tag, and loadDynamiteClassLoader finds or starts a named loader thread and caches its context
 * class loader. The two extension functions test or cast a value against the identity of one field
 * in the coroutines internal package. classLoader and loaderThread are shared object state,
 * written only inside the synchronized loader method.
 */
package app.media2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Looper
import android.util.TypedValue
import java.io.IOException
import kotlinx.coroutines.internal.Segment

object ImageUtils2 {

    val DEFAULT_VALUE = 0
    /**
     * Cached result of loadDynamiteClassLoader; once it is non-null, later calls return it without
     * touching any threads.
     */
    var classLoader: ClassLoader? = null
    var loaderThread: Thread? = null

    /**
     * applyDimension scales by display density and toInt truncates, so 10 dp at density 2.75 gives
     * 27.5 and returns 27.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun Any?.asSegment(): Segment<*> {
        // The comparison is by reference identity, not equality; any other value goes on to the
        // cast, which throws for null or a non-segment object.
        if (this === kotlinx.coroutines.internal.d_2.a) error(
            "Does not contain segment")
        @Suppress("UNCHECKED_CAST")
        return this as Segment<*>
    }

    /**
     * Returns `true` if the given object is the marker that holds no segment.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun Any?.isPlaceholder(): Boolean =
        this === kotlinx.coroutines.internal.d_2.a

    /**
     * Returns the input bitmap unchanged for a null path, a normal, undefined or unknown
     * orientation, a read error or a failed allocation; otherwise returns a new bitmap and
     * recycles the input, so callers must stop using the bitmap they passed in.
     */
    fun applyExifOrientation(imagePath: String?, bitmap: Bitmap): Bitmap {

        if (imagePath == null) {
            return bitmap
        }

        try {

            val exif = ExifInterface(imagePath)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

            if (orientation == ExifInterface.ORIENTATION_NORMAL) {
                return bitmap
            }

            val matrix = Matrix()
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90F)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180F)
                // A -90 degree turn equals a 270-degree clockwise turn, so a 400x300 bitmap comes
                // out 300x400.
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90F)
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1F, 1F)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    // Rotating 180 degrees and then mirroring left to right leaves only the
                    // top-to-bottom flip.
                    matrix.setRotate(180F)
                    matrix.postScale(-1F, 1F)
                }

                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.setRotate(90F)
                    matrix.postScale(-1F, 1F)
                }

                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.setRotate(-90F)
                    matrix.postScale(-1F, 1F)
                }
                // ORIENTATION_UNDEFINED or an unknown value
                else -> {
                    return bitmap
                }
            }

            var rotatedBitmap = bitmap

            try {
                // The final argument enables filtering when the matrix resamples pixels.
                rotatedBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
                // Recycling runs only after the copy succeeds, so on OutOfMemoryError the original
                // is still valid and is what gets returned.
                bitmap.recycle()
            } catch (ex: OutOfMemoryError) {
                ex.printStackTrace()
            }
            return rotatedBitmap

        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return bitmap
    }

    /**
     * Finds or starts the "GmsDynamite" thread and returns its context class loader.
     */
    @Synchronized
    fun loadDynamiteClassLoader(): ClassLoader? {
        // The whole method is synchronized on the object, so the cache check and thread lookup are
        // not raced by other callers of this method.
        if (classLoader == null) {
            if (loaderThread == null) {
                // Without a main thread group, this returns the cached value, which is null at
                // this point.
                val mainThreadGroup = Looper.getMainLooper().thread.threadGroup ?: return classLoader

                // Locks the process-wide Void class monitor, which is shared with any other code
                // that locks it, around the find-or-create of the thread.
                loaderThread = synchronized(Void::class.java) {
                    var thread: Thread? = null
                    try {
                        var threadGroup: ThreadGroup? = null
                        // The array is sized from an estimate, and enumerate fills it recursively
                        // and drops any groups beyond its length.
                        val groups = arrayOfNulls<ThreadGroup>(mainThreadGroup.activeGroupCount())
                        mainThreadGroup.enumerate(groups)
                        for (group in groups) {
                            if ("dynamiteLoader" == group?.name) {
                                threadGroup = group
                                break
                            }
                        }

                        if (threadGroup == null) {
                            threadGroup = ThreadGroup(
                                mainThreadGroup,
                                "dynamiteLoader"
                            )
                        }

                        val threads = arrayOfNulls<Thread>(threadGroup.activeCount())
                        threadGroup!!.enumerate(threads)

                        var i = 0
                        while (true) {
                            if (i >= threads.size) {
                                break
                            }
                            val candidate = threads[i]
                            if ("GmsDynamite" == candidate?.name) {
                                thread = candidate
                                break
                            }
                            i++
                        }

                        if (thread == null) {
                            thread = DynamiteLoaderThread(threadGroup)
                            thread.contextClassLoader = null
                            thread.start()
                        }
                    } catch (e: SecurityException) {
                        e.message
                    }
                    thread
                }
            }
            val thread = loaderThread ?: return classLoader
            // Reading inside the thread's own monitor orders this read with any code that holds
            // that monitor.
            synchronized(thread) {
                try {
                    classLoader = loaderThread!!.contextClassLoader
                } catch (message: SecurityException) {
                    message.message
                }
            }
        }
        return classLoader
    }

}
