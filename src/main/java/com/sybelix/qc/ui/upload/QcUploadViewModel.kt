/*
 * Backs an upload form screen by reading the owner flag, business ids, token and stored commodity
 * choices from a preferences store and turning them into UploadState events. setStateEvent is the
 * one dispatcher: each event reads the token, starts a repository flow in viewModelScope and
 * writes every emission into the matching LiveData. One-off view events go through a Channel that
 * the screen reads as a flow. initializeViewModelData starts the form's work, and
 * subscriptionCountResult decides whether to reload business units, send the stored unit for a
 * distance check, or reset the form.
 */
package com.sybelix.qc.ui.upload

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.SubscriptionPlanRepository
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import com.sybelix.qc.business.repository.BusinessUnitRepository
import com.sybelix.qc.business.repository.QCImageUploadRepository as QcImageUploadRepository
import com.sybelix.qc.business.repository.QcStandardRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.subscription.SubscriptionCount
import app.result22.UiState
import app.validation.ValidateCommodityStandardRequest
import app.validation.ValidateCommodityStandardResponse
import app.result.ViewState

class QcUploadViewModel @Inject constructor(
    private val basePreferencesManager: DataStoreTag,
    private val businessUnitRepository: BusinessUnitRepository,
    private val subscriptionPlanRepository: SubscriptionPlanRepository,
    private val qcStandardRepository: QcStandardRepository,
    private val qcImageUploadRepository: QcImageUploadRepository
) : ViewModel() {
    /**
     * Mutable and shared between coroutines; initializeViewModelData sets businessId from an IO
     * coroutine, so until that finishes it holds whatever QcInspection() starts with.
     */
    internal var qcInspection: QcInspection = QcInspection()

    /**
     * A default Channel is rendezvous, so each send suspends until the screen collects, and
     * receiveAsFlow hands each event to only one collector.
     */
    internal val uiEventChannel = Channel<UploadFormEvent>()
    val uiEventFlow = uiEventChannel.receiveAsFlow()

    val isLoading = MutableLiveData(false)

    private val _businessUnitState = MutableLiveData<UiState?>()
    /**
     * Refers to the same MutableLiveData object as _businessUnitState, so outside code can post to
     * it as well as observe it; the same holds for the other four state pairs below.
     */
    var businessUnitState = _businessUnitState

    private val _subscriptionPlanState = MutableLiveData<ViewState?>()
    var subscriptionPlanState = _subscriptionPlanState

    private val _qcStandardState = MutableLiveData<UiState?>()
    var qcStandardState = _qcStandardState

    private val _imageUploadState = MutableLiveData<UiState?>()
    var imageUploadState = _imageUploadState

    private val _imageRemoveState = MutableLiveData<UiState?>()
    var imageRemoveState = _imageRemoveState

    /**
     * Written only by subscriptionCountResult, together with subscriptionCount in its
     * no-subscription branch.
     */
    val hasNoSubscription = MutableLiveData<Boolean>()
    val subscriptionCount = MutableLiveData<Int>()

    /**
     * Kept so that a repeat call to initializeViewModelData cancels the earlier collector instead
     * of stacking a second one.
     */
    private var userTypeJob: Job? = null
    private var ownerFlagJob: Job? = null

    /** Reloads the screen data after a business unit was added (result code 200). */
    fun refresh() = initializeViewModelData()

    fun clearBusinessUnitPreference(){
        viewModelScope.launch {
            basePreferencesManager.clearBusinessUnit()
        }
    }

    /**
     * The owner is the business user acting for the business chosen at the launchpad (the flag
     * set at login from the user type). The business id comes from business preferences when the
     * user is the owner, and from the stored business id otherwise. initializeViewModelData picks
     * it the same way.
     */
    fun getSubscriptionCount() = viewModelScope.launch {
        val isOwner = basePreferencesManager.isBusinessUser().first()

        val businessId: String = if (isOwner) {
            basePreferencesManager.businessPreferencesFlow().first().businessId
        } else {
            basePreferencesManager.businessIdFlow().first()
        }
        // setStateEvent launches its own coroutine, so the Job returned here finishes before the
        // count request has answered.
        setStateEvent(GetSubscriptionCount(businessId))
    }

    /**
     * Starts four independent coroutines. Their relative order is not fixed, so none may rely on
     * another having finished.
     */
    fun initializeViewModelData() {
        // The business-user flag sets the form (business unit and QC type, or sample name) and
        // which screen Next opens.
        userTypeJob?.cancel()
        // Runs on IO and keeps collecting until cancelled, passing each flag value to
        // UserTypeFlowCollector with this ViewModel.
        userTypeJob = viewModelScope.launch(Dispatchers.IO) {
            basePreferencesManager.isBusinessUser().collect(UserTypeFlowCollector(this@QcUploadViewModel))
        }

        ownerFlagJob?.cancel()
        ownerFlagJob = viewModelScope.launch(Dispatchers.IO) {
            // collect, not first(), so this keeps running and re-dispatches on every change of the
            // owner flag until viewModelScope is cancelled or a later call replaces it.
            basePreferencesManager.isBusinessUser().collect {
                if (it) {
                    // Trimmed so a name of only spaces counts as empty and leads to
                    // NewUserRequest.
                    val userFullName = basePreferencesManager.userPreferencesFlow().first().userName.trim()
                    if (userFullName.isEmpty()) {
                        setStateEvent(NewUserRequest)
                    } else {
                        setStateEvent(UploadStateIdle.INSTANCE)
                    }
                } else {
                    val staffFirstName =
                        basePreferencesManager.staffPreferencesFlow().first().firstName
                    val staffLastName = basePreferencesManager.staffPreferencesFlow().first().lastName
                    // A staff member missing either name, for example first "Ana" with an empty
                    // last name, gets NewStaffRequest carrying the stored dial code and mobile.
                    if (staffFirstName.isEmpty() || staffLastName.isEmpty()) {
                        val dialCode = basePreferencesManager.userPreferencesFlow().first().dialCode
                        val phoneNumber = basePreferencesManager.userPreferencesFlow().first().userMobile
                        setStateEvent(NewStaffRequest(dialCode, phoneNumber))
                    } else {
                        setStateEvent(UploadStateIdle.INSTANCE)
                    }
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            val isOwner = basePreferencesManager.isBusinessUser().first()

            val businessId: String = if (isOwner) {
                basePreferencesManager.businessPreferencesFlow().first().businessId
            } else {
                basePreferencesManager.businessIdFlow().first()
            }

            // Nothing orders this write against the other three coroutines, so code that reads
            // businessId right after initializeViewModelData may still see the old value.
            qcInspection.businessId = businessId
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Takes one snapshot of the stored commodity, variant and standard; the server's
            // answer arrives later in qcStandardState.
            val commodityPreferences = basePreferencesManager.getQcPreferences().first()

            val validateCommodityStandardRequest = ValidateCommodityStandardRequest(
                commodityId = commodityPreferences.commodityId,
                commodityVariantId = commodityPreferences.commodityVariantId,
                qualityStandardId = commodityPreferences.qualityStandardId
            )
            setStateEvent(ValidateCommodityAndStandard(validateCommodityStandardRequest))
        }
    }

    /**
     * Hands the nine values, in this order, to the store and returns before the write has
     * finished.
     */
    fun saveCommodityAndStandards(
        commodityIdPref: String,
        commodityVariantIdPref: String,
        commodityNamePref: String,
        commodityNameTranslatedPref: String,
        variantNamePref: String,
        variantNameTranslatedPref: String,
        minWeightPref: Float,
        qualityStandardIdPref: String,
        qualityStandardNamePref: String
    ) {
        viewModelScope.launch {
            basePreferencesManager.saveCommodityAndStandards(
                commodityIdPref,
                commodityVariantIdPref,
                commodityNamePref,
                commodityNameTranslatedPref,
                variantNamePref,
                variantNameTranslatedPref,
                minWeightPref,
                qualityStandardIdPref,
                qualityStandardNamePref
            )
        }
    }

    /**
     * Each branch reads the token first, then uses launchIn(viewModelScope) so the repository flow
     * outlives this IO coroutine. Because viewModelScope runs on the main dispatcher, the onEach
     * blocks can set LiveData.value directly. An event that matches no branch does nothing here.
     */
    fun setStateEvent(qcInspectionStateEvent: UploadState) {
        viewModelScope.launch(Dispatchers.IO) {
            when (qcInspectionStateEvent) {
                is UploadStateIdle -> {
                    val token = basePreferencesManager.getToken().first()
                    // Chooses the business id by owner flag, as getSubscriptionCount does.
                    val businessId: String = if (basePreferencesManager.isBusinessUser().first()) {
                        basePreferencesManager.businessPreferencesFlow().first().businessId
                    } else {
                        basePreferencesManager.businessIdFlow().first()
                    }

                    businessUnitRepository.getAllBusinessUnits(token, businessId).onEach { response ->
                        _businessUnitState.value = response
                    }.launchIn(viewModelScope)
                }
                is GetSubscriptionCount -> {
                    val token = basePreferencesManager.getToken().first()

                    subscriptionPlanRepository.getSubscriptionCount(
                        token,
                        qcInspectionStateEvent.businessId
                    ).onEach { response ->
                        _subscriptionPlanState.value = response
                    }.launchIn(viewModelScope)
                }
                is ValidateCommodityAndStandard -> {
                    val token = basePreferencesManager.getToken().first()

                    qcStandardRepository.validateCommodityStandard(
                        token,
                        qcInspectionStateEvent.request
                    ).onEach { response ->
                        _qcStandardState.value = response
                    }.launchIn(viewModelScope)
                }
                is GetCIDList -> {
                    val token = basePreferencesManager.getToken().first()

                    // The CID list result goes to imageUploadState, while the details for a single
                    // CID below go to imageRemoveState; each result is cast to UiState?.
                    qcImageUploadRepository.getCIDList(
                        token,
                        qcInspectionStateEvent.businessUnitId
                    ).onEach { response ->
                        _imageUploadState.value = response as UiState?
                    }.launchIn(viewModelScope)
                }
                is GetCIDDetails -> {
                    val token = basePreferencesManager.getToken().first()

                    qcImageUploadRepository.getCIDDetails(token, qcInspectionStateEvent.cid).onEach { response ->
                        _imageRemoveState.value = response as UiState?
                    }.launchIn(viewModelScope)
                }
                else -> {}
            }
        }
    }

    fun showSubscriptionWarning(subscriptionCount: Int) {
        viewModelScope.launch {
            // Lowercased before the substring test, so a stored type such as "BusinessOwner"
            // becomes "businessowner", contains "owner" and counts as owner. This test is separate
            // from the isBusinessUser flag used everywhere else.
            val userType = basePreferencesManager.getUserType().first().lowercase()
            val isOwner = userType.contains("user") || userType.contains("owner")

            uiEventChannel.send(SubscriptionWarning(subscriptionCount, isOwner))
        }
    }

    /**
     * A null or non-positive count, for example null, sets hasNoSubscription to true and
     * subscriptionCount to 0. A count of 3 for an owner whose business is active reloads business
     * units when no unit is stored, and otherwise sends that unit. A count of 3 for an inactive
     * business resets the form. A non-owner with a positive count only clears hasNoSubscription.
     */
    fun subscriptionCountResult(data: SubscriptionCount) = viewModelScope.launch {
        if (data.subscriptionCount != null && data.subscriptionCount > 0) {
            hasNoSubscription.value = false
            val isOwner = basePreferencesManager.isBusinessUser().first()
            if (isOwner) {
                if (basePreferencesManager.businessPreferencesFlow()
                        .first().isActive
                ) {
                    val businessUnitPref =
                        basePreferencesManager.getBusinessUnit().first()
                    if (businessUnitPref.businessUnitId.isEmpty()) {
                        // With no stored unit id, the business units are fetched again so the user
                        // can choose one.
                        setStateEvent(UploadStateIdle.INSTANCE)
                    } else {
                        val businessUnitPrefTwice =
                            basePreferencesManager.getBusinessUnit().first()
                        // Sends the stored business unit to the screen in a
                        // CalculateMyUnitDistance event; the send suspends until the screen
                        // collects it.
                        uiEventChannel.send(
                            CalculateMyUnitDistance(businessUnitPrefTwice)
                        )
                    }
                } else {
                    uiEventChannel.send(ResetFormView.INSTANCE)
                }
            }
        } else {
            hasNoSubscription.value = true
            subscriptionCount.value = data.subscriptionCount ?: 0
        }
    }

    /**
     * Latitude and longitude are passed on as strings without parsing, and the write finishes
     * after this function returns.
     */
    fun updateBusinessUnitPreference(
        id: String,
        name: String,
        lat: String,
        long: String
    ) {
        viewModelScope.launch {
            basePreferencesManager.updateBusinessUnitPreference(
                id,
                name,
                lat,
                long
            )
        }
    }

    /**
     * Merges the server's validation response with the cached commodity preferences into one
     * event. commodityVariantId is sent as selectedVariantId, and the translated commodity and
     * variant names are sent as commodityLabel and variantLabel.
     */
    fun setCommodityAndStandardFromCache(data: ValidateCommodityStandardResponse) = viewModelScope.launch {
        val commodityPreferences = basePreferencesManager.getQcPreferences().first()
        uiEventChannel.send(
            SetCommodityAndStandardFromCache(
                validation = data,
                commodityId = commodityPreferences.commodityId,
                selectedVariantId = commodityPreferences.commodityVariantId,
                commodityName = commodityPreferences.commodityName,
                commodityLabel = commodityPreferences.commodityNameTranslated,
                variantName = commodityPreferences.variantName,
                variantLabel = commodityPreferences.variantNameTranslated,
                minimumWeight = commodityPreferences.minWeight,
                qualityStandardId = commodityPreferences.qualityStandardId,
                qualityStandardName = commodityPreferences.qualityStandardName
            )
        )
    }
}
