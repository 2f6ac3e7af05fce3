/*
 * Holds the state of a member details screen. Each request reads the stored token from a
 * DataStoreTag, starts a MemberRepository flow and writes every emitted ViewState into a LiveData
 * field. One-off UI events go through a Channel exposed as eventFlow. setMemberProfile stores the
 * member's mobile and id, and resendInvite later reuses that mobile, so the profile must be set
 * before a resend. All work runs in viewModelScope, so it stops when the ViewModel is cleared.
 */
package com.sybelix.common.ui.activities.memberDetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.businessunit3.BusinessUnitListResponse
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.MemberRepository
import com.sybelix.common.datasource.network.models.members.activateDeactivate.ActivateDeactivateMemberRequest
import com.sybelix.common.datasource.network.models.members.approveReject.ApproveRejectMemberRequest
import com.sybelix.common.datasource.network.models.members.details.DataItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.logI
import app.result.ViewState

class MemberDetailsViewModel(
    val basePreferencesManager: DataStoreTag,
    val memberRepository: MemberRepository,
) : ViewModel() {

    /**
     * Default capacity is rendezvous, so send suspends until a collector of eventFlow takes the
     * event. With no collector, senders stay suspended.
     */
    val eventChannel = Channel<MemberDetailsEvent>()
    /**
     * receiveAsFlow hands each event to only one collector. Two collectors would split the events
     * between them.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    val stateLiveData: MutableLiveData<Any> = MutableLiveData()

    /**
     * Each request type has its own LiveData. The when in setStateEvent picks which one a
     * repository flow writes to.
     */
    val memberDetailsState: MutableLiveData<ViewState> = MutableLiveData()
    val businessUnitState: MutableLiveData<ViewState> = MutableLiveData()
    val activateDeactivateState: MutableLiveData<ViewState> = MutableLiveData()
    val approveRejectState: MutableLiveData<ViewState> = MutableLiveData()
    val reInviteState: MutableLiveData<ViewState> = MutableLiveData()
    val inviteState: MutableLiveData<ViewState> = MutableLiveData()
    val updateState: MutableLiveData<ViewState> = MutableLiveData()

    /**
     * Empty until setMemberProfile runs. resendInvite sends whatever value is here.
     */
    var mobile: String = ""

    /**
     * Set together with mobile in setMemberProfile.
     */
    var memberId: String = ""

    // Each event starts a repository request whose states are published on the matching LiveData.
    fun setStateEvent(stateEvent: MemberDetailsViewItem) {
        // first() takes one stored value and stops collecting, so a token change after this point
        // does not affect a request already started.
        viewModelScope.launch(Dispatchers.Default) {
            val role = basePreferencesManager.getRole().first()
            // The calls carry the access token in their Authorization header, as every other
            // member screen sends it.
            val token = basePreferencesManager.getToken().first()

            when (stateEvent) {
                is GetMemberDetails -> {
                    // LiveData.value must be set on the main thread. launchIn(viewModelScope)
                    // collects on that scope's main dispatcher, not the Default dispatcher of the
                    // outer coroutine, so the assignment is allowed.
                    memberRepository.getMemberDetails(
                        token = token,
                        id = stateEvent.id,
                    )
                        .onEach { memberDetailsState.value = it }
                        .launchIn(viewModelScope)
                }

                is ApproveRejectMember -> {
                    // The label of the chosen status is sent as the invitationStatus string.
                    memberRepository.approveRejectMember(
                        token = token,
                        id = stateEvent.id,
                        request = ApproveRejectMemberRequest(
                            invitationStatus = stateEvent.status.label,
                        ),
                    )
                        .onEach { approveRejectState.value = it }
                        .launchIn(viewModelScope)
                }

                is ActivateDeactivateMember -> {
                    // The label of the requested state becomes the status field of the request.
                    memberRepository.activateDeactivateMember(
                        token = token,
                        id = stateEvent.id,
                        request = ActivateDeactivateMemberRequest(
                            status = stateEvent.state.label,
                        ),
                    )
                        .onEach { reInviteState.value = it }
                        .launchIn(viewModelScope)
                }

                is CancelInvite -> {
                    memberRepository.cancelInvite(
                        token = token,
                        id = stateEvent.id,
                    )
                        .onEach { activateDeactivateState.value = it }
                        .launchIn(viewModelScope)
                }

                is ReInviteMember -> {
                    // Uses the mobile carried by the event, not the mobile field; resendInvite
                    // fills the event from that field.
                    memberRepository.reInvite(
                        token = token,
                        mobile = stateEvent.mobile,
                    )
                        .onEach { reInviteState.value = it }
                        .launchIn(viewModelScope)
                }

                is GetBusinessUnitList -> {
                    memberRepository.getAllBusinessUnits(
                        token = token,
                        id = stateEvent.businessId,
                    )
                        .onEach { inviteState.value = it }
                        .launchIn(viewModelScope)
                }

                is ChangeBusinessUnit -> {
                    // Sends the profile id together with the whole list of chosen business ids.
                    memberRepository.changeBusinessUnit(
                        token = token,
                        profileId = stateEvent.profileId,
                        businessIds = stateEvent.businessIds,
                    )
                        .onEach { updateState.value = it }
                        .launchIn(viewModelScope)
                }
            }
        }
    }

    /**
     * Lowercases the stored role, then sends the manager event before the owner event. Both checks
     * use contains, so a role holding both words sets both flags true. The second send waits until
     * the first event is taken.
     */
    fun getUserRole() {
        viewModelScope.launch {
            basePreferencesManager.userRoleFlow().first().lowercase().also { userRole ->
                "getUserRole $userRole".logI()
                eventChannel.send(IsBusinessManager(userRole.contains("manager")))
                eventChannel.send(IsBusinessOwner(userRole.contains("owner")))
            }
        }
    }

    /**
     * setStateEvent launches its own coroutine, so this returns without waiting for the request.
     */
    fun resendInvite() {
        viewModelScope.launch {
            setStateEvent(ReInviteMember(mobile))
        }
    }

    /**
     * The fields are set before SetDetails is sent, so a collector reacting to it already sees the
     * new mobile and memberId.
     */
    fun setMemberProfile(data: DataItem) {
        viewModelScope.launch {
            this@MemberDetailsViewModel.mobile = data.mobile
            this@MemberDetailsViewModel.memberId = data.id
            eventChannel.send(SetDetails(data))
        }
    }

    /**
     * This, showApproveRejectStatus and showReInviteStatus all send the same ShowResponseStatus
     * event, so a collector cannot tell which action it came from.
     */
    fun showActivateDeactivateStatus(status: Boolean) {
        viewModelScope.launch {
            eventChannel.send(ShowResponseStatus(status))
        }
    }

    fun showApproveRejectStatus(status: Boolean) {
        viewModelScope.launch {
            eventChannel.send(ShowResponseStatus(status))
        }
    }

    fun showBusinessUnitList(unit: List<BusinessUnitListResponse>) {
        viewModelScope.launch {
            eventChannel.send(ShowBusinessList(unit))
        }
    }

    /**
     * collect keeps running while the stored flow stays open, so each new stored list is sent
     * again as a ShowBusinessList event, and null values are skipped. Each call adds one more
     * collector.
     */
    fun showBusinessUnits() {
        viewModelScope.launch {
            basePreferencesManager.getBusinessUnits().collect {
                it?.let { showBusinessUnitList(it) }
            }
        }
    }

    fun showReInviteStatus(status: Boolean) {
        viewModelScope.launch {
            eventChannel.send(ShowResponseStatus(status))
        }
    }
}
