/*
 * Backs the add and edit business unit screen: it turns form fields into a
 * CreateBusinessUnitRequest, sends it through BusinessUnitRepository as a create or an update, and
 * pushes each emitted UiState into state. One-off events, namely the stored default address and
 * back navigation, go out through a single channel read as navigationEvents. unitLiveData mirrors
 * the stored business unit for as long as the ViewModel lives. Every preferences read casts
 * basePreferencesManager to PreferencesDataStore, so the injected DataStoreTag must be that type
 * or the call throws ClassCastException.
 */
package com.sybelix.qc.ui.addBusinessUnit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.request.Address
import app.model.request.CreateBusinessUnitRequest
import app.model.request.Location
import app.result22.UiState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.domain.utils.dataStore.QcBusinessUnitPreferences
import com.sybelix.qc.business.repository.BusinessUnitRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class AddBusinessUnitViewModel  constructor(
    private val basePreferencesManager: DataStoreTag,
    private val businessUnitRepository: BusinessUnitRepository,
) : ViewModel() {


    /**
     * Latest stored business unit, or null, fed by the collector started in init.
     */
    val unitLiveData =
        MutableLiveData<QcBusinessUnitPreferences?>()


    // Carries both navigation and default-address events to the screen
    private val navigationChannel = Channel<Any>()
    /**
     * Channel() has no buffer, so each send suspends its coroutine until a collector of this flow
     * takes the event, and receiveAsFlow hands each event to only one collector.
     */
    val navigationEvents = navigationChannel.receiveAsFlow()

    fun getDefaultAddress() {
        viewModelScope.launch {
            // Takes only the address stored right now, not later changes, and sends it as a single
            // event.
            val address = (basePreferencesManager as PreferencesDataStore).getDefaultAddress().first()
            navigationChannel.send(SetDefaultAddress(address))
        }

    }

    fun navigateToBusinessUnits() {
        viewModelScope.launch {
            navigationChannel.send(BackNavigationEvent.INSTANCE)
        }

    }

    fun setStateEvent(createUnitStateEvent: AddBusinessUnitStateEvent) {
        viewModelScope.launch {

            when (createUnitStateEvent) {
                is CreateBusinessUnit -> {
                    // The token is read once per event, before the repository flow starts. Each
                    // event launches its own collecting job, so repeated events can run side by
                    // side and all of them write into the same state.
                    val token = (basePreferencesManager as PreferencesDataStore).getToken().first<String>()
                    businessUnitRepository.createBusinessUnit(
                        token,createUnitStateEvent.request
                    ).onEach {

                        // viewModelScope runs on the main dispatcher, so setting value directly is
                        // allowed here.
                        state.value = it

                    }.launchIn(viewModelScope)

                }
                is UpdateBusinessUnit ->{
                    val token = (basePreferencesManager as PreferencesDataStore).getToken().first<String>()
                    businessUnitRepository.updateBusinessUnit(
                        token,createUnitStateEvent.businessUnitId,createUnitStateEvent.request
                    ).onEach {

                        state.value = it

                    }.launchIn(viewModelScope)
                }
            }
        }

    }

    /**
     * Builds the unit request from the screen's fields (contactAddress is the address's first
     * line; the pincode comes as a number or as text) under the selected business, then creates
     * the unit.
     */
    fun addBusinessUnit(
        businessUnitName: String, businessUnitCode: String, businessUnitAddress: String,
        latitude: String, longitude: String, addressId: String?, landmark: String?,
        contactAddress: String, area: String?, city: String?, state: String?, pincode: Any?,
        label: String?, isPrimary: Boolean, isDefaultDelivery: Boolean, district: String?,
    ) {
        viewModelScope.launch {
            val request = unitRequest(businessUnitName, businessUnitCode, latitude, longitude, landmark, contactAddress, area, city, state, pincode, label, district)
            setStateEvent(CreateBusinessUnit(request))
        }
    }

    /** The same request as addBusinessUnit, sent as an update of the unit with this id. */
    fun updateBusinessUnit(
        businessUnitName: String, businessUnitCode: String, businessUnitAddress: String,
        latitude: String, longitude: String, addressId: String?, landmark: String?,
        contactAddress: String, area: String?, city: String?, state: String?, pincode: Any?,
        label: String?, isPrimary: Boolean, isDefaultDelivery: Boolean, district: String?, id: String,
    ) {
        viewModelScope.launch {
            val request = unitRequest(businessUnitName, businessUnitCode, latitude, longitude, landmark, contactAddress, area, city, state, pincode, label, district)
            setStateEvent(UpdateBusinessUnit(id, request))
        }
    }

    private suspend fun unitRequest(
        name: String, code: String, latitude: String, longitude: String, landmark: String?,
        line1: String, area: String?, city: String?, state: String?, pincode: Any?,
        label: String?, district: String?,
    ): CreateBusinessUnitRequest {
        // The business id is read once from business preferences, at the time the request is
        // built.
        val businessId = (basePreferencesManager as PreferencesDataStore).getBusinessPreferences().first().businessId
        // The pincode goes through toString and then toIntOrNull: 560001 or "560001" give 560001,
        // while "56 0001", 560001.0 (which becomes "560001.0") or null give a null pincode.
        val address = Address(area, city, label, landmark, line1, pincode?.toString()?.toIntOrNull(), state, district)
        // Coordinates stay as strings and are sent as a location list with one entry.
        return CreateBusinessUnitRequest(address, businessId, code, listOf(Location(latitude, longitude)), name)
    }

    fun updateCashedUnit(_id: String) {
        viewModelScope.launch {
            (basePreferencesManager as PreferencesDataStore).getBusinessUnit().first()
                .let {
                    // The cached unit is cleared only when its id matches; if a different unit is
                    // stored, it stays.
                    if (it.businessUnitId == _id)
                        basePreferencesManager.clearBusinessUnit()
                }
        }
    }




    /**
     * Holds the last UiState from the create or update flows, and has no value until one of them
     * emits.
     */
    val state: MutableLiveData<UiState> = MutableLiveData()


    init {
        // Collection runs on the IO dispatcher, so postValue is needed instead of setting value.
        // Observing continues until viewModelScope is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            (basePreferencesManager as PreferencesDataStore).observeBusinessUnit()
                .collect { unit ->
                    unitLiveData.postValue(unit)
                }
        }

    }


}
