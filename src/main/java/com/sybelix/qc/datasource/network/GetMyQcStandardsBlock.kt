/*
 * Fetches the user's QC standards over the network and reports each stage to a flow collector as
 * UI states. invoke first emits a loading-on state, then calls getMyQcStandards with the stored
 * token, business id, search and filter values. On an HTTP success it emits the body as a success
 * state. On a failure status it emits an error built from the parsed server message. A loading-off
 * state is emitted afterwards. Exceptions thrown during the call skip that and go to the catch
 * branch.
 */
package com.sybelix.qc.datasource.network

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.buyLeads.createErrorResult
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal class GetMyQcStandardsBlock(
    private val service: QcRetrofitServiceImpl,
    private val token: String,
    private val businessId: String,
    private val search: String,
    private val filterBy: String,
    private val isSlcmUser: Boolean
) {

    suspend fun invoke(emitter: FlowCollector<UiState>) {
        emitter.emit(LoadingState(true))
        try {
            // isSlcmUser is sent in its string form, either "true" or "false".
            val response = service.qcWebServices.getMyQcStandards(
                authorization = token,
                id = businessId,
                search = search,
                filterBy = filterBy,
                isSlcmUser = isSlcmUser.toString()
            )

            if (response.raw().isSuccessful) {
                // If the status is successful but the body is null, no success state is emitted,
                // and the collector sees only the loading-off state.
                response.body()?.let { responseBody ->
                    emitter.emit(Success(responseBody))
                }
            } else {
                val error = service.errorUtils.parseError(response)
                // Only the first parsed message is shown. An empty message list falls back to the
                // generic text.
                if (error.message.isEmpty().not()) {
                    emitter.emit(Error(CancellationException(error.message[0])))
                } else
                    emitter.emit(Error(CancellationException("Something went wrong")))
            }
            emitter.emit(LoadingState(false))
        } catch (e: Exception) {
            // On an exception, the result of createErrorResult is emitted. A second error state
            // follows only when CommonUtils yields a non-empty message for the same exception.
            emitter.emit(createErrorResult(e, false))
            if(CommonUtils.getErrorMessage(e).isNotEmpty()) emitter.emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
        }
    }
}
