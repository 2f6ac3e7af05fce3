package com.sybelix.common.business.data.network.aadhaarverify;

import com.sybelix.common.business.domain.model.aadhaarverify.VerifiedAadhaarRequest;

import app.media.MediaUtils;

import app.mapper2.EntityMapper;

import com.sybelix.common.datasource.network.CommonRetrofitService;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Network data source for verified aadhaar data, backed by {@code CommonRetrofitService}.
 */
public final class VerifiedAadhaarDataSourceImpl implements VerifiedAadhaarDataSource {
    public final CommonRetrofitService retrofitService;
    public final EntityMapper dataStore;

    /**
     * The {@code scope} argument is accepted but not kept.
     */
    public VerifiedAadhaarDataSourceImpl(
            CommonRetrofitService retrofitService,
            EntityMapper dataStore,
            MediaUtils scope) {
        this.retrofitService = retrofitService;
        this.dataStore = dataStore;
    }

    /**
     * Flow that runs the verified aadhaar request when collected.
     */
    public final Flow verifiedAadhaar(String accessToken, VerifiedAadhaarRequest requestDomainModel) {
        // The null is the continuation; the block is only built here and no request is sent until
        // the flow is collected.
        VerifiedAadhaarDataSourceImpl$verifiedAadhaar$2 block = new VerifiedAadhaarDataSourceImpl$verifiedAadhaar$2(this, accessToken, requestDomainModel, null);
        // Each collection of the returned flow runs the block again and so sends a new request.
        return FlowKt.flow(block);
    }
}
