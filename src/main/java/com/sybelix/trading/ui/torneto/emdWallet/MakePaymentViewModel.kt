/*
 * Submits three kinds of network requests for the wallet screen: creating a buy bid, modifying
 * one, and creating a buyer trade request. Each result stream is published to its own LiveData.
 * setStateEvent is the single entry point; it picks a branch by event type, reads the auth token,
 * builds the request and collects the repository flow into the matching LiveData. checkType must
 * finish before execute runs, because execute takes bankAccountId and walletId with non-null
 * assertions. execute then builds the trade request and routes it through createRequest back into
 * setStateEvent.
 */
package com.sybelix.trading.ui.torneto.emdWallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequest
import com.sybelix.trading.business.repository.TorneToRepository
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.business.repository.tradeRequest.CreateBuyerTradeRequestRepository
import com.sybelix.trading.datasource.network.models.torneto.TorneToNetworkRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.mapper4.ModelMapper
import com.sybelix.trading.datasource.network.models.torneto.ModifyBuyBidRequest
import app.result2.LoadingState
import app.result2.Resource

class MakePaymentViewModel(
    private val walletRepository: WalletRepository,
    private val torneToRespository: TorneToRepository,
    private val torneToMapper: ModelMapper,
    private val modifyTorneToMapper: ModelMapper,
    private val tradingBuyerRequestRepository: CreateBuyerTradeRequestRepository,
    dataStoreTag: DataStoreTag
) : ViewModel() {
    /**
     * The cast runs at construction, so a DataStoreTag that is not a PreferencesDataStore throws
     * ClassCastException before any method can be called.
     */
    private val basePreferencesManager = dataStoreTag as PreferencesDataStore

    /**
     * Starts with an idle Resource so wallet observers get a value as soon as they subscribe.
     */
    val walletDetailsState = MutableLiveData<Resource<*>>(LoadingState(false))
    /**
     * Unlike walletDetailsState, this has no initial value, so observers receive nothing until the
     * first emission from createTorneTo.
     */
    val torneToState = MutableLiveData<Resource<*>>()
    val modifyTorneToState = MutableLiveData<Resource<*>>()
    /**
     * Defaults to false and is overwritten only by checkType, from the commodity preferences'
     * isActive.
     */
    var isBidEligible = false
    /**
     * Holds the commodity preferences' commodityId, not a bank account; it is null until
     * checkType's coroutine completes.
     */
    var bankAccountId: String? = null
    /**
     * Holds the commodity preferences' companyName; it is null until checkType has run.
     */
    var walletId: String? = null
    val tradeRequestState = MutableLiveData<Resource<*>>()
    /**
     * Refers to the same object as tradeRequestState, so observers of either one see the same
     * emissions.
     */
    val state: MutableLiveData<Resource<*>> = tradeRequestState

    /**
     * Assigned only inside execute's coroutine; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buyerTradeRequestCreate: CreateBuyerTradeRequest


    fun setStateEvent(showData: EmdWalletHolder) {
        viewModelScope.launch(Dispatchers.IO) {
            when (showData) {
                is CreateTorneTo -> {
                    // first() suspends until the data store emits, takes that single token and
                    // stops collecting, so later token changes do not affect this request.
                    val token = basePreferencesManager.getAuthToken().first()
                    val networkRequest =  TorneToNetworkRequest(
                        commodityname = showData.data.commodityname,
                        commodityVariantname = showData.data.commodityVariantname,
                        commodityVariantId = showData.data.commodityVariantId,
                        commodityId = showData.data.commodityId,
                        description = showData.data.description,
                        image = showData.data.image,
                        measurementUnit = showData.data.measurementUnit,
                        totalQuantity = showData.data.totalQuantity,
                        pricePerUnit = showData.data.pricePerUnit,
                        location = torneToMapper.mapBillingAddress(showData.data.location),
                        nearbyMarket = showData.data.nearbyMarket ?: "",
                        qcParams = torneToMapper.mapQcNetworkParamList(showData.data.qcParams),
                        billingDetails = torneToMapper.mapBillingAddress(showData.data.billingDetails),
                        isAgreementAccepted = showData.data.isAgreementAccepted,
                        businessId = showData.data.businessId

                    )
                    // The flow is collected in viewModelScope, which runs on the main thread, so
                    // assigning LiveData.value here is allowed even though this block runs on the
                    // IO dispatcher. Each call starts its own collector, so repeated events can
                    // update torneToState concurrently.
                    torneToRespository.createTorneTo(token, networkRequest).onEach { dataState ->
                        torneToState.value = dataState as Resource<*>
                    }.launchIn(viewModelScope)

                }
                is ModTorneTo -> {
                    val token = basePreferencesManager.getAuthToken().first()
                    // The location is mapped twice, once for location and again for
                    // billingDetails; showData.data.billingDetails is not read here.
                    val modifyTorneToNetworkRequest = ModifyBuyBidRequest(
                        tradeLeadId = showData.data.tradeLeadId,
                        measurementUnit = showData.data.measurementUnit,
                        totalQuantity = showData.data.totalQuantity,
                        pricePerUnit = showData.data.pricePerUnit,
                        location = modifyTorneToMapper.mapBillingAddress(showData.data.location) ,
                        nearbyMarket = showData.data.nearbyMarket ?: "", qcParams = modifyTorneToMapper.mapQcNetworkParamList(showData.data.qcParams),
                        billingDetails = modifyTorneToMapper.mapBillingAddress(showData.data.location) , businessId = showData.data.businessId
                    )
                    // The flow is collected the same way as createTorneTo, but results go to
                    // modifyTorneToState, so create and modify results never mix.
                    torneToRespository.modifyTorneTo(token, modifyTorneToNetworkRequest).onEach { dataState ->
                        modifyTorneToState.value = dataState as Resource<*>
                    }.launchIn(viewModelScope)

                }
                is CreateBuyerTradeRequestEvent -> {
                    // Every call, including each one from execute, starts a new collector, so
                    // several trade requests can emit into tradeRequestState one after another.
                    val token =  basePreferencesManager.getAuthToken().first()
                    tradingBuyerRequestRepository.createBuyerTradeRequest(token, showData.buyerTradeRequest
                    ).onEach { dataState ->
                        tradeRequestState.value = dataState as Resource<*>

                    }.launchIn(viewModelScope)

                }
            }
        }
    }

    /**
     * Each first() is a separate read of the commodity preferences, so if they change between
     * reads the three fields can come from different snapshots.
     */
    fun checkType() {
        viewModelScope.launch {
            isBidEligible = basePreferencesManager.getCommodityPreferences().first().isActive
            bankAccountId = basePreferencesManager.getCommodityPreferences().first().commodityId
            walletId = basePreferencesManager.getCommodityPreferences().first().companyName
            println("riley3 " +isBidEligible)
        }
    }

    /**
     * Requires checkType to have completed first. If bankAccountId or walletId is still null, the
     * non-null assertions throw inside the coroutine.
     */
    fun execute(
        requiredQuantity: Int,
        pricePerUnit: Double,
        bid_id: String,
        bid_companyName: String
    ) {
        viewModelScope.launch {
            // the stored flag decides which preference holds the business id
            val businessId = if (basePreferencesManager.isBusinessUser().first()) {
                basePreferencesManager.getBusinessPreferences().first().businessId
            } else {
                basePreferencesManager.getBusinessId().first()
            }
            // The unit is taken from stored preferences rather than passed in, so it reflects
            // whatever commodity checkType and the bid form last saved.
            val measurementUnit = basePreferencesManager.getCommodityPreferences().first().unitMes
            buyerTradeRequestCreate = CreateBuyerTradeRequest(
                quantity = requiredQuantity,
                priceperunit = pricePerUnit,
                measurementunit = measurementUnit,
                // From the new bid to the sell offer it was made for (stored by the bid form).
                fromTradeLeadId = bid_id,
                toTradeLeadId = bankAccountId!!,
                businessId = businessId,
                fromCompanyName = bid_companyName,
                toCompanyName = walletId!!
            )

            buyerTradeRequestCreate.toString()

            // Runs only after every preference read above has finished, so the request is complete
            // when it is dispatched.
            createRequest(buyerTradeRequestCreate)
        }

    }

    /**
     * Launches a main-scope coroutine that only hands off to setStateEvent, which then switches to
     * Dispatchers.IO for the token read and the network call.
     */
    private fun createRequest(buyerTradeRequest: CreateBuyerTradeRequest) {
        viewModelScope.launch {
            val createEvent = CreateBuyerTradeRequestEvent(
                buyerTradeRequest,
            )
            setStateEvent(createEvent)
        }
    }

}
