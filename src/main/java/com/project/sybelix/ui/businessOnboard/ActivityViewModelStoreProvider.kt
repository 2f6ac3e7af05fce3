/*
 * Returns the activity's own ViewModelStore, so view models kept there are scoped to that
 * activity.
 */
package com.project.sybelix.ui.businessOnboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
