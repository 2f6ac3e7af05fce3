/*
 * Holds fixed flag values: each of the twelve Long flags reads 0, and X reads null.
 */
package com.google.android.gms.internal.measurement

/** Stand-in for a Play services measurement flag holder (library internals; see MeasurementFlag). */
class n7_2 {
    companion object {
        @JvmField val b: MeasurementFlag<Long> = MeasurementFlag(0L)
        @JvmField val d: MeasurementFlag<Long> = MeasurementFlag(0L)
        @JvmField val I: MeasurementFlag<Long> = MeasurementFlag(0L)
        @JvmField val k: MeasurementFlag<Long> = MeasurementFlag(0L)
        @JvmField val m: MeasurementFlag<Long> = MeasurementFlag(0L)
        @JvmField val p: MeasurementFlag<Long> = MeasurementFlag(0L)
        @JvmField val P: MeasurementFlag<Long> = MeasurementFlag(0L)
        @JvmField val s: MeasurementFlag<Long> = MeasurementFlag(0L)
        @JvmField val u: MeasurementFlag<Long> = MeasurementFlag(0L)
        @JvmField val w: MeasurementFlag<Long> = MeasurementFlag(0L)
        @JvmField val W: MeasurementFlag<Long> = MeasurementFlag(0L)
        @JvmField val x: MeasurementFlag<Long> = MeasurementFlag(0L)
        @JvmField val X: MeasurementFlag<String?> = MeasurementFlag(null)
    }
}
