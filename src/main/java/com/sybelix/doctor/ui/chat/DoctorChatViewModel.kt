/*
 * Loads the messages of a doctor query and sends or deletes messages for it. Progress is reported
 * through isLoading and results through two StateFlows. onTriggerEvent reads the stored token and
 * starts collecting the matching repository flow in viewModelScope. sendMessage puts an upload
 * step in front when a file is attached, then goes through onTriggerEvent itself. Delete results
 * and upload failures land in the same flow as send results, so a screen reading
 * sendMessageResponse sees whichever finished last.
 */
package com.sybelix.doctor.ui.chat

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.support.MessageSendRequestModel
import app.support.MessagesResponseModel
import com.project.agrireach.business.domain.state.DataState
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.repository.CommonRepository
import app.upload.model.FileUploadPublicResponse
import com.sybelix.doctor.business.domain.utils.UriRequestBodyFactory
import com.sybelix.doctor.business.repository.DoctorRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.result.LoadingState as UploadLoading

/**
 * Messages of one doctor query: loads them, sends text or an attachment, and exposes the results
 * as the generic DataState the chat screen reads.
 */
class DoctorChatViewModel(
    private val repository: DoctorRepository,
    private val commonRepository: CommonRepository,
    private val basePreferencesManager: DataStoreTag
) : ViewModel() {
    /**
     * Compose state shared by every request, so two requests in flight overwrite each other's
     * flag.
     */
    val isLoading = mutableStateOf(false)
    /**
     * Starts as Loading(false), meaning nothing has loaded yet and nothing is in progress.
     */
    val messagesResponse: MutableStateFlow<DataState<MessagesResponseModel>> = MutableStateFlow(DataState.Loading(false))
    val sendMessageResponse: MutableStateFlow<DataState<Any?>> = MutableStateFlow(DataState.Loading(false))

    /**
     * Each call launches its own coroutine, waits for the first token value, then starts a
     * collector that lives until the ViewModel is cleared. Calling twice runs two requests side by
     * side.
     */
    fun onTriggerEvent(event: ChatScreenBase) {
        viewModelScope.launch {
            val token = basePreferencesManager.getToken().first()
            when (event) {
                is GetMessagesByQueryIdEvent -> repository.getMessagesByQueryId(token, event.queryId).onEach {
                    // A loading state only moves isLoading; the StateFlow keeps its last success
                    // or error while a reload runs.
                    when (it) {
                        is LoadingState -> isLoading.value = it.loading
                        is DataStateSuccess -> messagesResponse.value = DataState.Success(it.data as MessagesResponseModel)
                        is DataStateError -> messagesResponse.value = DataState.Error(it.error)
                    }
                }.launchIn(viewModelScope)
                is SendMessageEvent -> repository.sendMessage(token, event.ticketId, event.messageSendRequestModel).onEach {
                    when (it) {
                        is LoadingState -> isLoading.value = it.loading
                        is DataStateSuccess -> sendMessageResponse.value = DataState.Success(it.data)
                        is DataStateError -> sendMessageResponse.value = DataState.Error(it.error)
                    }
                }.launchIn(viewModelScope)
                is DeleteMessageEvent -> repository.deleteMessage(token, event.messageId).onEach {
                    when (it) {
                        is LoadingState -> isLoading.value = it.loading
                        is DataStateSuccess -> sendMessageResponse.value = DataState.Success(it.data)
                        is DataStateError -> sendMessageResponse.value = DataState.Error(it.error)
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * A picked file is uploaded first and sent as the attachment with the text as caption; without
     * a file the text alone is sent.
     */
    fun sendMessage(context: Context, ticketId: String, text: String, uri: Uri?) {
        // Without a file, the attachment is sent as an empty string.
        if (uri == null) {
            onTriggerEvent(SendMessageEvent(ticketId, MessageSendRequestModel(attachment = "", content = text)))
            return
        }
        // The part is built on the caller's thread, before the coroutine starts.
        val part = UriRequestBodyFactory.toRequestBody(context.contentResolver, uri)
        viewModelScope.launch {
            commonRepository.uploadFilePublic(basePreferencesManager.getToken().first(), part).onEach {
                // On success, the upload's url becomes the attachment and a fresh SendMessageEvent
                // reads the token again. A failed upload sends no message.
                when (it) {
                    is UploadLoading -> isLoading.value = it.isLoading
                    is ResultSuccess -> onTriggerEvent(SendMessageEvent(ticketId,
                        MessageSendRequestModel(attachment = (it.data as FileUploadPublicResponse).url, content = text)))
                    is ResultError -> sendMessageResponse.value = DataState.Error(it.exception)
                }
            }.launchIn(viewModelScope)
        }
    }
}
