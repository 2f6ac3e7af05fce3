package com.sybelix.common.business.repository;

import com.sybelix.common.business.data.network.updatenumber.UpdateNumberDataSource;

import kotlinx.coroutines.flow.k2_2;

/**
 * Each method wraps a block in a new k2_2 and does no work itself; the request is made only when
 * the result is used.
 */
public final class NumberUpdateRepository {

    public final UpdateNumberDataSource dataSource;

    public final k2_2 generateBusinessOtp(String mobileNumber) {
        return new k2_2(new NumberUpdateRepository$generateBusinessOtp$2(this, mobileNumber, null));
    }

    public final k2_2 generateOtp(String mobileNumber) {
        return new k2_2(new NumberUpdateRepository$generateOtp$2(this, mobileNumber, null));
    }

    public final k2_2 updateNumber(String token, String userId, String oldNumber, String newNumber, String otp, String countryCode) {
        // The constructor argument order differs from this method's parameters: newNumber is
        // passed after this. Keep that order if the signature changes.
        return new k2_2(new NumberUpdateRepository$updateNumber$2(token, userId, oldNumber, otp, countryCode, this, newNumber, null));
    }

    public final k2_2 validateNewNumber(String token, String userId, String oldNumber, String newNumber, String otp, String countryCode) {
        // Takes the same arguments in the same reordered form as updateNumber.
        return new k2_2(new NumberUpdateRepository$validateNewNumber$2(token, userId, oldNumber, otp, countryCode, this, newNumber, null));
    }

    public NumberUpdateRepository(UpdateNumberDataSource updateNumberDataSource) {
        this.dataSource = updateNumberDataSource;
    }
}
