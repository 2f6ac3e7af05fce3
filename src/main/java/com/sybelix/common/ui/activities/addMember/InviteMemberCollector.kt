/*
 * Turns each emitted mobile number into an invite request and passes it to the view model as an
 * InviteMember state event. The request combines the selected business unit ids, a role matched
 * from the view model's chosen label and a manager id that depends on who is inviting. It also
 * carries the owner and organisation values fixed at construction.
 */
package com.sybelix.common.ui.activities.addMember

import app.businessunit3.BusinessUnitListResponse
import com.sybelix.common.business.domain.utils.dataStore.BusinessPreferences
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.datasource.network.models.members.inviteMember.InviteMemberRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class InviteMemberCollector(val memberIds : ArrayList<BusinessUnitListResponse>, val viewModel: AddNewMemberActivityViewModel, val session: BusinessPreferences, val ownerId: String, val organisationName: String, val organisationId: String) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collectInvite(value)
    }

    suspend fun collectInvite(value: String) {
        // Flattens the selected business units to their ids, keeping their order.
        val list = arrayListOf<String>()
        for(items in memberIds){
            list.add(items.id)
        }
        var randomString = ""

        // If several roles share the label, the last in declaration order wins; with no match, the
        // role keeps its initial value.
        for (items in Role.values()){
            if(items.label == viewModel.businessUnits.value){
                randomString = items.name
            }
        }

        // A manager's own stored user id is read once with first(), which suspends until the store
        // emits. An owner passes the selected manager's id, null if none is set, and anyone else
        // sends null. isManager is checked first, so it wins if both flags hold.
        val managerCreator: String? =
                if(viewModel.isManager) {
                    (viewModel.basePreferencesManager as PreferencesDataStore).getUserId().first()
                }
                else if (viewModel.isOwner){
                    viewModel.managers.value?.id
                }
                else {
                    null
                }
        val request = InviteMemberRequest(
                businessId = session.businessId,
                invitedById = ownerId,
                role = randomString,
                businessUnitId = list,
                mobile = value,
                profileType = organisationName,
                userType = organisationId,
                businessManagerId = managerCreator)
        request.toString()
        logging.Logger.log()
        // The request carries every selected business unit id, in list order, and the emitted
        // value as the invitee's mobile.
        viewModel.setStateEvent(InviteMember(request))
    }

}
