package app.media2

import android.content.Context
import app.validation.ValidationResult

/** Compares the ranks read through a [MediaProbe] and tells which side is selected. */
interface MediaValidator {
    fun evaluate(context: Context, localInput: String, localVersions: MediaProbe): ValidationResult
}
