/*
 * Exposes terms-and-conditions reads and updates as cold ViewState flows, each passing the data
 * source's flow through a mapper that emits into the returned flow.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.termsAndCondtions.TermsAndConditionDataSource
import kotlinx.coroutines.flow.flow
import terms.TermsAndConditionUpdateRequest
import app.result.ViewState

class TermsAndConditionRepository(private val api:TermsAndConditionDataSource)
{
    fun getTermsAndCondition(authToken: String, userId: String) = flow<ViewState>{
        api.getTermsAndCondition(authToken,userId).collect(TermsAndConditionFlowMapper(this))
    }

    /**
     * The update is sent only when the returned flow is collected, and again on each new
     * collection.
     */
    fun updateTermsAndCondition(authToken:String, request: TermsAndConditionUpdateRequest) = flow<ViewState>{
        api.updateTermsAndCondition(authToken,request).collect(TermsAndConditionUpdateFlowMapper(this))
    }
}
