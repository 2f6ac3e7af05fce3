/*
 * Turns chat UI actions into repository calls and publishes their results as state flows and
 * Compose booleans. setStateEvent is the single entry point. Each branch reads the auth token from
 * the preferences store, then collects a repository flow in viewModelScope and writes its finished
 * results to one state flow. File actions run in two stages: a successful public upload feeds its
 * URL into a follow-up ticket creation or message send. submittingState and fetchingState are
 * shared by several branches, so whichever flow emits last decides their value.
 */
package com.sybelix.chatbot.ui.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import app.result3.ApiError
import app.result3.ApiResponse
import app.result3.Error
import app.result3.Success
import com.sybelix.chatbot.business.repository.ChatBotRepository
import com.sybelix.common.business.domain.utils.dataStore.DataStoreTag
import com.sybelix.common.business.domain.utils.dataStore.PreferencesDataStore
import com.sybelix.common.business.repository.CommonRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import com.sybelix.chatbot.datasource.network.models.MessageData
import app.ticket.CreateTicketRequestModel
import app.ticket.MessageSendRequestModel
import app.ticket.CreateTicketMessageRequestModel
import app.upload.model.FileUploadPublicResponse

class ChatViewModel(
    private val repository: ChatBotRepository, private val commonRepository: CommonRepository, private val basePreferencesManager: DataStoreTag
) : ViewModel() {

    /**
     * Set to true when message fetching, message sending or chat closing starts, and reset to
     * false when that flow emits Error or Success. Ticket creation instead copies ApiError.value
     * into it.
     */
    val submittingState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Mirrors LoadingState.isLoading from either upload branch, so it tracks the most recent
     * upload emission.
     */
    val fetchingState: MutableState<Boolean> = mutableStateOf(false)
    val refreshingState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Each ApiResponse flow starts as ApiError(false). The CreateNewTicket branch reads
     * ApiError.value as a submitting flag, so this initial value reads as idle with no result yet.
     */
    private val _messagesState: MutableStateFlow<ApiResponse> = MutableStateFlow(ApiError(false))
    val messagesState: StateFlow<ApiResponse> get() = _messagesState

    private val _answersState: MutableStateFlow<ApiResponse> = MutableStateFlow(ApiError(false))
    val answersState: StateFlow<ApiResponse> get() = _answersState

    private val _queriesState: MutableStateFlow<ApiResponse> = MutableStateFlow(ApiError(false))
    val queriesState: StateFlow<ApiResponse> get() = _queriesState

    private val _historyState = MutableStateFlow<ViewState>(LoadingState(false))

    private val _feedbackState: MutableStateFlow<ApiResponse> = MutableStateFlow(ApiError(false))
    val feedbackState: StateFlow<ApiResponse> get() = _feedbackState

    /**
     * The cast runs on every access and throws ClassCastException if the injected DataStoreTag is
     * not a PreferencesDataStore.
     */
    private val preferencesManager: PreferencesDataStore
        get() = basePreferencesManager as PreferencesDataStore

    /**
     * Holds an empty string until the init coroutine receives the first preferences emission.
     */
    var tempUserId = ""

    init {
        viewModelScope.launch {
            // get userId on viewmodel init and store it in memory
            tempUserId = preferencesManager.userPreferencesFlow().first().userName
        }
    }

    val isOnline = MutableStateFlow(false)
    val isConnected = MutableStateFlow(false)

    val conversations = MutableStateFlow<List<MessageData>>(emptyList())

    /**
     * distinctBy keeps the first element for each id, so a repeated id is dropped and does not
     * replace the stored message. For example, [a(1), b(2)] plus b'(2) stays [a(1), b(2)].
     */
    fun addDistinctMessage(message: MessageData) {
        conversations.update { currentList ->
            (currentList + message).distinctBy { it.id }
        }
    }

    /**
     * Also called back by the FetchNewQueryUploadUrl branch, with the uploaded URL as the
     * attachment.
     */
    fun submitTicket(subject: String, content: String, attachment: String) {
        setStateEvent(
            CreateNewTicket(
                CreateTicketRequestModel(
                    subject = subject, messages = CreateTicketMessageRequestModel(
                        content = content, attachment = attachment
                    )
                )
            )
        )
    }

    /**
     * At most one branch runs per call, because each branch returns after launchIn. launchIn
     * starts a separate collection in viewModelScope, so this coroutine ends at once while the
     * repository flow keeps being collected. Sending the same event twice starts two collections.
     */
    fun setStateEvent(stateEvent: ChatUiBase) {
        viewModelScope.launch {
            if (stateEvent is GetMessagesByQueryIdEvent) {
                // submittingState is set to true here and reset once a result arrives.
                submittingState.value = true

                // first() takes a single token value, so a token change during collection is not
                // picked up.
                val token = preferencesManager.getToken().first()

                repository.getMessagesByQueryId(token, stateEvent.queryId).onEach {
                    // Other emissions, such as loading states, are ignored; only finished results
                    // reach messagesState.
                    if (it is Error || it is Success) {
                        _messagesState.emit(it)
                        submittingState.value = false
                    }
                }.launchIn(viewModelScope)

                return@launch
            }

            if (stateEvent is CreateNewTicket) {
                val token = preferencesManager.getToken().first()

                repository.createNewTicket(token, stateEvent.requestModel).onEach {
                    // Here ApiError is not a failure result: its value drives submittingState,
                    // while Error and Success go to answersState.
                    when (it) {
                        is Error -> _answersState.emit(it)
                        is Success -> _answersState.emit(it)
                        is ApiError -> submittingState.value = it.value
                    }
                }.launchIn(viewModelScope)

                return@launch
            }

            if (stateEvent is FetchNewQueryUploadUrl) {
                val token = preferencesManager.getToken().first()

                // After a successful upload the returned URL becomes the attachment of a fresh
                // CreateNewTicket, so the ticket is created only once the file is stored. The
                // cast to FileUploadPublicResponse throws if the result data has another type.
                commonRepository.uploadFilePublic(token, stateEvent.file).onEach {
                    when (it) {
                        is ResultSuccess -> submitTicket(
                            stateEvent.requestModel.subject, stateEvent.requestModel.messages.content, (it.data as FileUploadPublicResponse).url
                        )

                        is LoadingState -> fetchingState.value = it.isLoading
                        is ResultError -> _answersState.emit(Error(it.exception))
                    }
                }.launchIn(viewModelScope)

                return@launch
            }

            // The result goes to queriesState, the same flow that receives upload failures from
            // FetchChatUploadUrl.
            if (stateEvent is SendMessageEvent) {
                submittingState.value = true

                val token = preferencesManager.getToken().first()

                repository.sendMessage(token, stateEvent.ticketId, stateEvent.messageSendRequestModel).onEach {
                    if (it is Error || it is Success) {
                        _queriesState.emit(it)
                        submittingState.value = false
                    }
                }.launchIn(viewModelScope)

                return@launch
            }

            if (stateEvent is FetchChatUploadUrl) {
                val token = preferencesManager.getToken().first()

                // On success the uploaded URL becomes the attachment of a new SendMessageEvent.
                // That event re-enters setStateEvent and reads the token again.
                commonRepository.uploadFilePublic(token, stateEvent.file).onEach {
                    when (it) {
                        is ResultSuccess -> setStateEvent(
                            SendMessageEvent(
                                stateEvent.queryId, MessageSendRequestModel((it.data as FileUploadPublicResponse).url, stateEvent.content)
                            )
                        )

                        is LoadingState -> fetchingState.value = it.isLoading
                        is ResultError -> _queriesState.emit(Error(it.exception))
                    }
                }.launchIn(viewModelScope)

                return@launch
            }

            if (stateEvent is CloseChatEvent) {
                submittingState.value = true

                val token = preferencesManager.getToken().first()

                // The close result is published on feedbackState, not on messagesState.
                repository.closeChat(token, stateEvent.id).onEach {
                    if (it is Error || it is Success) {
                        _feedbackState.emit(it)
                        submittingState.value = false
                    }
                }.launchIn(viewModelScope)

                return@launch
            }
        }
    }

    fun replyToQuery(
        file: MultipartBody.Part?, queryId: String, content: String
    ) {
        // The !! throws NullPointerException for a null file, so a reply always goes through an
        // upload first.
        setStateEvent(FetchChatUploadUrl(file!!, queryId, content))
    }

    /**
     * The empty attachment is never sent. The upload branch forwards only subject and content, and
     * takes the attachment from the uploaded URL. The file must be non-null, or !! throws.
     */
    fun createQuery(file: MultipartBody.Part?, subject: String, content: String) {
        setStateEvent(
            FetchNewQueryUploadUrl(
                file!!, CreateTicketRequestModel(
                    subject = subject, messages = CreateTicketMessageRequestModel(
                        content = content, attachment = ""
                    )
                )
            )
        )
    }
}
