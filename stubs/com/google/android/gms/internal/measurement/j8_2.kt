package com.google.android.gms.internal.measurement

import java.util.function.Supplier

/** Stand-in for a Play services measurement flag holder (library internals; see MeasurementFlag). */
class j8_2 {
    companion object {
        @JvmField val d: Supplier<l8_2> = Supplier { l8_2() }
    }
}
