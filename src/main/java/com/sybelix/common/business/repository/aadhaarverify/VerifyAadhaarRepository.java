package com.sybelix.common.business.repository.aadhaarverify;

import com.sybelix.common.business.domain.model.aadhaarverify.VerifyAadhaarRequest;
import com.sybelix.common.business.data.network.aadhaarverify.VerifyAadhaarDataSource;

import app.result.ViewState;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Captures the token and request in a deferred Flow; nothing runs until the result is used.
 */
public final class VerifyAadhaarRepository {

    public final VerifyAadhaarDataSource dataSource;

    public final Flow<ViewState> verifyAadhaar(String token, final VerifyAadhaarRequest verifyAadhaarRequest) {
        return dataSource.verifyAadhaar(token, verifyAadhaarRequest);
    }

    public VerifyAadhaarRepository(VerifyAadhaarDataSource verifyAadhaarDataSource) {
        this.dataSource = verifyAadhaarDataSource;
    }
}
