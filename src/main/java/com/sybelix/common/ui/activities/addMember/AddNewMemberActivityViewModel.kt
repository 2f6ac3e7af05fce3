/*
 * Holds the state of a screen that invites a new member: the caller's role, the picked category,
 * role and manager, and the progress of network calls. The role and owner flags are read from
 * DataStoreTag preferences in coroutines. They must be loaded before showRoleListDialog or
 * inviteMember runs, because both read them. Dialog requests go to the screen as events on
 * uiEventChannel. Network work goes through setStateEvent, which reads the token and turns each
 * MemberRepository flow into updates of one ViewState LiveData.
 */
package com.sybelix.common.ui.activities.addMember

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.businessunit3.BusinessUnitListResponse
import app.result.ViewState
import com.sybelix.common.business.domain.utils.dataStore.BusinessPreferences
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.UserPreferences
import com.sybelix.common.business.repository.MemberRepository
import com.sybelix.common.datasource.network.models.getManagers.Data
import com.sybelix.common.datasource.network.models.getManagers.GetManagersNetworkRequest
import com.sybelix.common.datasource.network.models.members.inviteMember.InviteMemberRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.log

class AddNewMemberActivityViewModel (
    internal val basePreferencesManager: DataStoreTag,
    private val businessRepository : MemberRepository
        ) : ViewModel() {

    /**
     * A Channel created with no capacity is a rendezvous channel, so each send suspends until the
     * screen receives it. Through receiveAsFlow, each event goes to exactly one collector and is
     * not replayed to later ones.
     */
    @JvmField internal val uiEventChannel = Channel<AddMemberSpec>()
    val uiEventFlow = uiEventChannel.receiveAsFlow()

    /**
     * These flags start false and are only set by getIsManager and getIsOwner. Until those
     * coroutines finish, role lists and invites treat the caller as having neither role.
     */
    internal var isManager : Boolean = false
    internal var isOwner : Boolean = false
    private var isPrimaryOwner : Boolean = false

    /**
     * Holds the picked category label; showRoleListDialog compares it with the BusinessCategory
     * labels.
     */
    val category = MutableLiveData<String>()
    /** The picked role's label (the role dialog's choice); matched against Role labels. */
    val businessUnits = MutableLiveData<String>()
    /** The picked manager; null when none is chosen. */
    val managers = MutableLiveData<Data?>()
    /**
     * Each of these three holds the latest ViewState emitted by the matching repository call in
     * setStateEvent.
     */
    val businessUnitsState = MutableLiveData<ViewState>()
    val managersState = MutableLiveData<ViewState>()
    val addMemberState = MutableLiveData<ViewState>()
    /**
     * Holds the raw role string from preferences, posted by getIsManager.
     */
    val role = MutableLiveData<String>()

    /**
     * Builds two parallel lists of role labels and enum names, where index i of one matches index
     * i of the other. For example, a plain owner who is not a manager in the QC category gets
     * QcManager and then QcAnalyst. A primary owner (isOwner false) gets QcAnalyst, QcManager,
     * SlcmQcApprover and OperationManager. If no category is picked or it matches no label, an
     * empty dialog event is still sent.
     */
    fun showRoleListDialog() {
        viewModelScope.launch {
            val roleList = mutableListOf<String>()
            val roleListValue = mutableListOf<String>()
            when (category.value) {
                BusinessCategory.QC.label -> {
                    if (!isManager && isOwner) {
                        roleList.add(Role.QcManager.label)
                        roleListValue.add(Role.QcManager.name)
                    }
                    roleList.add(Role.QcAnalyst.label)
                    roleListValue.add(Role.QcAnalyst.name)
                    if (isPrimaryOwner) {
                        roleList.add(Role.QcManager.label)
                        roleListValue.add(Role.QcManager.name)
                        roleList.add(Role.SlcmQcApprover.label)
                        roleListValue.add(Role.SlcmQcApprover.name)
                        roleList.add(Role.OperationManager.label)
                        roleListValue.add(Role.OperationManager.name)
                    }
                }
                BusinessCategory.Listing.label -> {
                    if (!isManager && isOwner) {
                        roleList.add(Role.ListingManager.label)
                        roleListValue.add(Role.ListingManager.name)
                    }
                    roleList.add(Role.Agent.label)
                    roleListValue.add(Role.Agent.name)
                }
                BusinessCategory.Trading.label -> {
                    if (!isManager && isOwner) {
                        roleList.add(Role.TradingManager.label)
                        roleListValue.add(Role.TradingManager.name)
                    }
                    roleList.add(Role.Trader.label)
                    roleListValue.add(Role.Trader.name)
                }
            }
            uiEventChannel.send(ShowRoleListDialog(roleList,roleListValue))
        }
    }

    fun showCategoryListDialog() {
        viewModelScope.launch {
            val roleList = mutableListOf<String>()
            BusinessCategory.values().forEach {
                roleList.add(it.label)
            }
            uiEventChannel.send(ShowCategoryListDialog(roleList))
        }
    }

    /**
     * Collects the business preferences for as long as the returned Job runs and only logs each
     * value. Cancel the Job to stop it.
     */
    fun showBusinessUnits(): Job {
        return viewModelScope.launch {
            basePreferencesManager.getBusinessPreferences().collect {
                "businessDetails $it".log()
            }
        }
    }

    /**
     * The match ignores case and looks for a substring, so any role string containing "manager"
     * (for example "Trading Manager") sets isManager.
     */
    fun getIsManager(){
        viewModelScope.launch {
            val roleVal = basePreferencesManager.getRole().first()
            role.postValue(roleVal)
            isManager = roleVal.lowercase().contains("manager")
            "Role $roleVal".log()
            "isManager $isManager".log()
        }
    }

    /**
     * For a non-owner role the flags are left untouched, so they keep their earlier values. For an
     * owner, the primary flag decides which one is set, and only one of them ends up true. A
     * primary owner therefore skips the owner-only branches that test isOwner.
     */
    fun getIsOwner(){
        viewModelScope.launch {
            val role = basePreferencesManager.getRole().first()
            if (!role.lowercase().contains("owner")) {
                "isOwner $isOwner".log()
                return@launch
            }
            // A primary owner is tracked separately from a regular owner
            basePreferencesManager.getIsPrimaryOwner().first().apply {
                if (this){
                    this@AddNewMemberActivityViewModel.isPrimaryOwner = true
                    this@AddNewMemberActivityViewModel.isOwner = false
                } else {
                    this@AddNewMemberActivityViewModel.isPrimaryOwner = false
                    this@AddNewMemberActivityViewModel.isOwner = true
                }
                "isOwner $isOwner".log()
            }
        }
    }

    /** Loads the business units of the business in the preferences. */
    fun getBusinessList() {
        viewModelScope.launch {
            // first() reads the current business id once; later preference changes do not reload
            // the list.
            setStateEvent(GetBusinessUnitList(basePreferencesManager.getBusinessPreferences().first().businessId))
        }
    }

    /**
     * Only the ids of the selected units are sent, together with the business id from preferences
     * and the given role.
     */
    fun getManagers(selectedBusinesses: ArrayList<BusinessUnitListResponse>, role: String) {
        viewModelScope.launch {
            val businessUnitIdList = mutableListOf<String>()
            selectedBusinesses.forEach {
                businessUnitIdList.add(it.id)
            }
            val businessDetails = basePreferencesManager.getBusinessPreferences().first()
            val managerNetworkRequest = GetManagersNetworkRequest(businessDetails.businessId, role, ArrayList(businessUnitIdList))
            setStateEvent(GetManagers(managerNetworkRequest))
        }
    }

    /**
     * These three collectors keep running and handle every new preference value until
     * viewModelScope is cancelled. Each call starts another collector.
     */
    fun getPrefBusinessDetails() {
        viewModelScope.launch {
            basePreferencesManager.getBusinessPreferences().collect {
                handleNewBusiness(it)
            }
        }
    }

    fun getPrefUserDetails() {
        viewModelScope.launch {
            basePreferencesManager.getUserDetails().collect { user ->
                "user: $user".log()
                handleNewUser(user)
            }
        }
    }

    fun getSelectedBusiness() {
        viewModelScope.launch {
            basePreferencesManager.getBusinessPreferences().collect {
                handleBusiness(it)
            }
        }
    }

    private suspend fun handleNewUser(user: UserPreferences){
        "user ${user.userId}".log()
    }

    private suspend fun handleNewBusiness(userData: BusinessPreferences) {
        "userData $userData".log()
    }

    private suspend fun handleBusiness(userData: BusinessPreferences){
    }

    /**
     * The token is read on Dispatchers.IO. Each repository flow is then launched in
     * viewModelScope, whose main dispatcher makes the LiveData value assignments run on the main
     * thread, as setValue requires. Every call starts a new collector, so repeated calls write to
     * the same LiveData independently.
     */
    fun setStateEvent(stateEvent: AddMemberContract) {
        viewModelScope.launch(Dispatchers.IO) {
            when (stateEvent) {
                is GetBusinessUnitList -> {
                    val businessPref = basePreferencesManager.getToken().first()
                    businessRepository.getAllBusinessUnits(businessPref, stateEvent.businessId).onEach {
                        businessUnitsState.value = it
                    }.launchIn(viewModelScope)
                }
                is GetManagers -> {
                    val businessPref = basePreferencesManager.getToken().first()
                    businessRepository.getManagers(businessPref, stateEvent.request).onEach {
                        managersState.value = it
                    }.launchIn(viewModelScope)
                }
                is InviteMember -> {
                    val businessPref = basePreferencesManager.getToken().first()
                    businessRepository.inviteMember(businessPref, stateEvent.request).onEach {
                        addMemberState.value = it
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

    /**
     * The selected units are reduced to their ids, and the caller's user id serves as invitedById.
     */
    fun inviteMember(selectedBusinessIds: ArrayList<BusinessUnitListResponse>, mobileNumber: String, profileType: String) {
        viewModelScope.launch {
            // Only the current business details are read, so each call builds one request and
            // sends one invite.
            basePreferencesManager.getBusinessPreferences().first().let { businessPref->
                val businessUnitIds = mutableListOf<String>()
                selectedBusinessIds.forEach {
                    it.id.let {  businessId->
                        businessUnitIds.add(businessId)
                    }
                }
                "businessUnitIds $businessUnitIds".log()
                // profileType is the category the screen passes ("QC", "Listing", "Trading"); the
                // role is the enum name of the picked role label (the last match wins, "" if none),
                // as the screen's listener matches it. A manager sends its own user id as the manager, an
                // owner the picked manager's, anyone else none. userType: no caller gives one.
                val roleName = Role.values().lastOrNull { it.label == businessUnits.value }?.name.orEmpty()
                val userId = basePreferencesManager.getUserId().first()
                val inviteNetworkRequest = InviteMemberRequest(
                    businessId = businessPref.businessId,
                    mobile = mobileNumber,
                    role = roleName,
                    businessUnitId = ArrayList(businessUnitIds),
                    invitedById = userId,
                    profileType = profileType,
                    userType = "",
                    businessManagerId = if (isManager) userId else if (isOwner) managers.value?.id else null)
                // The request goes through setStateEvent, so its progress and result appear on
                // addMemberState.
                setStateEvent(InviteMember(inviteNetworkRequest))
            }
        }
    }

    /**
     * Each of these two forwards the list to the screen as an event. The coroutine waits until the
     * screen receives it.
     */
    fun showBusinessUnitList(unit: List<BusinessUnitListResponse>) {
        viewModelScope.launch {
            uiEventChannel.send(ShowBusinessList(unit))
        }
    }

    fun showManagersList(data: List<Data>) {
        viewModelScope.launch {
            uiEventChannel.send(ShowManagersList(data))
        }
    }

}
