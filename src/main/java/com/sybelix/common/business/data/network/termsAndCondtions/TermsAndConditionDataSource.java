/*
 * Reads and updates the terms. Both calls take a token first and return a flow of ViewState.
 */
package com.sybelix.common.business.data.network.termsAndCondtions;

import app.result.ViewState;
import kotlinx.coroutines.flow.Flow;
import terms.TermsAndConditionUpdateRequest;

/**
 * Terms calls, as TermsAndConditionDataSourceImpl implements them.
 */
public interface TermsAndConditionDataSource {
    Flow<ViewState> getTermsAndCondition(String token, String userId);

    Flow<ViewState> updateTermsAndCondition(String token, TermsAndConditionUpdateRequest request);
}
