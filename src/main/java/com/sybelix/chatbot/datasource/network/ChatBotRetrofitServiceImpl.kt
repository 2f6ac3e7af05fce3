/*
 * Wraps each chat-bot web call in a cold Flow that turns the outcome into ApiResponse values, and
 * nothing runs until a collector starts it. Every method follows the same path: call
 * ChatBotWebServices, map a successful HTTP status to Success with the body, and map any other
 * status to Error built from the first message ErrorParser extracts. A thrown exception emits an
 * Error only when CommonUtils finds a message, then ends the flow. Each flow finishes by emitting
 * ApiError(false), and getAllQueries also emits ApiError(true) before its call.
 */
package com.sybelix.chatbot.datasource.network

import com.sybelix.chatbot.datasource.network.models.CreateTicketRequest
import com.sybelix.chatbot.datasource.network.models.MessageSendRequest
import com.sybelix.chatbot.datasource.network.retrofit.ChatBotWebServices
import com.sybelix.common.business.domain.utils.CommonUtils
import app.result.ErrorParser
import app.result3.ApiError
import app.result3.ApiResponse
import app.result3.Error
import app.result3.Success
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no mutable state, so the same instance can serve several flows at once; each collection of
 * a returned flow repeats its network call.
 */
class ChatBotRetrofitServiceImpl(
    private val webServices: ChatBotWebServices,
    private val dispatcher: ErrorParser
) : ChatBotService {
    override fun createNewTicket(
        token: String,
        request: CreateTicketRequest
    ): Flow<ApiResponse> =
        flow {

            // Only the try branches assign result; the catch path emits its own values and
            // returns, so result is never read there.
            val result: ApiResponse = try {
                val response = webServices.createNewTicket(
                    token,
                    request
                )
                // isSuccessful on the raw OkHttp response is true for codes 200 to 299, so a 201
                // goes to Success and a 404 or 500 goes to the error branch.
                if (response.raw().isSuccessful) {

                    // A null body makes the !! throw inside the try, so that case is handled by
                    // the catch below, not by the error branch.
                    Success(response.body()!!)

                } else {
                    // Reads the failed response's error payload; message is treated as a list and
                    // only its first entry is shown.
                    val error = dispatcher.parseError(response)
                    // For example, a parsed message list of ["Ticket not found", "x"] yields an
                    // Error carrying "Ticket not found", and an empty list falls back to the fixed
                    // text.
                    if (error.message.isNotEmpty()) {
                        Error(CancellationException(error.message[0]))
                    } else {
                        Error(CancellationException("Something went wrong"))
                    }
                }
            } catch (throwable: Exception) {
                // The check uses getErrorMessage but the emitted text comes from
                // getSilentErrorMessage, so both helpers decide what the collector sees; if the
                // first returns empty, no Error is emitted at all.
                if (CommonUtils.getErrorMessage(throwable).isNotEmpty()) {
                    emit(
                        Error(
                            CancellationException(
                                CommonUtils.getSilentErrorMessage(
                                    throwable
                                )
                            )
                        )
                    )
                }
                // ApiError(false) is still emitted on this path, so collectors get the same
                // closing value as on a normal finish.
                emit(ApiError(false))
                // Leaving the flow here is what keeps the unassigned result from being emitted.
                return@flow
            }

            // The result always comes before the closing ApiError(false), so a collector can treat
            // that value as the end of the call.
            emit(result)

            emit(ApiError(false))

        }

    /**
     * Same mapping as createNewTicket, for closing the chat identified by id.
     */
    override fun closeChat(token: String, id: String): Flow<ApiResponse> = flow {


        val result: ApiResponse = try {
            val response = webServices.closeChat(
                token, id
            )
            if (response.raw().isSuccessful) {

                Success(response.body()!!)

            } else {
                val error = dispatcher.parseError(response)
                if (error.message.isNotEmpty()) {
                    Error(CancellationException(error.message[0]))
                } else {
                    Error(CancellationException("Something went wrong"))
                }
            }
        } catch (throwable: Exception) {
            if (CommonUtils.getErrorMessage(throwable).isNotEmpty()) {
                emit(
                    Error(
                        CancellationException(
                            CommonUtils.getSilentErrorMessage(
                                throwable
                            )
                        )
                    )
                )
            }
            emit(ApiError(false))
            return@flow
        }

        emit(result)
        emit(ApiError(false))

    }

    override fun getAllQueries(
        token: String,
        userId: String,
        pageNumber: Int,
        count: Int
    ): Flow<ApiResponse> = flow {
        // Emitted before the request starts, so collectors receive ApiError(true), then a Success
        // or Error, then ApiError(false); on an exception the middle value may be missing.
        emit(ApiError(true))

        val result: ApiResponse = try {
            val response = webServices.getAllQueries(
                token,
                userId,
                pageNumber,
                count
            )
            if (response.raw().isSuccessful) {

                Success(
                    response.body()!!
                )

            } else {
                val error = dispatcher.parseError(response)
                if (error.message.isNotEmpty()) {
                    Error(CancellationException(error.message[0]))
                } else {
                    Error(CancellationException("Something went wrong"))
                }
            }
        } catch (throwable: Exception) {
            if (CommonUtils.getErrorMessage(throwable).isNotEmpty()) {
                emit(
                    Error(
                        CancellationException(
                            CommonUtils.getSilentErrorMessage(
                                throwable
                            )
                        )
                    )
                )
            }
            emit(ApiError(false))
            return@flow
        }

        emit(result)

        emit(ApiError(false))

    }

    /**
     * Follows the shared pattern and emits no opening ApiError(true), unlike getAllQueries.
     */
    override fun getMessagesByQueryId(token: String, queryId: String): Flow<ApiResponse> =
        flow {
            val result: ApiResponse = try {
                val response = webServices.getMessagesByQueryId(
                    token,
                    queryId
                )
                if (response.raw().isSuccessful) {

                    Success(
                        response.body()!!
                    )

                } else {
                    val error = dispatcher.parseError(response)
                    if (error.message.isNotEmpty()) {
                        Error(CancellationException(error.message[0]))
                    } else {
                        Error(CancellationException("Something went wrong"))
                    }
                }
            } catch (throwable: Exception) {
                if (CommonUtils.getErrorMessage(throwable).isNotEmpty()) {
                    emit(
                        Error(
                            CancellationException(
                                CommonUtils.getSilentErrorMessage(
                                    throwable
                                )
                            )
                        )
                    )
                }
                emit(ApiError(false))
                return@flow
            }

            emit(result)
            emit(ApiError(false))
        }

    /**
     * Sends one message to the given ticket; failures are reported through the same Error and
     * closing ApiError(false) sequence as the other calls.
     */
    override fun sendMessage(
        token: String,
        ticketId: String,
        messageSendRequest: MessageSendRequest
    ): Flow<ApiResponse> = flow {
        val result: ApiResponse = try {
            val response = webServices.sendMessage(
                token,
                ticketId,
                messageSendRequest
            )
            if (response.raw().isSuccessful) {

                Success(
                    response.body()!!
                )

            } else {
                val error = dispatcher.parseError(response)
                if (error.message.isNotEmpty()) {
                    Error(CancellationException(error.message[0]))
                } else {
                    Error(CancellationException("Something went wrong"))
                }
            }
        } catch (throwable: Exception) {
            if (CommonUtils.getErrorMessage(throwable).isNotEmpty()) {
                emit(
                    Error(
                        CancellationException(
                            CommonUtils.getSilentErrorMessage(
                                throwable
                            )
                        )
                    )
                )
            }
            emit(ApiError(false))
            return@flow
        }

        emit(result)
        // Emitted after the result, in the same order the other methods use.
        emit(ApiError(false))
    }
}
