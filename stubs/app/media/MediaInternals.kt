// Stand-ins for library internals that MediaUtils implements or returns but that no served library
// exposes under a usable name: Lottie's package-private keyframes wrapper, ExoPlayer's package-private
// Ogg seeker, and ExoPlayer's load-error fallback types (added after the 2.14.2 the pom holds).
package app.media

import com.airbnb.lottie.value.Keyframe
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.SeekMap

/** Lottie's keyframes wrapper of a keyframe animation (package-private in Lottie). */
interface KeyframesWrapper<T> {
    fun isEmpty(): Boolean
    fun isValueChanged(progress: Float): Boolean
    fun getCurrentKeyframe(): Keyframe<T>
    fun getStartDelayProgress(): Float
    fun getEndProgress(): Float
    fun isCachedValueEnabled(progress: Float): Boolean
}

/** ExoPlayer's seeker of an Ogg stream (package-private in ExoPlayer). */
interface OggSeeker {
    fun read(input: ExtractorInput?): Long
    fun createSeekMap(): SeekMap
    fun startSeek(targetGranule: Long)
}

/** ExoPlayer's load-error fallback options: whether a fallback of a type (1 location, 2 track) is open. */
fun interface FallbackOptions {
    fun isFallbackAvailable(type: Int): Boolean
}

/** ExoPlayer's chosen fallback: its type and how long the failed item stays excluded. */
data class FallbackSelection(val type: Int, val exclusionDurationMs: Long)
