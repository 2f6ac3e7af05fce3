package com.sybelix.trading.ui.torneto.emdWallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore as BasePreferencesManager
import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequest
import com.sybelix.trading.business.repository.TorneToRepository
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.business.repository.tradeRequest.CreateBuyerTradeRequestRepository as TradeRequestRepository
import com.sybelix.trading.datasource.network.models.torneto.TorneToNetworkRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.mapper4.ModelMapper
import com.sybelix.trading.datasource.network.models.torneto.ModifyBuyBidRequest
import app.result2.Resource

class MakePaymentViewModel(
    private val walletRepository: WalletRepository,
    private val torneToRespository: TorneToRepository,
    private val torneToMapper: ModelMapper,
    private val modifyTorneToMapper: ModelMapper,
    private val tradingBuyerRequestRepository: TradeRequestRepository,
    private val basePreferencesManager: BasePreferencesManager
) : ViewModel() {
    /**
     * Starts with a data Resource so wallet observers get a value as soon as they subscribe.
     */
    val walletDetailsState = MutableLiveData<Resource<*>>(Resource.data<Any>())
    val torneToState = MutableLiveData<Resource<*>>()
    val modifyTorneToState = MutableLiveData<Resource<*>>()
    var isBidEligible = false
    var bankAccountId: String? = null
    var walletId: String? = null
    val tradeRequestState = MutableLiveData<Resource<*>>()
    /**
     * This is the same object as tradeRequestState, not a copy, so observers of either one receive
     * every trade request result.
     */
    val state: MutableLiveData<Resource<*>> = tradeRequestState

    /**
     * Reading this before execute's coroutine assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buyerTradeRequestCreate: CreateBuyerTradeRequest


    fun setStateEvent(showData: EmdWalletHolder) {
        // Each event reads the current auth token once, with first(), and sends it with that one
        // request. A later token change does not affect a request already built.
        viewModelScope.launch(Dispatchers.IO) {
            when (showData) {
                is EmdWalletHolder.CreateTorneTo -> {
                    val token = basePreferencesManager.getAuthToken().first()
                    val networkRequest =  TorneToNetworkRequest(
                        commodityName = showData.bid.commodityName,
                        commodityVariantName = showData.bid.commodityVariantName,
                        commodityVariantId = showData.bid.commodityVariantId,
                        commodityId = showData.bid.commodityId,
                        description = showData.bid.description,
                        images = showData.bid.image,
                        measurementUnit = showData.bid.measurementUnit,
                        totalQuantity = showData.bid.totalQuantity,
                        pricePerUnit = showData.bid.pricePerUnit,
                        location = torneToMapper.mapBillingAddress(showData.bid.location),
                        nearbyMarket = showData.bid.nearbyMarket ?: "",
                        qcParams = torneToMapper.mapQcNetworkParamList(showData.bid.qcParams),
                        billingDetails = torneToMapper.mapBillingAddress(showData.bid.billingDetails),
                        isAgreementAccepted = showData.bid.isAgreementAccepted,
                        businessId = showData.bid.businessId

                    )
                    // The flow is collected in viewModelScope, which runs on the main thread, so
                    // assigning LiveData.value here is allowed even though this block runs on the
                    // IO dispatcher. Each call starts its own collector, so repeated events can
                    // update torneToState concurrently.
                    torneToRespository.createTorneTo(token, networkRequest).onEach { dataState ->
                        torneToState.value = dataState
                    }.launchIn(viewModelScope)

                }
                is EmdWalletHolder.ModTorneTo -> {
                    val token = basePreferencesManager.getAuthToken().first()
                    val modifyTorneToNetworkRequest = ModifyBuyBidRequest(
                        tradeLeadId = showData.modifyBid.tradeLeadId,
                        measurementUnit = showData.modifyBid.measurementUnit,
                        totalQuantity = showData.modifyBid.totalQuantity,
                        pricePerUnit = showData.modifyBid.pricePerUnit,
                        location = modifyTorneToMapper.mapBillingAddress(showData.modifyBid.location) ,
                        nearbyMarket = showData.modifyBid.nearbyMarket ?: "", qcParams = modifyTorneToMapper.mapQcNetworkParamList(showData.modifyBid.qcParams),
                        billingDetails = modifyTorneToMapper.mapBillingAddress(showData.modifyBid.location) , businessId = showData.modifyBid.businessId
                    )
                    torneToRespository.modifyTorneTo(token, modifyTorneToNetworkRequest).onEach { dataState ->
                        modifyTorneToState.value = dataState
                    }.launchIn(viewModelScope)

                }
                is EmdWalletHolder.CreateBuyerTradeRequestEvent -> {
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
     * Fills in isBidEligible, bankAccountId and walletId asynchronously, so those fields keep
     * their previous values until this coroutine runs. Each field takes its own single read of the
     * commodity preferences.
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
     * Builds a buyer trade request from the arguments and the stored preferences, then sends it
     * through setStateEvent. It needs checkType to have completed first.
     */
    fun execute(
        requiredQuantity: Int,
        pricePerUnit: Double,
        bid_id: String,
        bid_companyName: String
    ) {
        viewModelScope.launch {
            // the stored flag decides which preference holds the business id
            val businessId = if (basePreferencesManager.isCompanyUser().first()) {
                basePreferencesManager.getCompanyPreferences().first().businessId
            } else {
                basePreferencesManager.getBusinessId().first()
            }
            // The measuring unit comes from the commodity preferences, not from the caller.
            val measurementUnit = basePreferencesManager.getCommodityPreferences().first().unitMeasure
            buyerTradeRequestCreate = CreateBuyerTradeRequest(
                requiredQuantity=requiredQuantity,
                pricePerQuantity = pricePerUnit,
                measuringUnit = measurementUnit,
                tradeLeadId = bid_id,
                bankAccountId = bankAccountId!!,
                businessId = businessId,
                emdAmount = bid_companyName,
                walletId = walletId!!
            )

            buyerTradeRequestCreate.toString()

            createRequest(buyerTradeRequestCreate)
        }

    }

    /**
     * Sends the request through setStateEvent, so it gets the same token lookup and result
     * handling as other events, and the result lands in tradeRequestState.
     */
    private fun createRequest(buyerTradeRequest: CreateBuyerTradeRequest) {
        viewModelScope.launch {
            val createEvent = EmdWalletHolder.CreateBuyerTradeRequestEvent(
                buyerTradeRequest,
            )
            setStateEvent(createEvent)
        }
    }

}
