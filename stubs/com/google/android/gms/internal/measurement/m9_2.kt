package com.google.android.gms.internal.measurement

import java.util.function.Supplier

/** Stand-in for a Play services measurement flag holder (library internals; see MeasurementFlag). */
class m9_2 {
    companion object {
        @JvmField val d: Supplier<o9_2> = Supplier { o9_2() }
    }
}
