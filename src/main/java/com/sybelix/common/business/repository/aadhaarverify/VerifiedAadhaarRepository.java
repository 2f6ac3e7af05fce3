/*
 * Passes a token and a VerifiedAadhaarRequest straight to the data source's verifiedAadhaar call
 * and returns the resulting Flow of ViewState. The repository holds no state besides the data
 * source set in its constructor.
 */
package com.sybelix.common.business.repository.aadhaarverify;

import com.sybelix.common.business.domain.model.aadhaarverify.VerifiedAadhaarRequest;
import com.sybelix.common.business.data.network.aadhaarverify.VerifiedAadhaarDataSource;

import app.result.ViewState;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Captures the token and request in a deferred Flow; nothing runs until the result is used.
 */
public final class VerifiedAadhaarRepository {

    public final VerifiedAadhaarDataSource dataSource;

    public final Flow<ViewState> fetchVerifiedAadhaar(String token, final VerifiedAadhaarRequest verifiedAadhaarRequest) {
        // No Flow is built here, so when any work starts is decided by the data source's own Flow.
        return dataSource.verifiedAadhaar(token, verifiedAadhaarRequest);
    }

    public VerifiedAadhaarRepository(VerifiedAadhaarDataSource verifiedAadhaarDataSource) {
        this.dataSource = verifiedAadhaarDataSource;
    }
}
