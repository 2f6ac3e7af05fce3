package com.google.android.gms.internal.measurement

/** Stand-in for a Play services measurement flag holder (library internals; see MeasurementFlag). */
class y7_2 {
    companion object {
        @JvmField val b: MeasurementFlag<Boolean> = MeasurementFlag(false)
        @JvmField val d: MeasurementFlag<Boolean> = MeasurementFlag(false)
    }
}
