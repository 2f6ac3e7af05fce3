/*
 * Exposes the terms-and-conditions network calls as cold flows of ViewState. Each method opens a
 * flow builder, calls the matching CommonRetrofitService method and collects that result flow into
 * an adapter collector, which re-emits into the builder's own collector. Reads pass through
 * TermsAndConditionMapper, which builds domain responses, and updates pass through
 * TermsAndConditionForwarder. Nothing runs until a caller collects the returned flow.
 */
package com.sybelix.common.business.data.network.termsAndCondtions

import app.result.ViewState
import com.sybelix.common.datasource.network.CommonRetrofitService
import com.sybelix.common.datasource.network.models.termsandcondition.UpdateTermsAndConditionsNetworkRequest
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import terms.TermsAndConditionUpdateRequest

class TermsAndConditionDataSourceImpl constructor(private val retrofitService: CommonRetrofitService,
                                                   val dataMapper: CommonNetworkMappers,
                                                   private val responseMapper: CommonNetworkMappers
): TermsAndConditionDataSource{

    /**
     * Because of flowOn, the service call and mapping run on the IO dispatcher, while the caller
     * still receives values on its own context.
     */
    override fun getTermsAndCondition(token: String, userId: String): Flow<ViewState> {
        return flow {
            // The mapper gets this data source so it can reach dataMapper, and it emits only into
            // the builder's collector, so every value leaves from this flow.
            retrofitService.getTermsAndCondition(token, userId)
                .collect(TermsAndConditionMapper(this, this@TermsAndConditionDataSourceImpl))
        }
            .flowOn(Dispatchers.IO)
    }

    override fun updateTermsAndCondition(token : String , updateTermsAndConditionsRequest: TermsAndConditionUpdateRequest): Flow<ViewState> {
       return flow {
           // Only latitude and longitude0 are copied from the domain request into the network
           // request body.
           retrofitService.updateTermsAndCondition(token , UpdateTermsAndConditionsNetworkRequest(updateTermsAndConditionsRequest.latitude, updateTermsAndConditionsRequest.longitude0))
               .collect(TermsAndConditionForwarder(this))
       }
    }
}
