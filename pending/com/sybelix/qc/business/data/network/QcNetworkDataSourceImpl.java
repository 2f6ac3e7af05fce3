/*
 * Supplies the users list from the Retrofit service as a cold flow: getAllUsers2 gives FlowKt.flow
 * a block built with this instance, so the block can reach the service and mapper fields, and
 * nothing runs until the flow is collected.
 */
package com.sybelix.qc.business.data.network;

import app.mapper4.UserListMapper;

import com.sybelix.qc.datasource.network.QcRetrofitService;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class QcNetworkDataSourceImpl implements NetworkDataSource {

    public final QcRetrofitService dataSource;
    public final UserListMapper mapper;

    public QcNetworkDataSourceImpl(
            QcRetrofitService dataSource,
            UserListMapper mapper
    ) {
        this.dataSource = dataSource;
        this.mapper = mapper;
    }

    // The request runs inside the coroutine block of the returned flow
    public final Flow getAllUsers2() {
        return FlowKt.flow(new QcNetworkDataSourceImpl$getAllUsers2$2(this, null));
    }
}
