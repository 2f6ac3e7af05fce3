/*
 * Loads a quote form and contact persons, submits a quote request, and uploads files. Each request
 * reads the current token from the preference store, calls a repository that returns a flow, and
 * writes every emitted value into a LiveData field. The flows are collected in viewModelScope,
 * which runs on the main thread, so the LiveData value setter is called there even though
 * setStateEvent starts on the IO dispatcher. The shared quoteForm is filled in over time and then
 * sent as it stands. One-off events travel through a channel that is read as a flow.
 */
package com.sybelix.listing.ui.createQuote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.ContactPerson
import app.quote.CreateQuoteFormModel
import app.quote.submit.SubmitCreateQuoteRequest
import app.result.ViewState
import app.form.FormComponentView
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.listing.business.repository.CreateListingFormRepository
import com.sybelix.listing.business.repository.QuoteRepository
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import state.Resource

class CreateQuoteViewModel
constructor(
    private val basePreferencesManager: DataStoreTag,
    private val quoteRepository: QuoteRepository,
    private val createListingFormRepository: CreateListingFormRepository,
    private val commonRepository: CommonRepository,
) : ViewModel() {

    // The channel has the default rendezvous capacity, so each send waits until a collector takes
    // the event. Because eventFlow comes from receiveAsFlow, each event reaches only one
    // collector.
    private val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    val catalogState = MutableLiveData<Resource<*>>()
    val listingFormState = MutableLiveData<Resource<*>>()
    val quoteSubmitState = MutableLiveData<Resource<*>>()

   // This request object is shared and mutable. getQuoteForm sets its creator business id, and
   // QuoteDraftState submits whatever the object holds at that moment, so its fields must be
   // filled before that event is dispatched.
   val quoteForm: SubmitCreateQuoteRequest = SubmitCreateQuoteRequest(null, "", "", "", "", "", "", null, "", mutableListOf())

    private val _commonDataState = MutableLiveData<ViewState>()
    val commonDataStateView = _commonDataState
    val contactPersons = arrayListOf<ContactPerson>()
    // The views of the rendered quote form, in form order; the screen fills it and the submit reads it.
    val uiCollection = ArrayList<FormComponentView>()

    // Each call starts its own coroutine, so several events can run at the same time and their
    // results can arrive in any order.
    fun setStateEvent(createQuoteStateEvent: QuoteState) {

        viewModelScope.launch(Dispatchers.IO) {
            when (createQuoteStateEvent) {
                is GetQuoteForm -> {
                    // first() takes the token value stored now and stops collecting, so a later
                    // token change does not restart this request.
                    val token = basePreferencesManager.getToken().first()

                    quoteRepository.getCreateQuoteForm(
                        token,
                        createQuoteStateEvent.catalogId, createQuoteStateEvent.language
                    )

                        .onEach { dataState -> catalogState.value = dataState }
                        .launchIn(viewModelScope)
                }

                is QuoteDraftState -> {
                    val token = basePreferencesManager.getToken().first()


                    quoteRepository.createRfq(token, quoteForm)
                        .onEach { dataState -> quoteSubmitState.value = dataState }
                        .launchIn(viewModelScope)
                }

                is GetContactPersons -> {
                    val token = basePreferencesManager.getToken().first()

                    createListingFormRepository.getContactPerson(
                        token,
                        createQuoteStateEvent.businessId.orEmpty(),
                        createQuoteStateEvent.businessListingId,"Quote"
                    )
                        .onEach { dataState -> listingFormState.value = dataState as Resource<*> }

                        .launchIn(viewModelScope)
                }

                is FetchUploadUrl -> {
                    val token = basePreferencesManager.getToken().first()

                    // The file must be non-null, because a null file throws a NullPointerException
                    // inside this coroutine.
                    commonRepository.uploadFilePublic(token, createQuoteStateEvent.file!!)

                        .onEach { dataState ->
                            _commonDataState.value = dataState
                            Objects.toString(dataState)
                        }
                        .launchIn(viewModelScope)

                }
            }

        }
    }

     fun getQuoteForm(catalogId: String, language: String,businessListingId: String) {
        viewModelScope.launch {

            // This fetch runs in its own coroutine and does not wait for the business id below. As
            // a result, catalogState and listingFormState may update in either order.
            setStateEvent(GetQuoteForm(catalogId, language))

            // the active business's id when one is active, otherwise the user's own business id
            val businessId = if (basePreferencesManager.isActive().first()) {
                basePreferencesManager.getBusinessPreferences().first().businessId
            } else {
                basePreferencesManager.getBusinessId().first()
            }

            // This is the only place in this code that sets the creator, and it must run before
            // the quote is submitted.
            quoteForm.createdByBusinessId = businessId


            setStateEvent(
                GetContactPersons(
                    businessId,
                    businessListingId
                )
            )
        }

    }

    fun setContactPersons(contacts: List<ContactPerson>) {
        viewModelScope.launch {
            // The launched coroutine waits here until eventFlow is collected. The event is
            // therefore kept while the screen has no collector, for as long as viewModelScope is
            // alive.
            eventChannel.send(SetContactPersons(contacts))
        }

    }

    fun setQuoteForm(data: CreateQuoteFormModel) {
        viewModelScope.launch {
            eventChannel.send(SetQuoteForm(data))
        }

    }
}
