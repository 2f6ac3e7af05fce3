package com.sybelix.doctor.datasource.network;

import app.result.ErrorParser;

import com.sybelix.doctor.datasource.network.models.CreateTicketRequest;
import com.sybelix.doctor.datasource.network.models.MessageSendRequest;
import com.sybelix.doctor.datasource.network.retrofit.DoctorWebServices;

import kotlinx.coroutines.flow.k2_2;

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

    public final k2_2 createNewTicket(String str, CreateTicketRequest createTicketRequest) {
        // Each collection of the returned flow runs the request again.
        return new k2_2(new DoctorRetrofitServiceImpl$createNewTicket$2(this, str, createTicketRequest, null));
    }

    public final k2_2 deleteMessage(String str, String str2) {
        return new k2_2(new DoctorRetrofitServiceImpl$deleteMessage$2(this, str, str2, null));
    }

    public final k2_2 deleteQuery(String str, String str2) {
        return new k2_2(new DoctorRetrofitServiceImpl$deletequery$2(this, str, str2, null));
    }

    /**
     * The two int arguments are passed through unchanged and in the same order; no range check is
     * made here.
     */
    public final k2_2 getAllAgriQueries(String str, int i, int i2, String str2, String str3) {
        return new k2_2(new DoctorRetrofitServiceImpl$getAllAgriQueries$2(this, str, i, i2, str2, str3, null));
    }

    public final k2_2 getMessagesByQueryId(String str, String str2) {
        return new k2_2(new DoctorRetrofitServiceImpl$getMessagesByQueryId$2(this, str, str2, null));
    }

    public final k2_2 getMyQueries(String str, String str2, int i, int i2, String str3, String str4) {
        return new k2_2(new DoctorRetrofitServiceImpl$getMyQueries$2(this, str, str2, i, i2, str3, str4, null));
    }

    public final k2_2 sendMessage(String str, String str2, MessageSendRequest messageSendRequest) {
        return new k2_2(new DoctorRetrofitServiceImpl$sendMessage$2(this, str, str2, messageSendRequest, null));
    }

    /**
     * The boolean is forwarded as given to the update-count request.
     */
    public final k2_2 updateCount(String str, String str2, boolean z) {
        return new k2_2(new DoctorRetrofitServiceImpl$updateCount$2(this, str, str2, z, null));
    }
}
