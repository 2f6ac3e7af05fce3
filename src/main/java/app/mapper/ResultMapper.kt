package app.mapper

import com.google.android.gms.common.api.Result

/** Turns a Play services [Result] into the value its caller reads. */
interface ResultMapper {
    fun mapResult(result: Result): Any?
}
