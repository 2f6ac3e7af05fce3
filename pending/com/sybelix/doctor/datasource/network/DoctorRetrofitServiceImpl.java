package com.sybelix.doctor.datasource.network;

import app.result.ErrorParser;

import com.sybelix.doctor.datasource.network.models.CreateTicketRequest;
import com.sybelix.doctor.datasource.network.models.MessageSendRequest;
import com.sybelix.doctor.datasource.network.retrofit.DoctorWebServices;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Every call returns a cold flow, and no request is sent until that flow is collected.
 */
public final class DoctorRetrofitServiceImpl implements DoctorService {

    /**
     * Despite its name, this field holds the ErrorParser passed to the constructor.
     */
    public final ErrorParser dispatcher;
    public final DoctorWebServices webServices;

    public DoctorRetrofitServiceImpl(DoctorWebServices doctorWebServices, ErrorParser errorParser) {
        this.webServices = doctorWebServices;
        this.dispatcher = errorParser;
    }

    public final Flow createNewTicket(String str, CreateTicketRequest createTicketRequest) {
        // Each collection of the returned flow runs the request again.
        return FlowKt.flow(new DoctorRetrofitServiceImpl$createNewTicket$2(this, str, createTicketRequest, null));
    }

    public final Flow deleteMessage(String str, String str2) {
        return FlowKt.flow(new DoctorRetrofitServiceImpl$deleteMessage$2(this, str, str2, null));
    }

    public final Flow deleteQuery(String str, String str2) {
        return FlowKt.flow(new DoctorRetrofitServiceImpl$deletequery$2(this, str, str2, null));
    }

    /**
     * The two int arguments are passed through unchanged and in the same order; no range check is
     * made here.
     */
    public final Flow getAllAgriQueries(String str, int i, int i2, String str2, String str3) {
        return FlowKt.flow(new DoctorRetrofitServiceImpl$getAllAgriQueries$2(this, str, i, i2, str2, str3, null));
    }

    public final Flow getMessagesByQueryId(String str, String str2) {
        return FlowKt.flow(new DoctorRetrofitServiceImpl$getMessagesByQueryId$2(this, str, str2, null));
    }

    public final Flow getMyQueries(String str, String str2, int i, int i2, String str3, String str4) {
        return FlowKt.flow(new DoctorRetrofitServiceImpl$getMyQueries$2(this, str, str2, i, i2, str3, str4, null));
    }

    public final Flow sendMessage(String str, String str2, MessageSendRequest messageSendRequest) {
        return FlowKt.flow(new DoctorRetrofitServiceImpl$sendMessage$2(this, str, str2, messageSendRequest, null));
    }

    /**
     * The boolean is forwarded as given to the update-count request.
     */
    public final Flow updateCount(String str, String str2, boolean z) {
        return FlowKt.flow(new DoctorRetrofitServiceImpl$updateCount$2(this, str, str2, z, null));
    }
}
