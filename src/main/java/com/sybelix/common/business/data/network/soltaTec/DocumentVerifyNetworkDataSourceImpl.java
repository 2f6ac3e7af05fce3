/*
 * Routes the PAN and GSTIN checks to top-level flow builders. Each method passes this with its
 * arguments to its builder, so the builder reads the service and mappers through this object's
 * public fields. This class holds the dependencies but runs no request itself.
 */
package com.sybelix.common.business.data.network.soltaTec;

import com.sybelix.common.datasource.network.CommonRetrofitService;
import com.sybelix.common.datasource.network.mappers.CommonNetworkMappers;

import app.mapper2.EntityMapper;

import gstinverify.GstInVerifyRequestModel;

import soltatec.SoltaTecRequest;

import kotlinx.coroutines.flow.Flow;
import app.result.ViewState;

/**
 * Each method hands its arguments unchanged to its flow builder (SoltaTecFlow.kt,
 * CompanyDetailsGstInFlow.kt), so no argument is checked here.
 */
public final class DocumentVerifyNetworkDataSourceImpl implements DocumentVerifyNetworkDataSource {
    public final CommonRetrofitService retrofitService;
    public final CommonNetworkMappers dataMapper;
    public final EntityMapper panMapper;
    public final EntityMapper responseMapper;
    public final CommonNetworkMappers gstInMapper;

    /**
     * The parameter order differs from the field order: gstInMapper comes third here. Because both
     * CommonNetworkMappers slots and both EntityMapper slots share a type, swapped arguments
     * compile silently.
     */
    public DocumentVerifyNetworkDataSourceImpl(CommonRetrofitService retrofitService, CommonNetworkMappers dataMapper,
            CommonNetworkMappers gstInMapper, EntityMapper panMapper, EntityMapper responseMapper) {
        this.retrofitService = retrofitService;
        this.dataMapper = dataMapper;
        this.panMapper = panMapper;
        this.responseMapper = responseMapper;
        this.gstInMapper = gstInMapper;
    }

    /**
     * Returns whatever flow the builder makes; this class adds no wrapping and no checks.
     */
    public final Flow<ViewState> companyDetailsGstIn(String authToken, GstInVerifyRequestModel gstRequest) {
        return CompanyDetailsGstInFlowKt.companyDetailsGstInFlow(this, authToken, gstRequest);
    }

    public final Flow<ViewState> soltaTec(String authToken, SoltaTecRequest panRequest) {
        return SoltaTecFlowKt.soltaTecFlow(this, authToken, panRequest);
    }
}
