package com.sybelix.common.business.repository;

import com.sybelix.common.business.data.network.updatenumber.UpdateNumberDataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Each method wraps a block in a new Flow and does no work itself; the request is made only when
 * the result is used.
 */
public final class NumberUpdateRepository {

    public final UpdateNumberDataSource dataSource;

    public final Flow generateBusinessOtp(String mobileNumber) {
        return FlowKt.flow(new NumberUpdateRepository$generateBusinessOtp$2(this, mobileNumber, null));
    }

    public final Flow generateOtp(String mobileNumber) {
        return FlowKt.flow(new NumberUpdateRepository$generateOtp$2(this, mobileNumber, null));
    }

    public final Flow updateNumber(String token, String userId, String oldNumber, String newNumber, String otp, String countryCode) {
        // The constructor argument order differs from this method's parameters: newNumber is
        // passed after this. Keep that order if the signature changes.
        return FlowKt.flow(new NumberUpdateRepository$updateNumber$2(token, userId, oldNumber, otp, countryCode, this, newNumber, null));
    }

    public final Flow validateNewNumber(String token, String userId, String oldNumber, String newNumber, String otp, String countryCode) {
        // Takes the same arguments in the same reordered form as updateNumber.
        return FlowKt.flow(new NumberUpdateRepository$validateNewNumber$2(token, userId, oldNumber, otp, countryCode, this, newNumber, null));
    }

    public NumberUpdateRepository(UpdateNumberDataSource updateNumberDataSource) {
        this.dataSource = updateNumberDataSource;
    }
}
