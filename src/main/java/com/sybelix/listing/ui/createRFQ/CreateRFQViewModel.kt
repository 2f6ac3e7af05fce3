/*
 * Holds the state of an RFQ creation screen: one shared request object, several LiveData outputs
 * and a channel that hands form data to the UI. Each event passed to setStateEvent reads the auth
 * token, calls a repository, and routes the resulting flow into one LiveData. Draft creation and
 * rating share one event LiveData, the form fetch has its own state LiveData, and file uploads
 * feed a ViewState LiveData. The init block fills the request's business id in the background.
 */
package com.sybelix.listing.ui.createRFQ

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import rfq.CreateRfqRequest
import app.result.ViewState
import app.rfq3.CreateRfqForm
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.listing.business.repository.RfqRepository
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import state.Resource

@Suppress("IMPLICIT_CAST_TO_ANY")
class CreateRFQViewModel @Inject constructor(
    private val basePreferencesManager: DataStoreTag,
    private val repository: RfqRepository,
    private val genericRepository: CommonRepository

) : ViewModel() {

    /**
     * One request object lives for the whole ViewModel and is sent as-is when a draft is created,
     * so callers mutate its fields and lists in place before raising RfqDraftState.
     */
    val rfqForm: CreateRfqRequest = CreateRfqRequest()
        .apply {
            title = ""
            businessId = ""
            language = ""
            businessListingId = ""
            items = ArrayList()
            attachments = ArrayList()
        }
    val rfqItemsList = ArrayList<RfqItem>()

    val rfqAttachmentsList = ArrayList<String>()

    /**
     * A default rendezvous channel: send suspends until a collector takes the value, and
     * receiveAsFlow gives each value to only one collector.
     */
    private val _rfqFormChannel = Channel<SetRfqForm>()
    val rfqFormFlow = _rfqFormChannel.receiveAsFlow()

    /**
     * Draft creation and rating both report through rfqEventLiveData, so observers cannot tell the
     * two results apart by source.
     */
    val rfqStateLiveData = MutableLiveData<Resource<*>>()
    val rfqEventLiveData = MutableLiveData<Resource<*>>()
    val rfqDataLiveData = MutableLiveData<ViewState>()
    val rfqLiveData : LiveData<ViewState> = rfqDataLiveData

    val rfqMessageLiveData = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // If the business is not active, the id comes from the stored business id; otherwise
            // it comes from the business preferences. Until this coroutine finishes, businessId
            // keeps its initial value, so a draft sent earlier carries that value.
            rfqForm.businessId = if (basePreferencesManager.isActive().first().not()) {
                basePreferencesManager.getStoredBusinessId().first()
            } else {
                basePreferencesManager.getBusinessPreferences().first().businessId
            }
        }


    }

    /**
     * handle events
     */
    fun setStateEvent(createRFQStateEvent: RfqState) {
        // Token reads suspend on IO. Each repository flow is then collected through
        // launchIn(viewModelScope), which runs onEach in that scope's context, so the direct
        // .value writes happen there.
        viewModelScope.launch(Dispatchers.IO) {
            when (createRFQStateEvent) {
                is RfqDraftState -> {
                    repository.createRfq(
                        basePreferencesManager.getToken().first(),
                        rfqForm
                    ).onEach {
                        rfqEventLiveData.value = it as Resource<*>
                    }.launchIn(scope = viewModelScope)

                }
                is GetRfqForm -> {
                    repository.getCreateRFQForm(
                        basePreferencesManager.getToken().first(),
                        createRFQStateEvent.businessListingId,
                        createRFQStateEvent.language
                    ).onEach {
                        rfqStateLiveData.value = it as Resource<*>
                    }.launchIn(scope = viewModelScope)
                }

                is SubmitRating -> {
                    repository.submitRating(
                        basePreferencesManager.getToken().first(),
                        createRFQStateEvent.submitRatingRequest
                    ).onEach {
                        rfqEventLiveData.value = it as Resource<*>
                    }.launchIn(scope = viewModelScope)
                }

                is FetchUploadUrl -> {
                    // Upload results are emitted as ViewState and exposed read-only through
                    // rfqLiveData.
                    genericRepository.uploadFilePublic(
                        basePreferencesManager.getToken().first(),
                        createRFQStateEvent.file
                    ).onEach {
                        rfqDataLiveData.value = it
                        Objects.toString(it)
                    }.launchIn(scope = viewModelScope)
                }
            }
        }

    }

    fun getKycStatus() {
        viewModelScope.launch {
            // collect never returns while the data store keeps emitting, so this coroutine lives
            // until the ViewModel is cleared; calling this repeatedly stacks collectors.
            // The stored KYC status is the Aadhaar-verified flag; each value goes to the screen.
            (basePreferencesManager as PreferencesDataStore).aadhaarVerifiedFlow().collect { kycVerified ->
                rfqMessageLiveData.postValue(kycVerified)
            }
        }
    }

    fun setRfqForm(data: CreateRfqForm) {
        viewModelScope.launch {
            // Launched so the caller never blocks; the send stays suspended until a collector of
            // rfqFormFlow receives it.
            _rfqFormChannel.send(
                SetRfqForm(data)
            )
        }
    }


}
