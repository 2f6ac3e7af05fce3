package com.google.android.gms.internal.measurement

/**
 * Stand-in for a Play services measurement flag (the library's internals are served under no usable
 * name): holds the flag's value, which [value] reads.
 */
class MeasurementFlag<T>(private val value: T) {
    fun value(): T = value
}
