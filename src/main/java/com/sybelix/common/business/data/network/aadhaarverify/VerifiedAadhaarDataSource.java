/*
 * Declares one operation that returns a flow of ViewState values for a verified aadhaar request
 * made with an auth token.
 */
package com.sybelix.common.business.data.network.aadhaarverify;

import app.result.ViewState;
import com.sybelix.common.business.domain.model.aadhaarverify.VerifiedAadhaarRequest;
import kotlinx.coroutines.flow.Flow;

/**
 * Verified aadhaar data source.
 */
public interface VerifiedAadhaarDataSource {
    Flow<ViewState> verifiedAadhaar(String authToken, VerifiedAadhaarRequest request);
}
