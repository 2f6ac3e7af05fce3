package com.sybelix.qc.ui.businessUnits

import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Collects the user role flow and emits an effect to show/hide the add button.
 *
 * @property viewModel The ViewModel that holds the basePreferences dependency.
 */
class UserRoleCollector(private val viewModel: BusinessUnitsViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        emitUserRoleFlag(value)
    }

    /**
     * Emits an effect to show or hide the add business button based on the user role.
     *
     * Shows the button if the role contains "owner" or "user" and the stored restriction flag is not set.
     *
     * @param role The role of the user (e.g., "owner", "user").
     */

    suspend fun emitUserRoleFlag(role: String) {
        // The role match ignores case and accepts substrings, so "Owner" or "superuser" also
        // qualify. The cast throws if basePreferences is not a PreferencesDataStore, and first()
        // waits for the restriction flag's first value.
        val showBtn = (role.lowercase().contains("owner") || role.lowercase()
            .contains("user")) && (viewModel.basePreferencesManager as PreferencesDataStore).isAddRestricted().first().not()
        viewModel.eventChannel.send(ShowAddButtonAction(showBtn))
    }
}
