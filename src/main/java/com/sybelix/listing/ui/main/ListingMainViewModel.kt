/*
 * Backs the listing screen by turning UI requests into repository flows and stored preferences
 * into LiveData states and one-off MainEvent messages. setStateEvent reads the access token and
 * routes each request's results into one of four ViewState LiveData fields. The other public
 * methods read DataStoreTag values and send navigation or data events through one shared channel,
 * which the UI consumes via eventFlow. Every method launches in viewModelScope, so all work is
 * cancelled when the ViewModel is cleared.
 */
package com.sybelix.listing.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business2.MyBusinesses
import app.result.ViewState
import com.sybelix.common.business.domain.utils.LanguagePreferences
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.BusinessPreferences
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
class ListingMainViewModel @Inject constructor(
    internal val basePreferencesManager: DataStoreTag,
    private val basePreferences: LanguagePreferences,
    private val myBusinessesRepository: MyBusinessesRepository,
    private val commonRepository: CommonRepository,
    connectionLiveData: LiveData<Boolean>,
) : ViewModel() {

    /**
     * A default Channel has no buffer, so each send suspends the sending coroutine until a
     * collector of eventFlow takes the event.
     */
    @JvmField
    val eventChannel = Channel<MainEvent>()
    /**
     * receiveAsFlow hands each event to only one collector, and an event that has been received is
     * not replayed to later collectors.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    private val _listingViewSate: MutableLiveData<ViewState> = MutableLiveData()
    val listingViewSate: LiveData<ViewState> get() = _listingViewSate

    private val _myBusinessesViewSate: MutableLiveData<ViewState> = MutableLiveData()
    val myBusinessesViewSate: LiveData<ViewState> get() = _myBusinessesViewSate

    /**
     * Holds its initial value until setCurrentBusinessId posts a stored business id for a business
     * account.
     */
    @JvmField
    val currentBusinessId = MutableLiveData<String>("")


    private val _switchBusinessViewSate: MutableLiveData<ViewState> = MutableLiveData()
    val switchBusinessViewSate: LiveData<ViewState> get() = _switchBusinessViewSate

    private val _profileViewSate: MutableLiveData<ViewState> = MutableLiveData()

    val profileState:LiveData<ViewState>get() = _profileViewSate

    /**
     * Each call starts a new collection and does not cancel earlier ones, so repeating the same
     * request leaves several collectors writing to the same LiveData.
     */
    fun setStateEvent(listingMainStateEvent: ListingState) {
        // Only the token read runs on IO; launchIn(viewModelScope) collects on the scope's main
        // dispatcher, which is why onEach can assign LiveData.value directly.
        viewModelScope.launch(Dispatchers.IO) {
            when (listingMainStateEvent) {
                // Issues the same getMyBusinesses request as MyBusinesses but publishes to
                // listingViewSate instead of myBusinessesViewSate.
                ClearListingState -> {
                    val accessToken = basePreferencesManager.getAccessToken().first()
                    myBusinessesRepository.getMyBusinesses(
                        accessToken,
                        "",
                        "",
                        ""
                    ).onEach { dataState ->
                        _listingViewSate.value = dataState
                    }.launchIn(viewModelScope)
                }


                ListingStateEvents.MyBusinesses -> {
                    val accessToken = basePreferencesManager.getAccessToken().first()
                    myBusinessesRepository.getMyBusinesses(
                        accessToken,
                        "",
                        "",
                        ""
                    ).onEach { dataState ->
                        _myBusinessesViewSate.value = dataState
                    }.launchIn(viewModelScope)
                }

                // The logout result is published on switchBusinessViewSate, not on a
                // logout-specific state.
                ListingStateEvents.Logout -> {
                    val accessToken = basePreferencesManager.getAccessToken().first()
                    commonRepository.logoutUser(accessToken).onEach { dataState ->
                        _switchBusinessViewSate.value = dataState
                    }.launchIn(viewModelScope)
                }


                // Needs no access token, and its result goes to the LiveData exposed as
                // profileState.
                ListingStateEvents.ForceUpdate -> {
                    commonRepository.getCanShowForceUpdate().onEach { dataState ->
                        _profileViewSate.value = dataState
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

    fun setAppBusinessProfile(
        id: String,
        name: String,
        logo: String?,
        isActive: Boolean
    ) = viewModelScope.launch {
        // The profile is saved before the event is sent, so a receiver that reads preferences sees
        // the new values; a null logo is stored as null, while the event carries logo.orEmpty().
        basePreferencesManager.saveBusinessProfile(id, name, logo, isActive)
        eventChannel.send(
            SetAppBusinessProfile(
                id,
                name,
                logo.orEmpty()
            )
        )
        // Runs only after a collector has received the event, because send suspends until then.
        basePreferencesManager.syncBusinessProfile()
    }

    /**
     * This function will be called to get the businessId, from all the application sources
     *
     */
    fun getBusinessId() = viewModelScope.launch {
        val businessId: String
        // Non-business accounts read the standalone business id, and business accounts take
        // businessId from the business preferences.
        if (!basePreferencesManager.isBusinessAccount().first()) {
            businessId = basePreferencesManager.getBusinessId().first()
        } else {
            val pref = basePreferencesManager.getBusinessPreferences().first()
            businessId = pref.businessId
        }
        // The account flag in the event comes from a second read, not from the value checked
        // above.
        eventChannel.send(
            FcmNotification(
                businessId,
                basePreferencesManager.isBusinessAccount().first()
            )
        )
    }

    fun getPrefBusinessDetails() = viewModelScope.launch {
        // collect keeps running for every new preferences value until viewModelScope is cancelled;
        // 0 is the second argument, and getUserType passes 1.
        basePreferencesManager.getBusinessPreferences().collect(ListingMainCollector(this@ListingMainViewModel, 0))
    }

    fun getPrefUserDetails() = viewModelScope.launch {
        basePreferencesManager.userPreferencesFlow().collect(PrefUserDetailsCollector(this@ListingMainViewModel))
    }

    fun getUserRole() = viewModelScope.launch {
        basePreferencesManager.userRoleFlow().collect(UserRoleCollector(this@ListingMainViewModel))
    }

    fun getUserType() = viewModelScope.launch {
        val accessToken: String = basePreferencesManager.getAccessToken().first()
        val refreshToken = basePreferencesManager.getRefreshToken().first()
        // Collects the account flag continuously with the same collector class, created with 1
        // instead of 0.
        basePreferencesManager.isBusinessAccount().collect(ListingMainCollector(this@ListingMainViewModel, 1))
    }

    fun logOut() = viewModelScope.launch {
//region CLEAR PREVIOUS SESSION
        basePreferencesManager.clearSession()

        basePreferences.setLoginStatus(false)

        // The refresh event is sent 1500 ms after the session is cleared and the login status is
        // set to false.
        delay(1500)
//endregion
        eventChannel.send(RefreshListingEvent)
    }

    fun navigateToSubscription() = viewModelScope.launch {
        // Sends the stored role once per call, whether or not a user id is present.
        basePreferencesManager.userRoleFlow().first().let { role ->
            eventChannel.send(
                NavigateToSubscription(
                    role
                )
            )
        }
    }

    fun onBackPress() = viewModelScope.launch {
        // Takes one snapshot of the stored role per back press.
        basePreferencesManager.userRoleFlow().first().let { role ->
            eventChannel.send(
                BackPressed(
                    role
                )
            )
        }

    }

    /**
     * Publishes the stored business id, for business accounts only
     */
    fun setCurrentBusinessId() = viewModelScope.launch {
        // The account type is checked once, so a later change of that flag does not stop the
        // collection below.
        if (!basePreferencesManager.isBusinessAccount().first()) return@launch
        // postValue can be called from any thread, and if several values are posted before the
        // main thread runs, only the last one is delivered.
        basePreferencesManager.getBusinessPreferences().collect { preferences ->
            currentBusinessId.postValue(preferences.businessId)
        }
    }

    /**
     * SWITCH BUSINESS REQUEST
     */
    fun switchMyBusinessesList(
        data: List<MyBusinesses>
    ) = viewModelScope.launch {
        // Attaches the current business-account flag so that the receiver can handle the switch
        // request for the account type.
        eventChannel.send(
            SwitchBusiness(
                data,
                basePreferencesManager.isBusinessAccount().first()
            )
        )
    }


    fun setMyBusinessesList(
        data: List<MyBusinesses>
    ) = viewModelScope.launch {
        // Sends the list unchanged with no account flag, unlike switchMyBusinessesList.
        eventChannel.send(
            ShowBusinessList(
                data
            )
        )
    }


}
