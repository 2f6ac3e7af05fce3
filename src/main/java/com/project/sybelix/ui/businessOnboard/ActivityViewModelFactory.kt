/*
 * Returns the activity's default ViewModelProvider.Factory on each call, serving as the factory
 * source for activity-scoped view models.
 */
package com.project.sybelix.ui.businessOnboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactory(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
