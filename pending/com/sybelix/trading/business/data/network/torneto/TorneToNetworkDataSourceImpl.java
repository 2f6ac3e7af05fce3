/*
 * Exposes create, modify and cancel calls as Kotlin flows. Each method packs this instance, the
 * token and its own arguments into a block object and returns FlowKt.flow over that block. The
 * request therefore runs inside the block only once a collector starts the flow, and runs again
 * for each further collection. The blocks share only the dataSource field, which the constructor
 * sets once.
 */
package com.sybelix.trading.business.data.network.torneto;

import com.sybelix.trading.business.data.network.torneto.TorneToNetworkDataSource;
import com.sybelix.trading.datasource.network.NetworkMarker;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class TorneToNetworkDataSourceImpl implements TorneToNetworkDataSource {
    
    /**
     * Final and set only by the constructor; the blocks built below receive this instance, which
     * carries it.
     */
    public final NetworkMarker dataSource;
    
    public TorneToNetworkDataSourceImpl(NetworkMarker dataSource) {
        super();
        this.dataSource = dataSource;
    }
    
    // Each call returns a cold flow that performs the request when collected.
    @org.jetbrains.annotations.NotNull()
    public final Flow createTorneTo(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    com.sybelix.trading.datasource.network.models.torneto.TorneToNetworkRequest request) {
        TorneToNetworkDataSourceImpl$createTorneTo$2 block = new TorneToNetworkDataSourceImpl$createTorneTo$2(this, token,
                request, null);
        return FlowKt.flow(block);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final Flow modifyTorneTo(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    modifybid.ModifyTorneToRequest modifyTorneToRequest) {
        // Takes the same token-plus-request shape as createTorneTo. The block captures the request
        // object as given, without mapping it here.
        TorneToNetworkDataSourceImpl$modifyTorneTo$2 block = new TorneToNetworkDataSourceImpl$modifyTorneTo$2(this, token,
                modifyTorneToRequest, null);
        return FlowKt.flow(block);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final Flow cancelTorneTo(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    java.lang.String _id, @org.jetbrains.annotations.NotNull()
    java.lang.String reason) {
        // Unlike the other two calls, no request object is passed here: the id and reason strings
        // go to the block as separate arguments, in that order.
        TorneToNetworkDataSourceImpl$cancelTorneTo$2 block = new TorneToNetworkDataSourceImpl$cancelTorneTo$2(this, token,
                _id, reason, null);
        return FlowKt.flow(block);
    }
}
