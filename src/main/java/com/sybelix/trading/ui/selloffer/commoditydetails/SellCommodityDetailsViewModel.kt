/*
 * Collects a sell offer's commodity details, stores commodity choices in preferences, and turns
 * the entered fields into both a create request and a modify request. Work runs in viewModelScope
 * coroutines. One-shot results, the default address and the navigation event carrying the built
 * requests, go out through eventChannel as eventFlow, while lookup lists land in three LiveData
 * fields. setStateEvent picks which repository flow to collect by the event's type.
 * sendCommodityDetails reads the active flag saved by setCommodityData or setCommodityStatus, so
 * that flag decides which business id the requests carry.
 */
package com.sybelix.trading.ui.selloffer.commoditydetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.domain.model.torneto.MarketEMD
import com.sybelix.trading.business.domain.model.selloffer.CreateSellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.RequestLocation
import com.sybelix.trading.business.domain.model.selloffer.RequestLocation1
import com.sybelix.trading.business.domain.model.selloffer.RequestPackagingType
import com.sybelix.trading.business.domain.model.selloffer.RequestPackagingType1
import com.sybelix.trading.business.repository.CommodityRepository
import com.sybelix.trading.business.repository.MarketFilterRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Gets a preferences store and two repositories through the constructor; all reads of the token,
 * address and business id go through basePreferencesManager.
 */
class SellCommodityDetailsViewModel(
    private val basePreferencesManager: DataStoreTag,
    private val tradingCommodityRepository: CommodityRepository,
    private val marketFilterRepository: MarketFilterRepository
) : ViewModel() {
    /**
     * Channel() has no buffer, so each send suspends its coroutine until a collector takes the
     * event, and receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel: Channel<Any> = Channel()
    val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()

    /**
     * Written from collectors in setStateEvent: first gets trade lead units, second gets packaging
     * types, third gets the market list.
     */
    val firstStateLiveData = MutableLiveData<Any>()
    val secondStateLiveData = MutableLiveData<Any>()
    val thirdStateLiveData = MutableLiveData<Any>()
    /**
     * Both requests are assigned only inside the coroutine of sendCommodityDetails; reading either
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var sellOffer: CreateSellOfferRequest
    lateinit var modifySellOfferRequest: ModifySellOfferRequest


    /**
     * The saved active flag is always true here, so a later sendCommodityDetails takes the
     * business id from the business preferences.
     */
    fun setCommodityData(commodityId: String, unitMes: String, companyName: String) {
        val isActive = true
        viewModelScope.launch {
            println("tester2 $isActive")
            basePreferencesManager.saveCommodityPreference(
                commodityId, unitMes, companyName, isActive
            )
        }
    }
    /**
     * Saving false makes sendCommodityDetails use the default business id instead.
     */
    fun setCommodityStatus(status: Boolean) {
        viewModelScope.launch {
            basePreferencesManager.saveCommodityStatus(status)
        }
    }


    /**
     * Sends SetDefaultAddress only when the stored address has a non-blank id; otherwise no event
     * is sent.
     */
    fun getDefaultAddress() {
        viewModelScope.launch {
            // first() takes only the current stored address and then stops listening; with none saved it has no id.
            basePreferencesManager.getDefaultAddress().first().takeUnless { it._id.isNullOrBlank() }?.let {
                eventChannel.send(SetDefaultAddress(it))
            }
        }
    }

    /**
     * Null text arguments become empty strings and a null address gives pincode 0, so both
     * requests are always built. For example, a null deliveryAddress yields five empty address
     * fields, an empty state and pincode 0.
     */
    fun sendCommodityDetails(
        commodityId: String?,
        variantId: String?,
        variantName: String?,
        commodityName: String?,
        deliveryAddress: RequestLocation?,
        measurementUnit: String?,
        nearbyLocation: String?,
        packagingType: String?,
        sizePackaging: Int,
        packagingQuantityMeasure: String?,
        weightType: String?,
        pricePerUnit: Double,
        totalQuantity: Int,
        marketPrice: Int,
        tradeLeadId: String
    ) {
        viewModelScope.launch {
            // The business id is taken from the business preferences while the commodity is active
            val tradeType = (basePreferencesManager as PreferencesDataStore).getCommodityPreferences().first().isActive
            // For example, with isActive false the id comes from defaultBusinessIdFlow; a null id
            // becomes an empty string in both requests.
            val businessId = if (!tradeType) {
                basePreferencesManager.defaultBusinessIdFlow().first()
            } else { basePreferencesManager.getBusinessPreferencesFlow().first().businessId }

            // The same address fields are copied into RequestLocation for the create request and
            // into RequestLocation1 for the modify request.
            val requestLocation = RequestLocation(
                deliveryAddress?.addressLine1.orEmpty(),
                deliveryAddress?.addressLine2.orEmpty(),
                deliveryAddress?.area.orEmpty(),
                deliveryAddress?.city.orEmpty(),
                deliveryAddress?.landmark.orEmpty(),
                deliveryAddress?.pincode ?: 0,
                deliveryAddress?.state.orEmpty()
            )

            val requestPackagingType = RequestPackagingType(
                packagingType.orEmpty(), sizePackaging, packagingQuantityMeasure.orEmpty(),
                weightType.orEmpty()
            )

            // Fields not taken from the arguments are fixed: empty strings, the text
            // "Description", empty lists and true.
            sellOffer = CreateSellOfferRequest(
                "",
                businessId.orEmpty(),
                commodityId.orEmpty(),
                variantId.orEmpty(),
                variantName.orEmpty(),
                commodityName.orEmpty(),
                "Description",
                listOf(),
                "",
                true,
                requestLocation,
                measurementUnit.orEmpty(),
                nearbyLocation.orEmpty(),
                requestPackagingType,
                pricePerUnit,
                ArrayList(),
                "",
                totalQuantity
            )

            // The market price does not go into either request; it travels beside them in the
            // navigation event.
            val marketEMD = MarketEMD(
                marketPrice
            )

            val requestLocation1 = RequestLocation1(
                deliveryAddress?.addressLine1.orEmpty(),
                deliveryAddress?.addressLine2.orEmpty(),
                deliveryAddress?.area.orEmpty(),
                deliveryAddress?.city.orEmpty(),
                deliveryAddress?.landmark.orEmpty(),
                deliveryAddress?.pincode ?: 0,
                deliveryAddress?.state.orEmpty()
            )

            val requestPackagingType1 = RequestPackagingType1(
                packagingType.orEmpty(), sizePackaging, packagingQuantityMeasure.orEmpty(),
                weightType.orEmpty()
            )

            // The modify request uses tradeLeadId and the same business id, address, packaging,
            // price and quantity as the create request.
            modifySellOfferRequest =
                ModifySellOfferRequest(
                    tradeLeadId, "", businessId.orEmpty(), listOf(), requestLocation1, measurementUnit.orEmpty(),
                    nearbyLocation.orEmpty(),
                    requestPackagingType1,
                    pricePerUnit,
                    arrayListOf(),
                    "",
                    totalQuantity
                )

            // All three objects go out in one event, so the next screen receives the create
            // request, the modify request and the market price together.
            eventChannel.send(NavigateToQualityType(sellOffer, marketEMD, modifySellOfferRequest))
        }
    }


    /**
     * Each call starts a new collection with launchIn; earlier collections keep running until
     * viewModelScope is cleared, so repeated calls add writers to the same LiveData.
     */
    fun setStateEvent(stateEvent: CommodityDetailsBase) {
        viewModelScope.launch {
            when (stateEvent) {
                is CommodityDetailsOptionA -> {
                    // The access token is read once, when the event is handled, and sent as the
                    // request's Authorization.
                    val token = basePreferencesManager.getAuthToken().first()
                    // Every value the packaging-type flow emits replaces secondStateLiveData's
                    // value.
                    tradingCommodityRepository.getPackagingType(token).onEach {
                        secondStateLiveData.value = it
                    }.launchIn(viewModelScope)
                }
                is CommodityDetailsOptionB -> {
                    val token = basePreferencesManager.getAuthToken().first()
                    // Every value the trade-lead-unit flow emits replaces firstStateLiveData's
                    // value.
                    tradingCommodityRepository.getTradeLeadUnit(token).onEach {
                        firstStateLiveData.value = it
                    }.launchIn(viewModelScope)
                }
                is GetMarketNearBy -> {
                    val token = basePreferencesManager.getAuthToken().first()
                    // stateEvent.state filters the nearby markets.
                    marketFilterRepository.getMarketList(token, stateEvent.state.orEmpty())
                        .onEach {
                            // A null state is sent as an empty string, and every emitted market
                            // list replaces thirdStateLiveData's value.
                            thirdStateLiveData.value = it
                        }.launchIn(viewModelScope)
                }
            }
        }
    }

}
