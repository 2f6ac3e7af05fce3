/*
 * Two document checks, PAN and GSTIN. Each takes the auth token first and returns a flow of
 * ViewState for the caller to collect.
 */
package com.sybelix.common.business.data.network.soltaTec;

import app.result.ViewState;
import gstinverify.GstInVerifyRequestModel;
import kotlinx.coroutines.flow.Flow;
import soltatec.SoltaTecRequest;

/**
 * PAN and GSTIN verification calls, as DocumentVerifyNetworkDataSourceImpl implements them.
 */
public interface DocumentVerifyNetworkDataSource {
    Flow<ViewState> soltaTec(String authToken, SoltaTecRequest panRequest);

    Flow<ViewState> companyDetailsGstIn(String authToken, GstInVerifyRequestModel gstRequest);
}
