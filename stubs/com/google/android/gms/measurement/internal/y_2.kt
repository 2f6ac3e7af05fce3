package com.google.android.gms.measurement.internal

/** Stand-in for a Play services measurement internal: reads one flag's value (library internals). */
interface y_2 {
    fun zza(): Any?
}
