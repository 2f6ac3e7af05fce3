package com.google.android.gms.measurement.internal

/** Stand-in for a Play services measurement internal whose field [a] is read before each flag (library internals). */
object r_2 {
    @JvmField val a: Any = Any()
}
