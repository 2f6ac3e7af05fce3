/*
 * Holds the state of a multi-step business listing form and relays UI events and repository
 * results. Helper methods and setDefaults push events into a channel, which the screen reads once
 * through eventFlow. setStateEvent sends each ListingAction to a repository call and writes each
 * emitted value into a matching LiveData. submitListingRequest is one mutable request that
 * setDefaults, findContact and the screens fill in. SaveDraftAction then copies the mobile and
 * verification fields into it and sends it.
 */
package com.sybelix.listing.ui.createBusinessListing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.ContactPerson
import app.form.FormComponentView
import app.form.model.FormComponentModel
import app.listing.SubmitListingRequest
import com.sybelix.listing.business.domain.model.catalogue.CatalogueList
import listing.CreateListingFormModel
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.common.business.repository.CountryListRepository
import com.sybelix.listing.business.repository.CreateListingFormRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CreateBusinessListingViewModel(
    private val basePreferencesManager: DataStoreTag,
    private val createListingFormRepository: CreateListingFormRepository,
    private val commonRepository: CommonRepository,
    private val countryListRepository: CountryListRepository
) :
    ViewModel() {

    /**
     * isVerified is copied into the request on SaveDraftAction, and setDefaults resets it to
     * false.
     */
    var isEditing: Boolean = false
    var isSubmitting: Boolean = false
    var isLoading: Boolean = false
    var isFormReady: Boolean = false
    var isVerified: Boolean = false
    /**
     * The constructor already receives blank values, and apply sets the same fields again; inside
     * apply, this refers to the request, so this.isVerified sets the request's flag, not the
     * ViewModel's.
     */
    var submitListingRequest = SubmitListingRequest("", arrayListOf(), arrayListOf(), "", "", "", arrayListOf(), arrayListOf(), arrayListOf(), "", "", false, "", "", "", "", "", false).apply {
        business = ""
        listingCatalog = arrayListOf()
        secondaryListingCatalog = arrayListOf()
        name = ""
        thumbnail = ""
        contactPerson = ""
        additionalDetails = arrayListOf()
        basicDetails = arrayListOf()
        specificationDetails = arrayListOf()
        previousListingId = ""
        mobile = ""
        this.isVerified = false
        businessName = ""
        contactPersonName = ""

        mobilePrefix = ""
        altMobilePrefix = ""
        altMobile = ""
        isAltMobile = false
    }
    var catalogId = ""
    var contactList = arrayListOf<ContactPerson>()
    var mobileNumber = ""

    // the business name as edited on the business-details step
    var businessName = ""

    // the user's current mobile number
    var userMobile = ""

    /**
     * Copied into submitListingRequest.altMobile when a draft is saved, so it must be set before
     * SaveDraftAction.
     */
    var altMobile = ""

    // The catalogues picked for the listing and their ids, which the listing form is loaded for;
    // the product or service they name is shown on the basic-details step.
    val selectedCatalogues = arrayListOf<CatalogueList.Data>()
    val catalogIds = arrayListOf<String>()
    var productOrService = ""
    val selectedProducts = arrayListOf<Any>()
    val selectedServices = arrayListOf<Any>()
    val selectedProductDetails = arrayListOf<Any>()

    // The loaded listing form, and whether it has a specification step.
    val selectedForm = MutableLiveData<CreateListingFormModel>()
    var hasDetails = false

    val productItems = arrayListOf<FormComponentView>()
    val specItems = arrayListOf<FormComponentView>()
    val additionalItems = arrayListOf<FormComponentView>()

    /**
     * A rendezvous Channel: each send suspends until a collector takes the event, which is why
     * every sender runs in its own launched coroutine. Because the flow comes from receiveAsFlow,
     * each event goes to only one collector.
     */
    val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Each state holds the latest value from one repository flow, typed Any?, so observers must
     * check the type themselves.
     */
    val contactPersonState = MutableLiveData<Any?>()
    val createFormState = MutableLiveData<Any?>()
    val mobileState = MutableLiveData<Any?>()
    val saveDraftState = MutableLiveData<Any?>()
    val uploadFileState = MutableLiveData<Any?>()
    /**
     * This is the same LiveData object as uploadFileState, so observing either one gives the same
     * updates.
     */
    val uploadFileStateAlias = uploadFileState
    val mobileValidationState = MutableLiveData<Any?>()
    val otpState = MutableLiveData<Any?>()
    val countryListState = MutableLiveData<Any?>()

    /**
     * setDefaults launches its own coroutine, so init does not wait for the preferences.
     * funcheckuser then runs in a second coroutine.
     */
    init {
        setDefaults()
        viewModelScope.launch {
            funcheckuser()
        }
    }

    /**
     * Fire-and-forget: returns at once, and the event is delivered only once the screen collects
     * eventFlow.
     */
    fun createAdditionalDetailsForm(basicDetailsModel: List<FormComponentModel>) {
        viewModelScope.launch {
            eventChannel.send(SetAdditionalDetailsForm(basicDetailsModel))
        }
    }

    fun createChooseProductServiceForm(basicDetailsModel: List<FormComponentModel>) {
        viewModelScope.launch {
            eventChannel.send(SetChooseProductServiceForm(basicDetailsModel))
        }
    }

    fun createSpecificationDetailsForm(basicDetailsModel: List<FormComponentModel>) {
        viewModelScope.launch {
            eventChannel.send(SetSpecificationDetailsForm(basicDetailsModel))
        }
    }

    /**
     * Reads only the first value of each preferences flow, so later changes do not reach this
     * request. The business name also fills in as the contact person name until findContact finds
     * a match.
     */
    fun setDefaults() {
        viewModelScope.launch(Dispatchers.Main) {
            // set business details before anything else
            basePreferencesManager.getBusinessPreferencesFlow().first().let {
                // With a rendezvous channel, the request fields below are written only after a
                // collector has taken both events.
                eventChannel.send(SetBusinessName(it.businessName, it.businessId))
                eventChannel.send(SetContactPersonName(it.businessName))
                this@CreateBusinessListingViewModel.submitListingRequest.businessName =
                    it.businessName
                this@CreateBusinessListingViewModel.submitListingRequest.contactPersonName =
                    it.businessName
                this@CreateBusinessListingViewModel.submitListingRequest.business =
                    it.businessId
            }

            val primaryMobile = basePreferencesManager.userPreferencesFlow().first().userMobile
            // Later copied into submitListingRequest.mobile by SaveDraftAction.
            userMobile = basePreferencesManager.userPreferencesFlow().first().userMobile
            isVerified = false
        }
    }

    /**
     * User ids are read from preferences again for each contact. If no contact matches,
     * contactPerson stays unchanged and the name stays as the business name. If two contacts
     * match, both names are sent and the last one wins.
     */
    fun findContact(contactList: List<ContactPerson>) {
        viewModelScope.launch {
            contactList.forEach { contact ->
                if (contact._id == basePreferencesManager.userPreferencesFlow().first().userId) {
                    this@CreateBusinessListingViewModel.submitListingRequest.contactPerson =
                        contact._id
                    eventChannel.send(SetContactPersonName(contact.name))
                }
            }
        }
    }

    /**
     * Returns the launched Job, so a caller can wait for the send or cancel it.
     */
    fun setContactPersons(contacts: List<ContactPerson>) = viewModelScope.launch {
        eventChannel.send(SetContactPersons(contacts))
    }

    /**
     * Each branch reads the token first, then starts a separate collector with launchIn and
     * returns. The onEach blocks run in viewModelScope on the main dispatcher, which is why
     * assigning value directly is allowed. Calling the same action twice starts two collectors
     * that write to the same LiveData.
     */
    fun setStateEvent(chooseProductServiceStateEvent: ListingAction) {
        viewModelScope.launch(Dispatchers.Main) {
            when (chooseProductServiceStateEvent) {
                is GetCreateListingForm -> {
                    // GetCreateListingForm and GetMyListingUpdateForm both write to
                    // createFormState, so the latest emission from either one is the value an
                    // observer sees.
                    createListingFormRepository.getCatalogForm(
                        basePreferencesManager.getToken().first(),
                        chooseProductServiceStateEvent.language,
                        chooseProductServiceStateEvent.catalogId
                    ).onEach { data ->

                        data.toString()
                        createFormState.value = data
                    }.launchIn(viewModelScope)
                }
                is SubmitListingAction -> {
                    // The access token, then the business id from the business preferences.
                    createListingFormRepository.getContactPerson(
                        basePreferencesManager.getToken()
                            .first(), basePreferencesManager.getBusinessPreferencesFlow()
                            .first().businessId, "", "Listing"
                    ).onEach { dataState ->
                        contactPersonState.value = dataState
                    }.launchIn(viewModelScope)

                }
                // SaveDraftAction is matched as an object, not with is. Right before sending, the
                // request takes userMobile, altMobile and isVerified. For example, a user who
                // never changed the number saves with the mobile number read in setDefaults.
                SaveDraftAction -> {
                    submitListingRequest.mobile = userMobile

                    // also set the currently selected alt mobile value here
                    submitListingRequest.altMobile = altMobile

                    submitListingRequest.isVerified = isVerified
                    createListingFormRepository.createBusinessListing(
                        basePreferencesManager.getToken()
                            .first(), submitListingRequest
                    ).onEach { dataState ->
                        saveDraftState.value = dataState
                    }.launchIn(viewModelScope)
                }

                is FetchUploadUrl -> {

                    commonRepository.uploadFilePublic(
                        basePreferencesManager.getToken().first(),
                        chooseProductServiceStateEvent.file
                    ).onEach { dataState ->
                        uploadFileState.value = dataState
                        dataState.toString()
                    }.launchIn(viewModelScope)
                }

                is GetMyListingUpdateForm -> {
                    createListingFormRepository.getMyListingUpdateForm(
                        basePreferencesManager.getToken().first(),
                        chooseProductServiceStateEvent.businessListingId
                    ).onEach { dataState ->
                        dataState.toString()
                        createFormState.value = dataState
                    }.launchIn(viewModelScope)
                }

                is ValidateNumber -> {
                    // The prefix comes from submitListingRequest.mobilePrefix, which stays empty
                    // until a screen sets it.
                    createListingFormRepository.checkMobileNumber(
                        submitListingRequest.mobilePrefix, chooseProductServiceStateEvent.mobileNumber
                    ).onEach { dataState ->
                        mobileValidationState.value = dataState
                    }.launchIn(viewModelScope)
                }

                is GetOtp -> {
                    createListingFormRepository.generateOtp(
                        chooseProductServiceStateEvent.mobileNumber
                    ).onEach { dataState ->
                        otpState.value = dataState
                    }.launchIn(viewModelScope)
                }

                is CancelListingAction -> {
                    // CancelListingAction only loads the country list into countryListState; it
                    // does not touch submitListingRequest.
                    countryListRepository.getCountryList().onEach { dataState ->
                        countryListState.value = dataState
                    }.launchIn(viewModelScope)
                }
            }
        }
    }

    /**
     * Collects every role emission and ignores it, so the coroutine from init stays suspended
     * until the flow ends or viewModelScope is cancelled.
     */
    suspend fun funcheckuser() {
        basePreferencesManager.userRoleFlow().collect {

        }
    }
}
