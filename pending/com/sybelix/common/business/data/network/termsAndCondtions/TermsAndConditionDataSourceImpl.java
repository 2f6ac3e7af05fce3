/*
 * Exposes reading and updating the terms as cold flows. Each method stores this and its arguments
 * in a block object and returns FlowKt.flow over it, so nothing runs until collection, and each
 * collection runs the block afresh. The service and both mappers are final fields that the blocks
 * can reach through this.
 */
package com.sybelix.common.business.data.network.termsAndCondtions;

import com.sybelix.common.datasource.network.CommonRetrofitService;
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers;

import app.mapper2.EntityMapper;

import terms.TermsAndConditionUpdateRequest;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Each method hands its arguments unchanged to a block object and wraps it in a new Flow, so no
 * argument is checked here.
 */
public final class TermsAndConditionDataSourceImpl implements TermsAndConditionDataSource {
    public final CommonRetrofitService retrofitService;
    public final CommonNetworkMappers dataMapper;
    public final EntityMapper responseMapper;

    /**
     * Stores each dependency as given, with no null checks; dataMapper and responseMapper have
     * different types, so a swap does not compile.
     */
    public TermsAndConditionDataSourceImpl(CommonRetrofitService retrofitService, CommonNetworkMappers dataMapper,
            EntityMapper responseMapper) {
        this.retrofitService = retrofitService;
        this.dataMapper = dataMapper;
        this.responseMapper = responseMapper;
    }

    public final Flow getTermsAndCondition(String authToken, String businessId) {
        TermsAndConditionDataSourceImpl$getTermsAndCondition$2 block = new TermsAndConditionDataSourceImpl$getTermsAndCondition$2(this,
                authToken, businessId, null);
        return FlowKt.flow(block);
    }

    /**
     * The request object is passed on as the same reference, so changes a caller makes to it
     * before collection are seen by the block.
     */
    public final Flow updateTermsAndCondition(String authToken,
            TermsAndConditionUpdateRequest termsAndConditionUpdateRequest) {
        TermsAndConditionDataSourceImpl$updateTermsAndCondition$2 block = new TermsAndConditionDataSourceImpl$updateTermsAndCondition$2(this,
                authToken, termsAndConditionUpdateRequest, null);
        return FlowKt.flow(block);
    }
}
