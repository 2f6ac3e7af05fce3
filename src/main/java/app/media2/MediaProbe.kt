package app.media2

import android.content.Context

/**
 * Reads the two ranks that a [MediaValidator] compares for one input: the first (local) rank, and
 * a rank whose lookup depends on [rankOf]'s flag.
 */
interface MediaProbe {
    fun rankOf(context: Context, input: String, flag: Boolean): Int

    fun firstRank(context: Context, input: String): Int
}
