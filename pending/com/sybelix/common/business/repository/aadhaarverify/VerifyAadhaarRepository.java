package com.sybelix.common.business.repository.aadhaarverify;

import aadhaar.VerifyAadhaarRequest;
import com.sybelix.common.business.data.network.aadhaarverify.VerifyAadhaarDataSource;

import kotlinx.coroutines.flow.k2_2;

/**
 * Captures the token and request in a deferred k2_2; nothing runs until the result is used.
 */
public final class VerifyAadhaarRepository {

    public final VerifyAadhaarDataSource dataSource;

    public final k2_2 verifyAadhaar(String token, final VerifyAadhaarRequest verifyAadhaarRequest) {
        return new k2_2(new VerifyAadhaarRepository$verifyAadhaar$2(this, token, verifyAadhaarRequest, null));
    }

    public VerifyAadhaarRepository(VerifyAadhaarDataSource verifyAadhaarDataSource) {
        this.dataSource = verifyAadhaarDataSource;
    }
}
