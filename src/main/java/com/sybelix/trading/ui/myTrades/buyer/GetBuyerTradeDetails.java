/*
 * Request value extending BuyerTradeRequest that carries a page number and compares by it.
 */
package com.sybelix.trading.ui.myTrades.buyer;

public final class GetBuyerTradeDetails extends BuyerTradeRequest {

    public final int pageNumber;

    public GetBuyerTradeDetails() {
        super();
        // Every instance gets pageNumber 1, so all instances are equal, all hash to
        // Integer.hashCode(1) = 1, and each prints as GetBuyerTradeDetails(pageNumber=1).
        pageNumber = 1;
    }

    @Override
    public final String toString() {
        return "GetBuyerTradeDetails(pageNumber="
                + pageNumber + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetBuyerTradeDetails)) {
            return false;
        }
        final GetBuyerTradeDetails that = (GetBuyerTradeDetails)other;
        return pageNumber == that.pageNumber;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(pageNumber);
    }
}
