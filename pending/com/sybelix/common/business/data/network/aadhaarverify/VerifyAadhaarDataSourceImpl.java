/*
 * Serves aadhaar verification as a cold flow. verifyAadhaar packs this instance, the token and the
 * request into a block and hands it to FlowKt.flow, so no request is made until a collector
 * subscribes.
 */
package com.sybelix.common.business.data.network.aadhaarverify;

import com.sybelix.common.business.domain.model.aadhaarverify.VerifyAadhaarRequest;

import app.media.MediaUtils;

import com.sybelix.common.datasource.network.CommonRetrofitService;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Network data source for aadhaar verification, backed by {@code CommonRetrofitService}.
 */
public final class VerifyAadhaarDataSourceImpl implements VerifyAadhaarDataSource {
    public final CommonRetrofitService retrofitService;
    public final org.tensorflow.lite.a liteHelper;
    public final MediaUtils scope;

    public VerifyAadhaarDataSourceImpl(
            CommonRetrofitService retrofitService, org.tensorflow.lite.a liteHelper,
            MediaUtils scope) {
        this.retrofitService = retrofitService;
        this.liteHelper = liteHelper;
        this.scope = scope;
    }

    /**
     * Flow that runs the aadhaar verification request when collected.
     */
    public final Flow verifyAadhaar(String accessToken, VerifyAadhaarRequest request) {
        // The block keeps a reference to this object and reaches the service and the other fields
        // through it. Each collection of the returned flow runs the block again, repeating the
        // call.
        VerifyAadhaarDataSourceImpl$verifyAadhaar$2 block = new VerifyAadhaarDataSourceImpl$verifyAadhaar$2(this, accessToken, request, null);
        return FlowKt.flow(block);
    }
}
