/*
 * A FlowCollector of business preferences that, for each emitted value, reads the user's current
 * role from the view model's preferences manager and turns it into the role name used for the
 * invite. It then collects that manager's preferences flow with an InviteMemberCollector. That
 * collector is built from the member list, the view model, the emitted preferences, the current
 * user id, the business id and the role name. Because collect suspends, each emission is fully
 * handled before the next one is taken.
 */
package com.sybelix.common.ui.activities.addMember

import app.businessunit3.BusinessUnitListResponse
import com.sybelix.common.business.domain.utils.dataStore.BusinessPreferences
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import logging.Logger

internal class MemberInviteCollector(
    private val viewModel: AddNewMemberActivityViewModel,
    private val members: ArrayList<BusinessUnitListResponse>,
    private val businessId: String,
    private val currentUserId: String
) :
    FlowCollector<BusinessPreferences> {
    override suspend fun emit(value: BusinessPreferences) {
        collectInvite(value)
    }

    private suspend fun collectInvite(value: BusinessPreferences) {
        // Only the first role value is read, so later role changes do not reach this invite.
        var roleName: String =
            (viewModel.basePreferencesManager as PreferencesDataStore).roleFlow()
                .first()

        Logger.log()
        // Any manager role is sent as "BusinessManager"; other roles lose their spaces.
        roleName = if (roleName.lowercase().contains("manager")) {
            "BusinessManager"
        } else {
            // For example, "Team Lead" becomes "TeamLead", while "Area Manager" took the branch
            // above.
            roleName.replace(" ", "")
        }
        // This call suspends until the preferences flow completes, so emit does not return before
        // then.
        viewModel.basePreferencesManager.preferencesFlow().collect(
            InviteMemberCollector(
                members,
                viewModel,
                value,
                currentUserId,
                businessId,
                roleName
            )
        )
    }
}
