package com.sybelix.common.business.repository.aadhaarverify;

import aadhaar.VerifiedAadhaarRequest;
import com.sybelix.common.business.data.network.aadhaarverify.VerifiedAadhaarDataSource;

import kotlinx.coroutines.flow.k2_2;

/**
 * Captures the token and request in a deferred k2_2; nothing runs until the result is used.
 */
public final class VerifiedAadhaarRepository {

    public final VerifiedAadhaarDataSource dataSource;

    public final k2_2 fetchVerifiedAadhaar(String token, final VerifiedAadhaarRequest verifiedAadhaarRequest) {
        return new k2_2(new VerifiedAadhaarRepository$verifiedAadhaar$2(this, token, verifiedAadhaarRequest, null));
    }

    public VerifiedAadhaarRepository(VerifiedAadhaarDataSource verifiedAadhaarDataSource) {
        this.dataSource = verifiedAadhaarDataSource;
    }
}
