/*
 * Turns screen actions into repository calls that create or modify a sell offer or create a seller
 * trade request, and publishes each call's Resource emissions through its own LiveData. Each
 * public action wraps its request in an EmdWalletBase subtype and passes it to setStateEvent.
 * setStateEvent reads the access token from the preferences store and collects the repository flow
 * into the matching state. checkType separately fills the nullable user fields, which stay null
 * until its coroutine has run.
 */
package com.sybelix.trading.ui.selloffer.emdWallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result2.LoadingState
import app.result2.Resource
import shipment.ShipmentPlanItem
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.trading.business.domain.model.selloffer.CreateSellOfferRequest
import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferRequest
import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateTradeRequestSeller
import com.sybelix.trading.business.domain.model.tradeRequestSell.TradeShipmentPlanDomain
import com.sybelix.trading.business.repository.WalletRepository
import com.sybelix.trading.business.repository.selloffer.TradingSellOfferRepository
import com.sybelix.trading.business.repository.tradeRequest.CreateSellerTradeRequestRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SellEMDWalletViewModel(
    walletRepository: WalletRepository,
    private val tradingSellOfferRepository:TradingSellOfferRepository,
    private val createSellerTradeRequestRepository:CreateSellerTradeRequestRepository,
    private val basePreferencesManager: DataStoreTag
)
    : ViewModel() {

    /**
     * Assigned only inside the coroutine started by execute, so reading it before that coroutine
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var sellerCreateTradeRequest:CreateTradeRequestSeller
    var isEmdEnabled:Boolean?=null
    var userId: String ?= null
    var companyId:String ?=null

    fun checkType(){
        viewModelScope.launch {
            // The cast requires the injected DataStoreTag to be a PreferencesDataStore, or a
            // ClassCastException is thrown; each line takes a fresh first emission of userDetails
            // rather than reusing one snapshot.
            isEmdEnabled=(basePreferencesManager as PreferencesDataStore).userDetails().first().isActive
            userId=basePreferencesManager.userDetails().first().commodityId
            companyId=basePreferencesManager.userDetails().first().companyName
        }
    }

    /**
     * Starts as LoadingState(false), so an observer gets a non-loading value at once, while the
     * modify and trade request states start empty and emit nothing until their call runs.
     */
    private val createSellOfferState: MutableLiveData<Resource<*>> =
        MutableLiveData(LoadingState(false))
    val createSellOfferStateLive: LiveData<Resource<*>> = createSellOfferState

    private val modifySellOfferState: MutableLiveData<Resource<*>> =
        MutableLiveData()
    val modifySellOfferStateLive: LiveData<Resource<*>> = modifySellOfferState

    /**
     * Only hands the wrapped request to setStateEvent, which starts its own IO coroutine, so this
     * call returns before any request is sent.
     */
    fun createSellOffer(sellOffer : CreateSellOfferRequest){
        viewModelScope.launch {
            setStateEvent(CreateSellOffer(sellOffer))
        }
    }

    fun modifySellOffer(sellOffer : ModifySellOfferRequest){
        viewModelScope.launch {
            setStateEvent(ModifySellOffer(sellOffer))
        }
    }

    private val tradeRequestState: MutableLiveData<Resource<*>> =
        MutableLiveData()
    val tradeRequestStateLive: LiveData<Resource<*>> = tradeRequestState

    /**
     * Each shipment plan item becomes one TradeShipmentPlanDomain carrying the shared
     * durationType, so a two-item plan yields two entries with the same durationType and their own
     * number, duration and qty.
     */
    fun execute(
        shipmentPlan: ArrayList<ShipmentPlanItem>,
        durationType:String,
        totalQuantity: Int,
        pricePerUnit: Double,
        measurementUnit:String,
        fromTradeLeadId: String,
        toTradeLeadID: String,
        fromCompanyName: String,
        toCompanyName: String
    ){
        viewModelScope.launch {
            val tradeShipmentPlan = ArrayList<TradeShipmentPlanDomain>()
            tradeShipmentPlan.addAll(shipmentPlan.map {
                TradeShipmentPlanDomain(
                    shipmentNumber = it.shipmentNumber,
                    durationType = durationType,
                    duration = it.duration,
                    qty = it.qty
                )
            })
            // Seller id comes from the business profile for business accounts, else from the stored user id
            val companyId = if (!(basePreferencesManager as PreferencesDataStore).isBusinessAccount().first()){
                basePreferencesManager.userId().first()
            }else
            {
                basePreferencesManager.businessPreferencesFlow().first().businessId
            }
            // The first four arguments are positional, so they must stay in the constructor's
            // order of quantity, price, plan and unit.
            sellerCreateTradeRequest= CreateTradeRequestSeller(totalQuantity,
                                                                pricePerUnit,
                                                                tradeShipmentPlan,
                                                                measurementUnit,
                                                                  fromTradeLeadId = fromTradeLeadId,
                                                                  toTradeLeadId = toTradeLeadID,
                                                                   businessId = companyId,
                                                            fromCompanyName = fromCompanyName,
                                                            toCompanyName = toCompanyName
            )
            sellerCreateTradeRequest.toString()
            setStateEvent(CreateSellerTradeRequest(sellerCreateTradeRequest))
        }
    }


    /**
     * Each branch collects the repository flow with launchIn(viewModelScope), so collection stops
     * when the view model is cleared. Calling this twice for the same kind of request starts two
     * collections that both write to one LiveData.
     */
    fun setStateEvent(showData : EmdWalletBase){
        viewModelScope.launch(Dispatchers.IO) {
            when(showData) {
                is CreateSellOffer-> {
                    val accessToken = (basePreferencesManager as PreferencesDataStore).accessToken().first()
                    tradingSellOfferRepository.createSellOffer(accessToken,showData.sellOffer,
                    ).onEach {
                        // viewModelScope runs its collection on the main dispatcher, which is
                        // where LiveData.value may be assigned.
                        createSellOfferState.value = it
                    }.launchIn(viewModelScope)
                }
                is ModifySellOffer-> {
                    showData.modifysellOffer.bankAccountId
                    val accessToken = (basePreferencesManager as PreferencesDataStore).accessToken().first()
                    tradingSellOfferRepository.modifySellOffer(accessToken,showData.modifysellOffer,
                    ).onEach {
                        modifySellOfferState.value = it
                    }.launchIn(viewModelScope)
                }
                is CreateSellerTradeRequest-> {
                    val accessToken = (basePreferencesManager as PreferencesDataStore).accessToken().first()
                    createSellerTradeRequestRepository.createSellerTradeRequest(accessToken,showData.createTradeRequestSeller,
                    ).onEach {
                        // The explicit cast throws ClassCastException if the repository emits
                        // anything that is not a Resource.
                        tradeRequestState.value= it as Resource<*>
                    }.launchIn(viewModelScope)
                }

                else -> Unit
            }
        }
    }
}
