package com.sybelix.common.business.data.network.soltaTec;

import com.sybelix.common.datasource.network.CommonRetrofitService;
import com.google.common.reflect.CommonNetworkMappers;

import app.mapper2.EntityMapper;

import gst.GstInVerifyRequestModel;

import soltatec.SoltaTecRequest;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Each method hands its arguments unchanged to a block object and wraps it in a new Flow, so no
 * argument is checked here.
 */
public final class DocumentVerifyNetworkDataSourceImpl implements DocumentVerifyNetworkDataSource {
    public final CommonRetrofitService retrofitService;
    public final CommonNetworkMappers dataMapper;
    public final EntityMapper panMapper;
    public final EntityMapper responseMapper;
    public final CommonNetworkMappers gstInMapper;

    /**
     * The constructor order (dataMapper, gstInMapper, panMapper, responseMapper) differs from the
     * field order, so take care when adding parameters.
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
     * The token and request go to the block unchanged, with no null check here.
     */
    public final Flow companyDetailsGstIn(String authToken, GstInVerifyRequestModel gstRequest) {
        DocumentVerifyNetworkDataSourceImpl$companyDetailsGstIn$2 block = new DocumentVerifyNetworkDataSourceImpl$companyDetailsGstIn$2(this,
                authToken, gstRequest, null);
        return FlowKt.flow(block);
    }

    /**
     * The token and request go to the block unchanged, with no null check here.
     */
    public final Flow soltaTec(String authToken, SoltaTecRequest panRequest) {
        DocumentVerifyNetworkDataSourceImpl$soltaTec$2 block = new DocumentVerifyNetworkDataSourceImpl$soltaTec$2(this,
                authToken, panRequest, null);
        return FlowKt.flow(block);
    }
}
