/*
 * Declares one operation: given an auth token and a verify request, return a flow of ViewState
 * values.
 */
package com.sybelix.common.business.data.network.aadhaarverify;

import app.result.ViewState;
import com.sybelix.common.business.domain.model.aadhaarverify.VerifyAadhaarRequest;
import kotlinx.coroutines.flow.Flow;

/**
 * Abstraction over VerifyAadhaar Data Source.
 */
public interface VerifyAadhaarDataSource {
    Flow<ViewState> verifyAadhaar(String authToken, VerifyAadhaarRequest request);
}
