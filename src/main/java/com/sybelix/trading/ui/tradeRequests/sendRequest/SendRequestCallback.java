/*
 * Declares a one-method callback that receives notes, a bidding amount, a wallet bid and a Records
 * object, passing all three amounts and notes as plain strings.
 */
package com.sybelix.trading.ui.tradeRequests.sendRequest;

import com.sybelix.trading.business.domain.model.bidSentDetails.Records;

public interface SendRequestCallback {
    public void onSendRequest(String notes, String biddingAmount,Records records, String walletBid);
}
