/*
 * Checks a PAN request through the document-verify data source. Each returned snake-case
 * status-and-message state becomes one camel-case state produced by booleanResponseMapper.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.soltaTec.DocumentVerifyNetworkDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import soltatec.SoltaTecRequest

internal fun verifyPanFlow(soltaTecDataSource: DocumentVerifyNetworkDataSource, authToken: String, soltaTecRequest: SoltaTecRequest): Flow<Any?> = flow<DataState<BooleanStatusAndMessageCamelCase?>> {
    // Only each state's data is passed to the mapper, giving one emission per upstream state.
    soltaTecDataSource.soltaTec(authToken = authToken, panRequest = soltaTecRequest).collect {
            booleanStatusAndMessageData: DataState<BooleanStatusAndMessageSnakeCase> ->
        emit(
            booleanResponseMapper(
                booleanStatusAndMessageData.data
            ),
        )
    }
}
