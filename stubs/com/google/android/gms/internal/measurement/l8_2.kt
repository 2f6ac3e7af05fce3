package com.google.android.gms.internal.measurement

/** Stand-in for a Play services measurement flag holder (library internals; see MeasurementFlag). */
class l8_2 {
    companion object {
        @JvmField val a: MeasurementFlag<Boolean> = MeasurementFlag(false)
        @JvmField val c: MeasurementFlag<Boolean> = MeasurementFlag(false)
    }
}
