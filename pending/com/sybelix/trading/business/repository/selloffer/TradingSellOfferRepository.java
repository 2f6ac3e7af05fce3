package com.sybelix.trading.business.repository.selloffer;

import com.sybelix.trading.business.data.network.selloffer.TradingNetworkSellOfferDataSource;
import com.sybelix.trading.business.domain.model.selloffer.CreateSellOfferRequest;
import com.sybelix.trading.business.domain.model.selloffer.ModifySellOfferRequest;

import kotlinx.coroutines.flow.SafeFlow;

/**
 * Create and modify each return an independent cold flow. Neither one sends anything until it is
 * collected.
 */
public final class TradingSellOfferRepository {
    public final TradingNetworkSellOfferDataSource api;

    /**
     * Each collection runs the block again with the same sellOffer, so collect the flow once for
     * each offer that should be created.
     */
    public final SafeFlow createSellOffer(String access, CreateSellOfferRequest sellOffer) {
        TradingSellOfferRepository$createSellOffer$2 block = new TradingSellOfferRepository$createSellOffer$2(this, access,
                sellOffer, null);
        return new SafeFlow(block);
    }

    /**
     * Same rule as createSellOffer: collecting this flow twice runs the modify block twice.
     */
    public final SafeFlow modifySellOffer(String access, ModifySellOfferRequest modifySellOffer) {
        TradingSellOfferRepository$modifySellOffer$2 block = new TradingSellOfferRepository$modifySellOffer$2(this, access,
                modifySellOffer, null);
        return new SafeFlow(block);
    }

    public TradingSellOfferRepository(TradingNetworkSellOfferDataSource api) {
        this.api = api;
    }
}
