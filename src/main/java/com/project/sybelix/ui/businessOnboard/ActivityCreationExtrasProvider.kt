/*
 * Supplies CreationExtras for activity-scoped view models, using the caller's producer when given
 * and otherwise the activity's defaults.
 */
package com.project.sybelix.ui.businessOnboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasPromise = extrasProducer?.invoke()
        // The fallback is reached only when no producer was passed, since a producer's result is
        // non-null.
        val fallbackExtras = extrasPromise ?: activity.defaultViewModelCreationExtras
        return fallbackExtras
    }
}
