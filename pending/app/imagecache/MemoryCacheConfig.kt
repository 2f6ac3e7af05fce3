package app.imagecache

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Memory cache settings for the device. Low-RAM devices get a smaller share of memory.
 */
class MemoryCacheConfig(context: Context) {

    init {
        // Loads coil's shared bitmap config table before the settings are computed.
        coil.util.e_2.a
    }

    /** Share of the available memory used for the memory cache: 0.15 on low-RAM devices, else 0.2. */
    val cachePercentage: Double = try {
        // If the service lookup returns null, the !! throws and the catch falls back to 0.2, the
        // same share as a normal device.
        val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
        // For example, with 1000 MB available a low-RAM device caches 150 MB, and any other device
        // caches 200 MB.
        if (activityManager.isLowRamDevice) .15 else .2
    } catch (ex: Exception) {
    .2
}
    /**
     * Fixed to true, so nothing computed here disables strong references.
     */
    val strongReferencesEnabled: Boolean = true

    val weakReferencesEnabled: Boolean = true

}
