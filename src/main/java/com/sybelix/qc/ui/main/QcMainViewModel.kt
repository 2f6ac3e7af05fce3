/*
 * Runs the main screen's logic. setStateEvent maps each screen state to one repository call whose
 * emitted results go into one of four LiveData fields. The other methods read stored preferences
 * and turn them into one-off MainEvent values sent through eventChannel. The token is read on
 * Dispatchers.Default, but each result flow is collected in viewModelScope, so LiveData values are
 * set from that scope's dispatcher. All launched work stops when viewModelScope is cancelled as
 * the ViewModel is cleared.
 */
package com.sybelix.qc.ui.main

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business2.MyBusinesses
import app.result.ViewState
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.common.business.repository.MyBusinessesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class QcMainViewModel @Inject constructor(
    internal val basePreferencesManager: DataStoreTag,
    private val basePreferences: LanguagePreferences,
    private val myBusinessesRepository: MyBusinessesRepository,
    private val commonRepository: CommonRepository
) : ViewModel() {

    /**
     * Built with no capacity argument, so it has no buffer: every send here suspends until a
     * collector of eventFlow takes the event, and stays pending while nobody collects.
     */
    @JvmField
    val eventChannel = Channel<MainEvent>()
    /**
     * receiveAsFlow gives each event to only one collector, so two collectors would split the
     * events between them rather than each seeing all of them.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    val launchpadState = MutableLiveData<ViewState>()
    val myBusinessesState = MutableLiveData<ViewState>()
    @JvmField
    val businessId = MutableLiveData("")
    val commonState = MutableLiveData<ViewState>()
    val actionState = MutableLiveData<ViewState>()

    /**
     * Every call starts a new collection, so repeating the same state runs a second request that
     * writes the same LiveData again.
     */
    fun setStateEvent(launchpadStateEvent: MainViewState) {
        viewModelScope.launch(Dispatchers.Default) {
            when (launchpadStateEvent) {
                is MainViewStateReady -> {
                    // The three empty strings are passed as they stand; the access token is read
                    // once per request.
                    myBusinessesRepository.getMyBusinesses(basePreferencesManager.getToken().first(), "", "", "").onEach {
                        launchpadState.value = it
                    }.launchIn(viewModelScope)
                }
                // BUSY sends a logout request with the current token and posts its result to
                // commonState.
                MainViewStateIdle.BUSY -> {
                    commonRepository.logoutUser(basePreferencesManager.getToken().first()).onEach {
                        commonState.value = it
                    }.launchIn(viewModelScope)
                }
                // Same request as the Ready case, but the results go to myBusinessesState rather
                // than launchpadState.
                MainViewStateIdle.ERROR -> {
                    myBusinessesRepository.getMyBusinesses(basePreferencesManager.getToken().first(), "", "", "").onEach {
                        myBusinessesState.value = it
                    }.launchIn(viewModelScope)
                }
                // IDLE needs no token; it only asks whether a forced update can be shown.
                MainViewStateIdle.IDLE -> {
                    commonRepository.getCanShowForceUpdate().onEach {
                        actionState.value = it
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

    /**
     * The profile is saved before the event goes out. syncBusinessProfile runs only after a
     * collector has taken the event. A null logo is stored as null but sent in the event as an
     * empty string.
     */
    fun setAppBusinessProfile(id: String, name: String, logo: String?, isActive: Boolean) =
        viewModelScope.launch {
            basePreferencesManager.saveBusinessProfile(id, name, logo, isActive)
            eventChannel.send(SetAppBusinessProfile(id, name, logo.orEmpty()))
            basePreferencesManager.syncBusinessProfile()
        }

    /**
     * Only the SLCM flag and the bundle go into the event sent here.
     */
    fun checkIsSLCMUser(bundle: Bundle) = viewModelScope.launch {
        val isEnterpriseUser = basePreferencesManager.isBusinessUser().first()
        val sUserId: String = if (!isEnterpriseUser) basePreferencesManager.userIdFlow().first()
        else basePreferencesManager.businessPreferencesFlow().first().businessId

        val isSLCMUser = basePreferencesManager.isSlcmUser().first()
        eventChannel.send(SwitchQcInspection(isSLCMUser, bundle))
    }

    /**
     * For a non-business user, the first value of userIdFlow is sent. For a business user, the
     * stored businessId is sent instead, together with the business flag read again.
     */
    fun getBusinessId() = viewModelScope.launch {
        val isEnterpriseUser = basePreferencesManager.isBusinessUser().first()
        val sUserId: String = if (!isEnterpriseUser) basePreferencesManager.userIdFlow().first()
        else basePreferencesManager.businessPreferencesFlow().first().businessId

        val isBusinessUser = basePreferencesManager.isBusinessUser().first()
        eventChannel.send(FcmNotification(sUserId, isBusinessUser))
    }

    fun getPrefBusinessDetails() = viewModelScope.launch {
        // Keeps collecting, so every later change to the stored business preferences reaches the
        // collector until the scope is cancelled. The 0 is passed to the collector unchanged.
        basePreferencesManager.businessPreferencesFlow().collect(QcMainFlowCollector(this@QcMainViewModel, 0))
    }

    fun getPrefUserDetails() = viewModelScope.launch {
        basePreferencesManager.userDetailsFlow().collect(UserDetailsCollector(this@QcMainViewModel))
    }


    fun getUserRole() = viewModelScope.launch {
        basePreferencesManager.userRoleFlow().collect(UserRoleCollector(this@QcMainViewModel))
    }

    fun getUserType() = viewModelScope.launch {
        // Same collector type as getPrefBusinessDetails, but given 1 and fed the business-user
        // flag instead.
        basePreferencesManager.isBusinessUser().collect(QcMainFlowCollector(this@QcMainViewModel, 1))
    }

    /**
     * Clears stored preferences and marks the user as logged out. The reset event is sent at least
     * one second after both writes have finished.
     */
    fun logOut() = viewModelScope.launch {
        basePreferencesManager.clearPreferences()
        basePreferences.setLoginStatus(false)
        delay(1000L)
        eventChannel.send(MainEventReset.INSTANCE)
    }

    fun onBackPress() = viewModelScope.launch {
        // Reads the role once, so only the one event for this back press is sent.
        val userRole = basePreferencesManager.userRoleFlow().first()
        eventChannel.send(BackPressed(userRole))
    }

    fun setCurrentBusinessId() = viewModelScope.launch {
        // Only business users have a current business id to publish
        val isEnterpriseUser = basePreferencesManager.isBusinessUser().first()
        if (!isEnterpriseUser) return@launch

        // Keeps following the stored business preferences; the collector receives 3 unchanged.
        basePreferencesManager.businessPreferencesFlow().collect(QcMainFlowCollector(this@QcMainViewModel, 3))
    }

    fun setMyBusinessesList(data: List<MyBusinesses>) = viewModelScope.launch {
        eventChannel.send(ShowBusinessList(data))
    }

    /**
     * Unlike setMyBusinessesList, the event also carries whether the current user is a business
     * user.
     */
    fun switchMyBusinessesList(data: List<MyBusinesses>) = viewModelScope.launch {
        val isEnterpriseUser = basePreferencesManager.isBusinessUser().first()
        eventChannel.send(SwitchBusiness(data, isEnterpriseUser))
    }
}
