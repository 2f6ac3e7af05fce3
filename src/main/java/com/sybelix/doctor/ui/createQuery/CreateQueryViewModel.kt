/*
 * Drives the create-ticket form. createQuery can upload a picked file through CommonRepository
 * first. setStateEvent then wraps the form fields and the file URL in a CreateNewTicket event and
 * sends it through DoctorRepository. Each repository call returns a flow that is collected in
 * viewModelScope, after the access token is read from DataStoreTag. The upload and the ticket
 * request both drive the shared isLoading flag. Upload failures go to uploadState, while ticket
 * success and failure go to submitState.
 */
package com.sybelix.doctor.ui.createQuery

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import app.loading.DataState2
import app.loading.DataStateError
import app.loading.LoadingState as DataStateLoading
import app.loading.DataStateSuccess
import app.support.CreateTicketMessageRequestModel
import app.support.CreateTicketRequestModel
import app.upload.model.FileUploadPublicResponse
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.CommonRepository
import com.sybelix.common.business.repository.CommoditiesRepository
import com.sybelix.doctor.business.domain.utils.UriRequestBodyFactory
import com.sybelix.doctor.business.repository.DoctorRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CreateQueryViewModel(
    private val repository: DoctorRepository,
    private val commonRepository: CommonRepository,
    commoditiesRepository: CommoditiesRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {

    /**
     * Shared by the upload and the ticket request, so one flag covers the whole submit. As a
     * StateFlow it drops an emit equal to its current value, so two true emits in a row notify
     * observers once.
     */
    val isLoading: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    /**
     * Read-only view of isLoading for observers; writes still go through isLoading itself.
     */
    val isLoadingState = isLoading.asStateFlow()

    /**
     * Receives only upload errors and starts as not loading.
     */
    val uploadState: MutableStateFlow<ViewState> =
        MutableStateFlow(LoadingState(false))

    val ticketState: MutableStateFlow<ViewState> =
        MutableStateFlow(LoadingState(false))

    /**
     * Receives the ticket request's success or error and starts as DataStateLoading(false).
     */
    val submitState: MutableStateFlow<DataState2> =
        MutableStateFlow(DataStateLoading(false))


    /**
     * The form's submit: a picked file is uploaded first and the ticket is created with its URL;
     * without a file the ticket has no attachment.
     */
    fun createQuery(
        context: Context, commodityId: String, commodityName: String,
        subject: String, content: String, uri: Uri?
    ) {
        // With no file picked, the ticket is created at once with an empty attachment string and
        // the upload is skipped.
        if (uri == null) {
            setStateEvent(subject, commodityId, commodityName, content, "")
            return
        }
        // The multipart body is built from the content resolver on the calling thread, before any
        // coroutine starts.
        val part = UriRequestBodyFactory.toRequestBody(context.contentResolver, uri)
        viewModelScope.launch {
            // first() takes one token value and stops collecting, so a later token change does not
            // resend. launchIn runs the upload collection as its own coroutine in viewModelScope.
            commonRepository.uploadFilePublic(basePreferencesManager.getAccessToken().first(), part)
                .onEach {
                    // On success the data is cast to FileUploadPublicResponse, which throws if the
                    // repository returns another type. The ticket is created only after the upload
                    // succeeds; on an error nothing is created.
                    when (it) {
                        is LoadingState -> isLoading.emit(it.isLoading)
                        is ResultSuccess -> setStateEvent(subject, commodityId, commodityName, content,
                            (it.data as FileUploadPublicResponse).url)
                        is ResultError -> uploadState.emit(it)
                    }
                }.launchIn(viewModelScope)
        }
    }

    /**
     * Builds the ticket request with a single message holding the content and the attachment URL,
     * then sends it. It is called directly for a form without a file, and again from each upload
     * success.
     */
    fun setStateEvent(
        subject: String, commodityId: String, commodityName: String,
        content: String, attachment: String
    ) {
        val event: CreateQueryState = CreateNewTicket(
            CreateTicketRequestModel(
                subject = subject,
                commodityName = commodityName,
                commodityId = commodityId,
                messages = CreateTicketMessageRequestModel(
                    content = content,
                    attachment = attachment
                )
            )
        )
        // Launched because reading the token suspends. Each call starts its own request and
        // nothing cancels an earlier one, so submitting twice sends two tickets.
        viewModelScope.launch {
            when (event) {
                is CreateNewTicket -> {
                    val authToken = basePreferencesManager.getAccessToken().first()
                    repository.createNewTicket(authToken, event.requestModel)
                        .onEach {
                            when (it) {
                                is DataStateLoading -> {
                                    // Loading events only move the shared flag; submitState keeps
                                    // its last value until a success or an error arrives.
                                    isLoading.emit(it.loading)
                                }
                                is DataStateSuccess -> {
                                    submitState.emit(it)
                                }
                                is DataStateError -> {
                                    submitState.emit(it)
                                }
                            }
                        }
                        .launchIn(viewModelScope)
                }
                is FetchNewQueryUploadUrl -> {
                    // Follows the same pattern as createQuery: upload the file, then re-enter
                    // setStateEvent with the URL the upload returns.
                    val authToken = basePreferencesManager.getAccessToken().first()
                    commonRepository.uploadFilePublic(authToken, event.file)
                        .onEach {
                            when (it) {
                                is LoadingState -> {
                                    isLoading.emit(it.isLoading)
                                }
                                is ResultSuccess -> {
                                    // Upload done: create the ticket with the uploaded file's URL
                                    setStateEvent(
                                        event.requestModel.subject,
                                        event.requestModel.commodityId,
                                        event.requestModel.commodityName,
                                        event.requestModel.messages.content,
                                        (it.data as FileUploadPublicResponse).url
                                    )
                                }
                                is ResultError -> {
                                    uploadState.emit(it)
                                }
                            }

                        }.launchIn(viewModelScope)

                }

                CreateQueryStateDefault.instance ->
                    basePreferencesManager.run {
                        getAccessToken().first()
                        getPreferenceFlow().first()
                        // The doctor-details fetch this branch made (fetchDoctorDetails(token,
                        // preference, true), results dropped) has no repository member, service
                        // call or endpoint under any name; restore it once its job is known.
                    }
            }
        }

    }

}
