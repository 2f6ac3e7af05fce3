package com.google.android.gms.internal.measurement

/** Stand-in for a Play services measurement flag holder (library internals; see MeasurementFlag). */
class o9_2 {
    companion object {
        @JvmField val a: MeasurementFlag<Boolean> = MeasurementFlag(false)
        @JvmField val d: MeasurementFlag<Long> = MeasurementFlag(0L)
        @JvmField val e: MeasurementFlag<Long> = MeasurementFlag(0L)
    }
}
