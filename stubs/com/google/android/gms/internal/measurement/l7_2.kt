package com.google.android.gms.internal.measurement

import java.util.function.Supplier

/** Stand-in for a Play services measurement flag holder (library internals; see MeasurementFlag). */
class l7_2 {
    companion object {
        @JvmField val d: Supplier<n7_2> = Supplier { n7_2() }
    }
}
