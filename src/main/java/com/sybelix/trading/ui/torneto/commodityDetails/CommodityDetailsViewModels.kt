/*
 * Collects the inputs of a commodity details screen, reads stored token, account and commodity
 * settings from DataStoreTag, and passes results back to the UI. Repository flows started by
 * setStateEvent are collected in viewModelScope and written into LiveData. One-off results, such
 * as a saved default address or a finished bid, go out through eventChannel and eventFlow instead.
 * sendCommodityDetails builds a TorneTo and a ModifyTorneTo from the same form values and keeps
 * both in public fields before sending them. Every public method starts its own coroutine, so
 * callers get nothing back directly and must observe the LiveData, the flow or the fields.
 */
package com.sybelix.trading.ui.torneto.commodityDetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.trading.business.domain.model.torneto.TorneTo
import com.sybelix.trading.business.domain.model.torneto.MarketEMD
import com.sybelix.trading.business.domain.model.torneto.ModifyTorneTo
import com.sybelix.trading.business.repository.CommodityRepository
import com.sybelix.trading.business.repository.MarketFilterRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CommodityDetailsViewModels @Inject constructor(
    private val basePreferencesManager: DataStoreTag,

    private val tradingCommodityRepository: CommodityRepository,
    private val marketFilterRepository: MarketFilterRepository
) : ViewModel() {

    /**
     * Created with the default capacity, so send suspends until the UI collects. receiveAsFlow
     * hands each event to one collector, and an event is never replayed to a later observer.
     */
    private val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()
    /**
     * Filled by sendCommodityDetails, and null until that coroutine has built it.
     */
    var torneTo: TorneTo? = null
    var modifyTorneTo: ModifyTorneTo? = null
    /**
     * Set by showId from the saved commodity preferences.
     */
    var userId: String? = null

    // The repositories' flows are untyped (as in SellCommodityDetailsViewModel).
    val stateLiveData: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Written only by the CommodityDetailsDefaults branch of setStateEvent.
     */
    val eventLiveData: MutableLiveData<Any?> = MutableLiveData()

    fun setStateEvent(state:String) {

        // The state text is wrapped so that the when below can pick the repository call. This
        // wrapper selects the market list.
        val commodityDetailsBase:CommodityDetailsBase = CommodityDetailsBase.MarketNearByState(state)

        viewModelScope.launch {
            when (commodityDetailsBase) {
                is CommodityDetailsBase.MarketNearByState -> {
                    // The access token is read once with first() and passed to the repository.
                    val token = basePreferencesManager.getToken().first()

                    // Each call starts a new collection that runs until viewModelScope is
                    // cancelled. Every emitted value replaces the previous one in stateLiveData.
                    marketFilterRepository.getMarketList(token, commodityDetailsBase.state)
                        .onEach {
                            // Setting value directly works because viewModelScope runs on the main
                            // dispatcher, which LiveData.setValue requires.
                            stateLiveData.value = it

                        }.launchIn(viewModelScope)
                }
                is CommodityDetailsBase.CommodityDetailsDefaults -> {
                    val token = basePreferencesManager.getToken().first()
                    tradingCommodityRepository.getTradeLeadUnit(token).onEach {
                        eventLiveData.value = it
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

    fun setCommodityData(commodityId: String, unitMes: String, companyName:String) {
        viewModelScope.launch {
            basePreferencesManager.saveCommodityPreference(commodityId,unitMes,companyName,true)

        }
    }

    fun getDefaultAddress() {
        viewModelScope.launch {
            val result = basePreferencesManager.getDefaultAddress().first()
            // The default address reaches the UI as a one-off event through eventFlow, not through
            // LiveData; with none saved the stored address has no id and the field stays empty.
            if (!result._id.isNullOrBlank()) eventChannel.send(CommodityDetailsEvent.AddressSelectedEvent(result))
        }
    }

    /**
     * commodityName, commodityVariantName, commodityVariantId and commodityId must be non-null.
     * Otherwise the !! below throws inside the coroutine before either field is assigned.
     */
    fun sendCommodityDetails(
        commodityId: String?,
        commodityName: String?,
        commodityVariantName: String?,
        commodityVariantId: String?,
        unitOfMeasurement: String,
        totalQuantity: Int,
        price: Double,
        location: Address?,
        nearBy: String?,
        billingAddress: Address?,
        tradeLeadId:String?,
        modifyLocation: Address?,
        modifyBillingLocation:Address?,
        marketPrice:Int?
    ) {
        viewModelScope.launch {

            // Business accounts take the id from the business preferences
            var businessId: String? =null
            if (basePreferencesManager.isBusinessAccount().first()) {
                businessId=basePreferencesManager.getBusinessPreferences().first().businessId
            } else {
                businessId=basePreferencesManager.getBusinessId().first()
            }


            torneTo = TorneTo(
                commodityName!!,
                commodityVariantName!!,
                commodityVariantId!!,
                commodityId!!,
                null,
                null,
                unitOfMeasurement,
                totalQuantity, price, location, nearBy ?: "", listOf(),
                billingAddress, false, businessId
            )
            // A null tradeLeadId becomes the text "null" through toString. A null nearBy becomes
            // an empty string here and in torneTo.
            modifyTorneTo= ModifyTorneTo(
                tradeLeadId =tradeLeadId.toString(),
                measurementUnit = unitOfMeasurement,
                totalQuantity= totalQuantity,
                pricePerUnit=price,
                location = modifyLocation,
                nearbyMarket=nearBy ?:"",
                qcParams= listOf(),
                billingDetails=modifyBillingLocation,
                businessId=businessId
            )

            // This runs after torneTo and modifyTorneTo are assigned. A null marketPrice therefore
            // leaves both fields set while no event goes out.
            val marketEMD= MarketEMD(
               marketPrice = marketPrice ?: return@launch
            )

            // The !! checks cannot fail here, because both fields were assigned earlier in this
            // coroutine with no suspension in between. send then waits until the UI takes the
            // event.
            eventChannel.send(CommodityDetailsEvent.BidSubmittedEvent(torneTo!!,marketEMD, modifyTorneTo!!))

        }
    }

    fun setCommodityStatus(status: Boolean)
    {
        viewModelScope.launch {
            basePreferencesManager.saveCommodityStatus(status)
        }
    }

    fun showId()
    {
        viewModelScope.launch {
            // Only commodityId is kept. A caller that reads userId right after showId may still
            // see the old value, because first() suspends before the assignment.
            userId=basePreferencesManager.getCommodityPreferences().first().commodityId
        }
    }



    /**
     * Events delivered through eventFlow. The UI tells them apart by their type.
     */
    sealed class CommodityDetailsEvent {
        class BidSubmittedEvent(val torneTo: TorneTo,val marketEMD: MarketEMD,val modifyTorneTo: ModifyTorneTo) : CommodityDetailsEvent()
        class AddressSelectedEvent(val address: Address) : CommodityDetailsEvent()
    }

    /**
     * Request kinds that setStateEvent switches on. MarketNearByState carries the state text
     * passed to getMarketList.
     */
    private sealed class CommodityDetailsBase {
        object CommodityDetailsDefaults : CommodityDetailsBase()
        class MarketNearByState(val state: String) : CommodityDetailsBase()
    }


}
