package com.sybelix.common.business.repository;

import com.sybelix.common.business.data.network.termsAndCondtions.TermsAndConditionDataSource;

import kotlinx.coroutines.flow.k2_2;
import terms.TermsAndConditionUpdateRequest;

/**
 * Both methods return a deferred k2_2; the token and request are only captured here, and nothing
 * runs until the result is used.
 */
public final class TermsAndConditionRepository {

    public final TermsAndConditionDataSource dataSource;

    public final k2_2 getTermsAndCondition(String token, String type) {
        return new k2_2(new TermsAndConditionRepository$getTermsAndCondition$2(this, token, type, null));
    }

    public final k2_2 updateTermsAndCondition(String token, TermsAndConditionUpdateRequest request) {
        return new k2_2(new TermsAndConditionRepository$updateTermsAndCondition$2(this, token, request, null));
    }

    public TermsAndConditionRepository(TermsAndConditionDataSource termsAndConditionDataSource) {
        this.dataSource = termsAndConditionDataSource;
    }
}
