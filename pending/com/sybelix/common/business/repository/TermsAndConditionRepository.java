package com.sybelix.common.business.repository;

import com.sybelix.common.business.data.network.termsAndCondtions.TermsAndConditionDataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import terms.TermsAndConditionUpdateRequest;

/**
 * Both methods return a deferred Flow; the token and request are only captured here, and nothing
 * runs until the result is used.
 */
public final class TermsAndConditionRepository {

    public final TermsAndConditionDataSource dataSource;

    public final Flow getTermsAndCondition(String token, String type) {
        return FlowKt.flow(new TermsAndConditionRepository$getTermsAndCondition$2(this, token, type, null));
    }

    public final Flow updateTermsAndCondition(String token, TermsAndConditionUpdateRequest request) {
        return FlowKt.flow(new TermsAndConditionRepository$updateTermsAndCondition$2(this, token, request, null));
    }

    public TermsAndConditionRepository(TermsAndConditionDataSource termsAndConditionDataSource) {
        this.dataSource = termsAndConditionDataSource;
    }
}
