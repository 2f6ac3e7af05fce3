package com.sybelix.doctor.datasource.network;

import app.result.ErrorParser;

import com.sybelix.doctor.datasource.network.models.CreateTicketRequest;
import com.sybelix.doctor.datasource.network.models.MessageSendRequest;
import com.sybelix.doctor.datasource.network.retrofit.DoctorWebServices;

import kotlinx.coroutines.flow.Flow;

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
        return CreateNewTicketFlowKt.createNewTicketFlow(this, str, createTicketRequest);
    }

    public final Flow deleteMessage(String str, String str2) {
        return DeleteMessageFlowKt.deleteMessageFlow(this, str, str2);
    }

    public final Flow deleteQuery(String str, String str2) {
        return DeleteQueryFlowKt.deleteQueryFlow(this, str, str2);
    }

    /**
     * The two int arguments are passed through unchanged and in the same order; no range check is
     * made here.
     */
    public final Flow getAllAgriQueries(String str, int i, int i2, String str2, String str3) {
        return GetAllAgriQueriesFlowKt.getAllAgriQueriesFlow(this, str, i, i2, str2, str3);
    }

    public final Flow getMessagesByQueryId(String str, String str2) {
        return GetMessagesByQueryIdFlowKt.getMessagesByQueryIdFlow(this, str, str2);
    }

    public final Flow getMyQueries(String str, String str2, int i, int i2, String str3, String str4) {
        return GetMyQueriesFlowKt.getMyQueriesFlow(this, str, str2, i, i2, str3, str4);
    }

    public final Flow sendMessage(String str, String str2, MessageSendRequest messageSendRequest) {
        return SendMessageFlowKt.sendMessageFlow(this, str, str2, messageSendRequest);
    }

    /**
     * The boolean is forwarded as given to the update-count request.
     */
    public final Flow updateCount(String str, String str2, boolean z) {
        return UpdateCountFlowKt.updateCountFlow(this, str, str2, z);
    }
}
